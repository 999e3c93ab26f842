/*
 * Captures the arguments of one of two screen composables and re-invokes it as a Function2 with a
 * Composer: kind 0 draws CustomerServiceScreen and kind 1 draws GoldDetailScreen. Each constructor
 * fixes both kind and the view model type, so the cast of model in invoke always matches.
 */
package app.ui.lambda2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.ixvera.globalchat.feature.service.viewmodel.CustomerServiceViewModel;
import com.ixvera.globalchat.feature.wallet.viewmodel.GoldDetailViewModel;

import app.wallet.ui.GoldDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Typed as the common ViewModel so that one field serves both screens.
     */
    public final ViewModel model;

    public ScreenComposable(Function0 action, CustomerServiceViewModel service, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.action = action;
        this.model = service;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ScreenComposable(GoldDetailViewModel model, Function0 action, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.model = model;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int i = this.kind;
        Composer composer = (Composer)a;
        ((Integer)b).intValue();
        switch(i) {
            case 0: {
                // The lowest bit is forced on before updateChangedFlags: 4 becomes 5, while 5
                // stays 5. defaultFlags passes through unchanged.
                int modifiedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CustomerServiceScreenKt.CustomerServiceScreen(this.action, ((CustomerServiceViewModel)this.model), composer, modifiedChanged, this.defaultFlags);
                break;
            }
            default: {
                // The flags are handled as in kind 0, but GoldDetailScreen takes the view model
                // before the action.
                int modifiedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GoldDetailScreenKt.GoldDetailScreen(((GoldDetailViewModel)this.model), this.action, composer, modifiedChanged1, this.defaultFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
