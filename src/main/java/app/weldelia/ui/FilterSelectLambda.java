/*
 * Passes one fixed value to a captured one-argument callback when invoked, the value picked by
 * variant: Boolean.FALSE for 0, PurposeFilter.CHAT for 1 and MessageTab.ONLINE for anything else,
 * so the callback must accept that variant's type.
 */
package app.weldelia.ui;

import com.ixvera.globalchat.data.model.PurposeFilter;
import com.ixvera.globalchat.feature.message.viewmodel.MessageTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterSelectLambda implements Function0 {
    public final int variant;
    public final Function1 $callback;

    public FilterSelectLambda(Function1 callback, int variant) {
        this.variant = variant;
        this.$callback = callback;
    }

    @Override
    public final Object invoke() {
        // The callback's own result is dropped and Unit is returned; for example, variant 5 falls
        // to the default branch and sends MessageTab.ONLINE.
        switch (this.variant) {
            case 0:
                Boolean bool = Boolean.FALSE;
                this.$callback.invoke(bool);
                return Unit.INSTANCE;
            case 1:
                PurposeFilter purposeFilter = PurposeFilter.CHAT;
                this.$callback.invoke(purposeFilter);
                return Unit.INSTANCE;
            default:
                MessageTab messageTab = MessageTab.ONLINE;
                this.$callback.invoke(messageTab);
                return Unit.INSTANCE;
        }
    }
}
