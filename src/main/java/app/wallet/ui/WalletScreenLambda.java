/*
 * A restart callback shared by two unrelated composables, WalletScreen for kind 0 and
 * MessageScreenKt.SwipeableMessageItem for kind 1. The fields are typed loosely as Object and
 * Function so that one set can hold either argument list, and invoke casts them back according to
 * kind. The constructor used is therefore what decides which casts succeed. The two paths also
 * treat the flag words differently, and the comments inside invoke describe this.
 */
package app.wallet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import app.message.ui.MessageScreenKt;
import com.ixvera.globalchat.feature.message.viewmodel.MessageItem;
import com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WalletScreenLambda implements Function2 {

    public final int kind;

    /**
     * Holds a NavController for kind 0 or a MessageItem for kind 1. It is cast according to kind
     * in invoke.
     */
    public final Object navController;

    /**
     * Holds a WalletViewModel for kind 0 or a Function0 for kind 1. On the message path it is sent
     * as the fourth argument.
     */
    public final Object viewModel;

    public final Function0 onBack;

    public final Function0 onDeposit;

    /**
     * Holds a Function2 for kind 0 or a Function0 for kind 1. invoke casts it to the matching
     * type.
     */
    public final Function content;

    public final int changedFlags;

    public final int defaultFlags;

    // case 0
    public WalletScreenLambda(NavController navController, WalletViewModel viewModel, Function0 onBack, Function0 onDeposit, Function2 content, int changedFlags, int defaultFlags) {
        // This constructor is the only way to get kind 0, and it guarantees that the casts on the
        // WalletScreen path match the stored types.
        this.kind = 0;
        this.navController = navController;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onDeposit = onDeposit;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    // case 1
    public WalletScreenLambda(MessageItem navController, Function0 onBack, Function0 onDeposit, Function0 viewModel, Function0 content, int changedFlags, int defaultFlags) {
        // Fields are filled positionally, so the MessageItem lands in navController and the third
        // Function0 lands in viewModel.
        this.kind = 1;
        this.navController = navController;
        this.onBack = onBack;
        this.onDeposit = onDeposit;
        this.viewModel = viewModel;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        // Any kind other than 0 takes the message-item path, which casts navController to
        // MessageItem.
        switch (this.kind) {
            case 0:
                Composer p1 = (Composer) p1Obj;
                ((Integer) p2Obj).intValue();
                // Only the WalletScreen path forces recomposition through bit 0.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The casts succeed only for objects built with the first constructor. Objects
                // from the second constructor never reach this branch.
                WalletScreenKt.WalletScreen((NavController) this.navController, (WalletViewModel) this.viewModel, this.onBack, this.onDeposit, (Function2) this.content, p1, $dirty, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // The Integer argument is checked only for null by getClass here, while the
                // WalletScreen path calls intValue.
                Composer p12 = (Composer) p1Obj;
                ((Integer) p2Obj).getClass();
                // Here changedFlags is passed before the composer, as the item's last parameter.
                MessageScreenKt.SwipeableMessageItem((MessageItem) this.navController, this.onBack, this.onDeposit, (Function0) this.viewModel, (Function0) this.content, this.changedFlags, p12, this.defaultFlags);
                return Unit.INSTANCE;
        }

    }

}
