/*
 * Packs several unrelated UI callbacks into one Function0. kind picks the branch in invoke, and
 * target and argument are cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException only when invoked. Most branches call view-model or state methods and return
 * Unit, while kind 4 returns a Boolean computed from list scroll position and comment state.
 */
package app.ui.lambda2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.data.model.VoiceComment;
import com.ixvera.globalchat.data.model.WeldeLia;
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileUiState;
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z4.n_2$b$d;

import z8.z_2;

public final class ActionLambda implements Function0 {
    /**
     * Fixed at construction and read on every call, so one instance always runs the same branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke((String) argument);
                return Unit.INSTANCE;
            }
            case 1: {
                // The list goes to the Function2 with 0 as its second argument.
                Integer integer0 = 0;
                ((Function2) target).invoke(((ArrayList) argument), integer0);
                return Unit.INSTANCE;
            }
            case 2: {
                ((MutableState) argument).setValue(Boolean.FALSE);
                ((ActivityResultLauncher) target).a("image/*");
                return Unit.INSTANCE;
            }
            case 3: {
                WeldeLiaDetailViewModel weldeLiaDetailViewModel0 = (WeldeLiaDetailViewModel) target;
                // The comment menu is hidden before the comment is deleted. deleteComment receives
                // only the id, not the VoiceComment.
                weldeLiaDetailViewModel0.hideCommentMenu();
                weldeLiaDetailViewModel0.deleteComment(((VoiceComment) argument).getCommentId());
                return Unit.INSTANCE;
            }
            case 4: {
                LazyListState lazyListState0 = (LazyListState) target;
                // True only when z_2.h0 yields an item from the visible items, its index is at
                // least the total count minus 3, no load is in progress and more comments exist.
                // With 20 items, indexes 17 to 19 pass and 16 does not, and a null item gives
                // false.
                boolean z = false;
                LazyListItemInfo lazyListItemInfo0 = z_2.h0(lazyListState0.getLayoutInfo().getVisibleItemsInfo());
                if(lazyListItemInfo0 != null && lazyListItemInfo0.getIndex() >= lazyListState0.getLayoutInfo().getTotalItemsCount() - 3 && !((WeldeLiaDetailUiState)((State)argument).getValue()).isLoadingMoreComments() && ((WeldeLiaDetailUiState)((State)argument).getValue()).getHasMoreComments()) {
                    z = true;
                }
                return z;
            }
            case 5: {
                VoiceSquareViewModel voiceSquareViewModel0 = (VoiceSquareViewModel) target;
                // Same order as case 3: the post menu is hidden, then the post is deleted by its
                // id.
                voiceSquareViewModel0.hidePostMenu();
                voiceSquareViewModel0.deletePost(((WeldeLia) argument).getPostId());
                return Unit.INSTANCE;
            }
            case 6: {
                ((MutableState) argument).setValue(Boolean.TRUE);
                ((ChatViewModel) target).loadGiftList();
                return Unit.INSTANCE;
            }
            case 7: {
                // Saving is skipped while a save is already running or before user details are
                // loaded, so repeated taps during a save trigger no second call.
                if(!((EditProfileUiState)((State)argument).getValue()).isSaving() && ((EditProfileUiState)((State)argument).getValue()).getUserDetails() != null) {
                    ((EditProfileViewModel) target).saveProfile();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ProfileViewModel profileViewModel1 = (ProfileViewModel) target;
                // The menu is hidden first, then the user's id is blocked.
                profileViewModel1.hideProfileMenu();
                profileViewModel1.blockUser(((HomeUser) argument).getId());
                return Unit.INSTANCE;
            }
            // Any kind other than 0–8 ends up here, with target as a kotlinx.coroutines.CoroutineScope and argument as a
            // Function2.
            default: {
                w9.f_2.b(((kotlinx.coroutines.CoroutineScope) target), null, null, new n_2$b$d(((Function2) argument), null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
