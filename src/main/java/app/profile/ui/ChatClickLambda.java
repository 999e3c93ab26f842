/*
 * Runs a chat action for one profile user. In teen mode it may block the action with a localized
 * restriction toast; otherwise it passes the user's id, nickname and avatar to the captured
 * onSend.
 */
package app.profile.ui;

import android.content.Context;

import com.ixvera.globalchat.R;
import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileUiState;

import app.common.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import localization.StringResources;

public final class ChatClickLambda implements Function0 {
    public final ProfileUiState uiState;
    public final HomeUser user;
    public final Context context;
    public final int formatArg;
    public final Function3 onSend;

    public ChatClickLambda(ProfileUiState profileUiState, HomeUser homeUser, Context context, int formatArg, Function3 onSend) {
        uiState = profileUiState;
        user = homeUser;
        this.context = context;
        this.formatArg = formatArg;
        this.onSend = onSend;
    }

    @Override
    public final Object invoke() {
        boolean teenMode = uiState.isTeenMode();
        HomeUser user = this.user;
        // Outside teen mode the follow value is never read, so any value, null included, lets the
        // chat go ahead.
        if (teenMode) {
            Integer whetherFollow = user.getWhetherFollow();
            // in teen mode, chatting is only allowed when whetherFollow is 2
            if (whetherFollow == null || whetherFollow.intValue() != 2) {
                // A null follow value counts as not allowed: with teen mode on and whetherFollow
                // null or 1, the toast is shown and onSend is not called.
                Object[] args = new Object[0];
                int i = formatArg;
                Context context = this.context;
                ExtensionsKt.showToast(context, StringResources.getString(context, R.string.message_teen_mode_chat_restriction, i, args));
                return Unit.INSTANCE;
            }
        }
        String id = user.getId();
        String nickname = user.getNickName();
        String localUser = user.getAvatar();
        // A null avatar becomes an empty string, so onSend never gets a null third argument; id
        // and nickname are passed on as returned.
        if (localUser == null) {
            localUser = "";
        }
        onSend.invoke(id, nickname, localUser);
        return Unit.INSTANCE;
    }
}
