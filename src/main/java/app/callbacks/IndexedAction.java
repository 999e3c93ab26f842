package app.callbacks;

import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Action bound to a list index.
public final class IndexedAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int index;

    public IndexedAction(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    /**
     * Kind 0 removes the image at index from the report. Any other kind passes the boxed index to
     * target as a Function1.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ReportViewModel) this.target).removeImage(this.index);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke(Integer.valueOf(this.index));
                return Unit.INSTANCE;
        }
    }
}
