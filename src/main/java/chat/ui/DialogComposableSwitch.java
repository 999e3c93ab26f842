/*
 * Picks one of three composable calls by the kind fixed at construction and replays it with the
 * supplied Composer. payload's type must agree with kind: it is cast to String for kinds 0 and 1
 * and to Function1 otherwise, so a mismatch throws ClassCastException during composition.
 */
package chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.LanguageSelectionDialogKt;

import invite.DomesticInviteFriendOverlayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogComposableSwitch implements Function2 {
    public final int kind;
    public final int iconRes;
    public final Object payload;
    public final Function0 onDismiss;
    public final int changedFlags;

    /**
     * The constructor parameter order differs from the field order: iconRes and changedFlags come
     * first and kind third.
     */
    public DialogComposableSwitch(int iconRes, int changedFlags, int kind, Object payload, Function0 onDismiss) {
        this.kind = kind;
        this.iconRes = iconRes;
        this.payload = payload;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    // kind 0: more-function item, 1: invite share option, otherwise the language selection dialog
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Function0 dismiss = onDismiss;
                int flags = changedFlags;
                // In kinds 0 and 1 the incoming changed value is ignored and only the captured
                // changedFlags is passed.
                return ChatScreenKt.showMoreFunctionItem(iconRes, (String) payload, dismiss, (Composer) composer, flags);
            }
            case 1: {
                Function0 dismiss = onDismiss;
                int flags = changedFlags;
                return DomesticInviteFriendOverlayKt.shareOptionWithFlags(iconRes, (String) payload, dismiss, (Composer) composer, flags);
            }
            default: {
                // This branch sets the low bit of changedFlags and normalises it with
                // updateChangedFlags before calling the typed overload. The dialog therefore
                // receives a different flag word from the other two kinds.
                return invoke((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
            }
        }
    }

    public final Unit invoke(Composer composer, int flags) {
        LanguageSelectionDialogKt.LanguageSelectionDialog(this.iconRes, (Function1) this.payload, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
