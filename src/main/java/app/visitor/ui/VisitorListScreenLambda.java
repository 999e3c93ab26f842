package app.visitor.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel;

import app.compose.lambda.p_2;

import y8.c0_2;

/**
 * Restart lambda that re-invokes VisitorListScreen with the captured arguments when Compose reruns
 * the scope.
 */
public final class VisitorListScreenLambda implements p_2 {
    public final String title;
    public final VisitorViewModel viewModel;
    public final l9.a_2 onBack;
    public final l9.l_2 onUserClick;
    public final l9.a_2 onRefresh;
    public final int flags;
    public final int defaultFlags;

    public VisitorListScreenLambda(String title, VisitorViewModel viewModel, l9.a_2 onBack,
                                   l9.l_2 onUserClick, l9.a_2 onRefresh, int flags, int defaultFlags) {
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
        // Bit 0 is ORed in before updateChangedFlags, so the changed mask passed on always has it
        // set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        VisitorListScreenKt.VisitorListScreen(title, viewModel, onBack, onUserClick, onRefresh,
                (Composer) composer, changed, defaultFlags);
        return c0_2.a;
    }
}
