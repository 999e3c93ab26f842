/*
 * Decides what a chat tap does from two captured flags and a post. When teenModeEnabled is false
 * it runs onBlocked. When it is true, it either shows a toast built from a string resource and
 * restrictionArg, or runs onAllowed. Exactly one of these three outcomes happens per invoke, and
 * it returns Unit.
 */
package feature.square.ui;

import android.content.Context;

import com.ixvera.globalchat.R;
import app.common.ExtensionsKt;
import com.ixvera.globalchat.data.model.WeldeLia;

import kotlin.jvm.functions.Function0;
import localization.StringResources;
import kotlin.Unit;

public final class TeenModeChatAction implements Function0 {
    public final boolean teenModeEnabled;
    public final boolean requiresFollow;
    public final WeldeLia post;
    public final Context context;
    public final int restrictionArg;
    public final Function0 onAllowed;
    public final Function0 onBlocked;

    /**
     * The post is read only when both flags are true, so a null post is dereferenced only in that
     * case.
     */
    public TeenModeChatAction(boolean teenModeEnabled, boolean requiresFollow, WeldeLia post, Context context, int restrictionArg, Function0 onAllowed, Function0 onBlocked) {
        this.teenModeEnabled = teenModeEnabled;
        this.requiresFollow = requiresFollow;
        this.post = post;
        this.context = context;
        this.restrictionArg = restrictionArg;
        this.onAllowed = onAllowed;
        this.onBlocked = onBlocked;
    }

    @Override
    public final Object invoke() {
        if (this.teenModeEnabled) {
            // When a follow is required, chat is only allowed for whetherFollow == 2
            if (this.requiresFollow && this.post.getWhetherFollow() != 2) {
                // restrictionArg is passed with the resource id, together with an empty array of
                // extra arguments.
                String message = StringResources.getString(this.context, R.string.message_teen_mode_chat_restriction, this.restrictionArg, new Object[0]);
                // The toast is the only response here; neither callback runs on this path.
                ExtensionsKt.showToast(this.context, message);
            } else {
                // Reached when no follow is required, or when whetherFollow equals 2.
                this.onAllowed.invoke();
            }
        } else {
            // Runs whenever teenModeEnabled is false, whatever requiresFollow and the post hold.
            this.onBlocked.invoke();
        }
        return Unit.INSTANCE;
    }
}
