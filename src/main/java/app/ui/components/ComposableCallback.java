/*
 * Stores the arguments of one of three composable calls and, when invoked with a Composer, repeats
 * the call chosen by kind and returns that call's result. Kind 0 calls WheelPickerUnit with a
 * List, kind 1 calls showPurchaseButton with a VipCard, and any other kind calls
 * showVideoMessageContent. The Object-typed fields hold different types per kind, so each branch
 * casts them back.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.vip.OpenVipScreenKt;
import chat.ui.ChatScreenKt;

import com.ixvera.globalchat.data.model.VipCard;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableCallback implements Function2 {

    /**
     * Chooses the branch in invoke; the second constructor always sets it to 2.
     */
    public final int kind;

    public final Object payload;
    public final int index;
    public final Object callback;
    public final Object modifier;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * For kinds 0 and 1: onClick must be a Function1 when kind is 0 and a Function0 when kind is
     * 1, matching the casts in invoke.
     */
    public ComposableCallback(
            Object payload,
            int selectedIndex,
            Function onClick,
            Modifier modifier,
            int changedFlags,
            int changedFlags2,
            int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = selectedIndex;
        this.callback = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Sets kind 2 and spreads the video arguments over the shared fields: thumbnailUrl goes into
     * callback, the int named modifier into index, and isPlaying into modifier, which is where
     * invoke reads them back.
     */
    public ComposableCallback(
            String videoUrl,
            String thumbnailUrl,
            int modifier,
            int changedFlags,
            Function0 isPlaying,
            int changedFlags2) {
        this.kind = 2;
        this.payload = videoUrl;
        this.callback = thumbnailUrl;
        this.index = modifier;
        this.changedFlags = changedFlags;
        this.modifier = isPlaying;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer)a;
                ((Number)b).intValue();
                // In this branch and the other two, flags are passed as stored, without
                // updateChangedFlags.
                return LanguageSelectionDialogKt.WheelPickerUnit(
                        (List)this.payload,
                        this.index,
                        (Function1)this.callback,
                        (Modifier)this.modifier,
                        composer,
                        this.changedFlags,
                        this.changedFlags2);
            case 1:
                composer = (Composer)a;
                ((Number)b).intValue();
                return OpenVipScreenKt.showPurchaseButton(
                        (VipCard)this.payload,
                        this.index,
                        (Function0)this.callback,
                        (Modifier)this.modifier,
                        composer,
                        this.changedFlags,
                        this.changedFlags2);
        }
        // Reached for every kind other than 0 and 1; its casts expect the field layout of the
        // second constructor.
        composer = (Composer)a;
        ((Number)b).intValue();
        return ChatScreenKt.showVideoMessageContent(
                (String)this.payload,
                (String)this.callback,
                this.index,
                this.changedFlags,
                (Function0)this.modifier,
                composer,
                this.changedFlags2);
    }
}
