/*
 * Repeats one of three composables with stored arguments and the Composer passed to invoke, always
 * returning Unit. Each constructor fixes kind from the payload type it accepts, a MessageItem, a
 * String or a PostHistory, so invoke's casts match what was stored. The shared fields change
 * meaning by kind: index carries the play count for SvgaPlayer and a plain index for the other two
 * calls.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.message.ui.MessageScreenKt;
import invite.MineScreenKt;

import com.ixvera.globalchat.data.model.PostHistory;
import com.ixvera.globalchat.feature.message.viewmodel.MessageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageContentLambda implements Function2 {

    /**
     * Kind 0 calls SvgaPlayer, 1 calls MessageItemContent, and 2 (the fall-through) calls
     * VoiceDynamicsCard.
     */
    public final int kind;

    public final Modifier modifier;
    public final int index;
    /**
     * Holds a String, MessageItem or PostHistory depending on kind.
     */
    public final Object payload;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Builds the kind 1 form; the MessageItem comes first, then index, Modifier and click
     * callback.
     */
    public MessageContentLambda(
            MessageItem messageItem,
            int index,
            Modifier modifier,
            Function0 onClick,
            int changedFlags,
            int changedFlags2) {
        this.kind = 1;
        this.payload = messageItem;
        this.index = index;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Builds the kind 0 form, where index stores playCount and onClick stores onPlayStart.
     */
    public MessageContentLambda(
            String svgaUrl,
            Modifier modifier,
            int playCount,
            Function0 onPlayStart,
            int changedFlags,
            int changedFlags2) {
        this.kind = 0;
        this.payload = svgaUrl;
        this.modifier = modifier;
        this.index = playCount;
        this.onClick = onPlayStart;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Builds the kind 2 form with the Modifier first; any kind other than 0 or 1 reaches the same
     * branch.
     */
    public MessageContentLambda(
            Modifier modifier,
            int index,
            PostHistory postHistory,
            Function0 onClick,
            int changedFlags,
            int changedFlags2) {
        this.kind = 2;
        this.modifier = modifier;
        this.index = index;
        this.payload = postHistory;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)a;
                ((Number)b).intValue();
                // Only this branch sets bit 0 of changedFlags and passes it through
                // updateChangedFlags, so a stored 6 is sent as 7; kinds 1 and 2 forward both flag
                // values as stored.
                PostComponentsKt.SvgaPlayer(
                        (String)this.payload,
                        this.modifier,
                        this.index,
                        this.onClick,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.changedFlags2);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer)a;
                ((Number)b).intValue();
                MessageScreenKt.MessageItemContent(
                        (MessageItem)this.payload,
                        this.index,
                        this.modifier,
                        this.onClick,
                        composer,
                        this.changedFlags,
                        this.changedFlags2);
                return Unit.INSTANCE;
        }
        composer = (Composer)a;
        ((Number)b).intValue();
        // The argument order here, Modifier before index and PostHistory, follows the third
        // constructor.
        MineScreenKt.VoiceDynamicsCard(
                this.modifier,
                this.index,
                (PostHistory)this.payload,
                this.onClick,
                composer,
                this.changedFlags,
                this.changedFlags2);
        return Unit.INSTANCE;
    }
}
