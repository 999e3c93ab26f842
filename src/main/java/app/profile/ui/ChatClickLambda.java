package app.profile.ui;

import android.content.Context;

import com.ixvera.globalchat.R;
import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileUiState;

import app.common.ExtensionsKt;

import y8.c0_2;

public final class ChatClickLambda implements l9.a_2 {
    public final ProfileUiState uiState;
    public final HomeUser user;
    public final Context context;
    public final int formatArg;
    public final l9.q_2 onSend;

    public ChatClickLambda(ProfileUiState profileUiState, HomeUser homeUser, Context context, int formatArg, l9.q_2 onSend) {
        uiState = profileUiState;
        user = homeUser;
        this.context = context;
        this.formatArg = formatArg;
        this.onSend = onSend;
    }

    @Override
    public final Object invoke() {
        // Outside teen mode, onSend always runs.
        boolean teenMode = uiState.isTeenMode();
        HomeUser user = this.user;
        if (teenMode) {
            Integer whetherFollow = user.getWhetherFollow();
            // in teen mode, chatting is only allowed when whetherFollow is 2
            if (whetherFollow == null || whetherFollow.intValue() != 2) {
                // The message takes no format arguments.
                Object[] args = new Object[0];
                int i = formatArg;
                Context context = this.context;
                ExtensionsKt.showToast(context, a1.d_2.l(context, R.string.message_teen_mode_chat_restriction, i, args));
                // The restriction path returns without calling onSend.
                return c0_2.a;
            }
        }
        String id = user.getId();
        String nickname = user.getNickName();
        String localUser = user.getAvatar();
        // A null avatar becomes an empty string, so onSend never receives a null third argument.
        // id and nickname are passed as returned.
        if (localUser == null) {
            localUser = "";
        }
        onSend.invoke(id, nickname, localUser);
        return c0_2.a;
    }
}
