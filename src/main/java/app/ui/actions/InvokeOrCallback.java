package app.ui.actions;

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreenKt;

public final class InvokeOrCallback implements l9.a_2 {
    public final l9.a_2 action;
    public final int variant;

    public InvokeOrCallback(int i, l9.a_2 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        // Only variant 1 hands the action to invokeAction and returns its result. Every other
        // variant invokes the action directly and returns y8.c0_2.a.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return y8.c0_2.a;
            case 1:
                return DomesticCertificationTypeSelectScreenKt.invokeAction(this.action);
            case 2:
                this.action.invoke();
                return y8.c0_2.a;
            case 3:
                this.action.invoke();
                return y8.c0_2.a;
            default:
                this.action.invoke();
                return y8.c0_2.a;
        }
    }
}
