package feature.square.ui;

import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel;

import app.compose.lambda.a_2;
import app.compose.lambda.l_2;
import y8.c0_2;

/**
 * For $id 0 and 1, $onRemove is a callback that receives $index. Any other $id expects a
 * FeedbackViewModel and calls removeImage with $index. The constructor order is target, index, id.
 */
public final class FeedbackImageAction implements a_2 {
    public final int $id;
    public final int $index;
    public final Object $onRemove;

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
                ((l_2) this.$onRemove).invoke(value);
                return c0_2.a;
            }
            case 1: {
                Integer value = Integer.valueOf(this.$index);
                ((l_2) this.$onRemove).invoke(value);
                return c0_2.a;
            }
            default:
                ((FeedbackViewModel) this.$onRemove).removeImage(this.$index);
                return c0_2.a;
        }
    }
}
