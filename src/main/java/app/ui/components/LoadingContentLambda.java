/*
 * Repeats one of three composable calls chosen by kind, using stored arguments and the Composer
 * given to invoke. Kind 0 calls LoadingView and returns Unit, kind 1 calls showVoicePlayerDisplay
 * and any other kind calls showVipRequiredDialog, both returning the callee's result.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.visitor.ui.VisitorListScreenKt;
import invite.MineScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoadingContentLambda implements Function2 {

    public final int kind;

    /**
     * Holds a Modifier for kinds 0 and 1 and a Function0 for kind 2; invoke casts accordingly.
     */
    public final Object content;
    public final int flags;
    public final int changedFlags;

    /**
     * Fixes kind at 2 and stores the Function0, so only the fall-through branch reads it.
     */
    public LoadingContentLambda(
            int modifier,
            int unreadMessageCount,
            Function0 content) {
        this.kind = 2;
        this.flags = modifier;
        this.content = content;
        this.changedFlags = unreadMessageCount;
    }

    /**
     * For kinds 0 and 1, since content is stored as a Modifier; the kind argument comes last.
     */
    public LoadingContentLambda(
            Modifier snackbarHostState,
            int content,
            int changedFlags,
            int kind) {
        this.kind = kind;
        this.content = snackbarHostState;
        this.flags = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)a;
                ((Number)b).intValue();
                // Only this branch sets bit 0 of flags and calls updateChangedFlags; flags 0 is
                // sent as 1.
                LoadingViewKt.LoadingView(
                        (Modifier)this.content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                        this.changedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer)a;
                ((Number)b).intValue();
                return MineScreenKt.showVoicePlayerDisplay(
                        (Modifier)this.content,
                        composer,
                        this.flags,
                        this.changedFlags);
        }
        composer = (Composer)a;
        ((Number)b).intValue();
        return VisitorListScreenKt.showVipRequiredDialog(
                this.flags,
                (Function0)this.content,
                composer,
                this.changedFlags);
    }
}
