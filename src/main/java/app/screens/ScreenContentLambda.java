/*
 * Stores the arguments of one of five screen composables and, when invoked with a Composer and a
 * number, calls that screen again with them and returns Unit. The kind field picks the screen. The
 * String constructor always yields kind 0, which is SearchBar, while the ViewModel constructor
 * takes kind from its caller. The shared target, onAction and content fields are cast differently
 * for each kind, so their runtime types must match the chosen screen or invoke throws a
 * ClassCastException.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import app.improve.basicinfo.ImproveBasicInfoScreenKt;
import app.improve.basicinfo.ImproveIntroScreenKt;
import app.improve.basicinfo.ImproveVoiceScreenKt;
import app.ui.filter.FilterScreenKt;

import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveIntroViewModel;
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is SearchBar, 1 is FilterScreen, 2 is
     * ImproveBasicInfoScreen, 3 is ImproveIntroScreen, and any other value is ImproveVoiceScreen.
     */
    public final int kind;
    public final Object target;
    public final Object onAction;
    public final int changedFlags;
    public final Function content;
    public final int defaultFlags;

    /**
     * For kind 1 the target must be a FilterViewModel and content a Function1; for kind 2, kind 3
     * and any other kind, the target must be the matching view model and content a Function0.
     * Passing kind 0 here would make case 0 cast the view model to String and fail.
     */
    public ScreenContentLambda(int changedFlags, int defaultFlags, int kind, ViewModel target, Function0 onAction, Function content) {
        this.kind = kind;
        this.target = target;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.content = content;
        this.defaultFlags = defaultFlags;
    }

    public ScreenContentLambda(String target, String onAction, int changedFlags, Function1 content, int defaultFlags) {
        this.kind = 0;
        this.target = target;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.content = content;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        switch (this.kind) {
        case 1:
            Composer composer = (Composer) arg1;
            ((Number) arg2).intValue();
            FilterScreenKt.FilterScreen((Function0) this.onAction, (Function1) this.content, (FilterViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        case 2:
            Composer composer2 = (Composer) arg1;
            ((Number) arg2).intValue();
            ImproveBasicInfoScreenKt.ImproveBasicInfoScreen((ImproveBasicInfoViewModel) this.target, (Function0) this.onAction, (Function0) this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        case 3:
            Composer composer3 = (Composer) arg1;
            ((Number) arg2).intValue();
            ImproveIntroScreenKt.ImproveIntroScreen((ImproveIntroViewModel) this.target, (Function0) this.onAction, (Function0) this.content, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        // Default is written before case 0 but still catches only kinds outside 0 to 3, such as 4
        // or -1.
        default:
            Composer composer4 = (Composer) arg1;
            ((Number) arg2).intValue();
            ImproveVoiceScreenKt.ImproveVoiceScreen((ImproveVoiceViewModel) this.target, (Function0) this.onAction, (Function0) this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        case 0:
            Composer composer5 = (Composer) arg1;
            ((Number) arg2).intValue();
            // Like the other cases, the changed flags are passed with the force bit. SearchBar
            // takes a single Int, so defaultFlags is not passed.
            UnmatchScreenKt.SearchBar((String) this.target, (String) this.onAction, (Function1) this.content, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
        }
    }
}
