/*
 * Stores eleven constructor arguments in final fields and replays one AvatarAndPhotosSection call
 * with them each time invoke runs with a Composer and a boxed Integer. The fields are set once, so
 * every invoke passes the same values and only the composer changes between calls.
 */
package editprofile.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Reruns AvatarAndPhotosSection with the captured avatar, texts, lists and callbacks.
 */
public final class AvatarEditorContent implements Function2 {
    public final Uri avatarUri;
    public final String nickname;
    public final String bio;
    public final List items;
    public final List selections;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 content;
    public final int changedFlags;
    public final int defaultFlags;

    public AvatarEditorContent(Uri avatarUri, String nickname, String bio, List items, List selections, Function0 onSelect, Function0 onDismiss, Function0 onConfirm, Function1 content, int changedFlags, int defaultFlags) {
        this.avatarUri = avatarUri;
        this.nickname = nickname;
        this.bio = bio;
        this.items = items;
        this.selections = selections;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        // Both casts throw if invoke gets anything but a Composer and an Integer; the unboxed int
        // is then dropped, and the flags come from the captured fields instead.
        Composer composer = (Composer) composerObject;
        ((Integer) changedFlagsToken).intValue();
        // Here the composer goes after changedFlags and before defaultFlags, following this
        // callee's own parameter order.
        EditProfileScreenKt.AvatarAndPhotosSection(this.avatarUri, this.nickname, this.bio, this.items, this.selections, this.onSelect, this.onDismiss, this.onConfirm, this.content, this.changedFlags, composer, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
