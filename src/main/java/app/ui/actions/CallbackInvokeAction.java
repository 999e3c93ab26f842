package app.ui.actions;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationPhotoUploadScreenKt;

/**
 * Every selector except 1 calls the callback directly and returns y8.c0_2.a.
 */
public final class CallbackInvokeAction implements l9.a_2 {
    public final l9.a_2 callback;
    public final int selector;

    public CallbackInvokeAction(int operationType, l9.a_2 callback) {
        this.selector = operationType;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.callback.invoke();
                break;
            case 1:
                // Selector 1 hands the callback to invokeCallback and returns that result instead
                // of y8.c0_2.a.
                return DomesticCertificationPhotoUploadScreenKt.invokeCallback(this.callback);
            case 2:
                this.callback.invoke();
                break;
            case 3:
                this.callback.invoke();
                break;
            case 4:
                this.callback.invoke();
                break;
            case 5:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
        return y8.c0_2.a;
    }
}
