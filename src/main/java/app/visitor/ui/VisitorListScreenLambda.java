/*
 * Stores the arguments of a VisitorListScreen call and replays it with a new Composer, always
 * returning Unit.INSTANCE.
 */
package app.visitor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VisitorListScreenLambda implements Function2 {
    public final String title;
    public final VisitorViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onUserClick;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final int flags;
    public final int defaultFlags;

    public VisitorListScreenLambda(String title, VisitorViewModel viewModel, kotlin.jvm.functions.Function0 onBack,
                                   kotlin.jvm.functions.Function1 onUserClick, kotlin.jvm.functions.Function0 onRefresh, int flags, int defaultFlags) {
        this.title = title;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onUserClick = onUserClick;
        this.onRefresh = onRefresh;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // Sets the lowest bit and then passes the result through updateChangedFlags, as
        // ScreenLambda does.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // VisitorListScreen takes viewModel after the three callbacks, while the constructor takes
        // it second, so keep both orders matched to their signatures when adding a parameter.
        VisitorListScreenKt.VisitorListScreen(title, onBack, onUserClick, onRefresh, viewModel,
                (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
