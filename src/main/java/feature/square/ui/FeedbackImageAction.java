/*
 * Reports a stored image index when invoked. Ids 0 and 1 pass it, boxed, to a Function1, and any
 * other id calls removeImage on a FeedbackViewModel with it. Every case returns Unit.
 */
package feature.square.ui;

import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FeedbackImageAction implements Function0 {
    public final int $id;
    public final int $index;
    /**
     * Cast at invoke time: a Function1 for ids 0 and 1, and a FeedbackViewModel for any other id.
     */
    public final Object $onRemove;

    /**
     * Parameter order is onRemove, index, id.
     */
    public FeedbackImageAction(Object onRemove, int index, int id) {
        this.$id = id;
        this.$onRemove = onRemove;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                Integer value = Integer.valueOf(this.$index);
                ((Function1) this.$onRemove).invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer value = Integer.valueOf(this.$index);
                ((Function1) this.$onRemove).invoke(value);
                return Unit.INSTANCE;
            }
            default:
                ((FeedbackViewModel) this.$onRemove).removeImage(this.$index);
                return Unit.INSTANCE;
        }
    }
}
