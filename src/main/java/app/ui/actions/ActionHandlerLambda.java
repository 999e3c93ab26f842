/*
 * Puts five no-argument handlers into one Function0 and picks one by tag. Tag 0 clears a blocked
 * user, tag 1 opens an image picker or a dialog, tag 2 passes a gift and a count to a callback,
 * and tags 3 and up launch a coroutine. The three untyped fields hold different objects for each
 * tag, and invoke casts them back, so the constructor used decides which casts succeed. The first
 * two constructors fix tag at 0 and 1, and the four-argument one takes the tag from its caller.
 */
package app.ui.actions;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.home.ui.LikeUserContinuation;
import app.message.ui.SwipeBackAnimationThird;

import com.ixvera.globalchat.data.model.BlackListUser;
import com.ixvera.globalchat.data.model.Gift;
import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState;

public final class ActionHandlerLambda implements kotlin.jvm.functions.Function0 {
    public final int tag;
    public final Object state;
    public final Object callback;
    public final Object model;

    /**
     * Tag 0 keeps the removing-item state in state, the view model in model and the processing
     * flag in callback.
     */
    public ActionHandlerLambda(MutableState removingItem, BlackListViewModel viewModel, MutableState processingState) {
        this.tag = 0;
        this.state = removingItem;
        this.model = viewModel;
        this.callback = processingState;
    }

    /**
     * Tag 1 keeps the launcher in callback, the UI-state source in model and the dialog flag in
     * state.
     */
    public ActionHandlerLambda(androidx.activity.result.ActivityResultLauncher imagePickerLauncher, State uiStateProvider, MutableState showRemoveImageDialogState) {
        this.tag = 1;
        this.callback = imagePickerLauncher;
        this.model = uiStateProvider;
        this.state = showRemoveImageDialogState;
    }

    /**
     * The arguments land in state, callback and model in that order, and repositoryIndex becomes
     * the tag as given. The objects passed must match the casts that invoke makes for that tag.
     */
    public ActionHandlerLambda(Object repositoryState, Object listener, Object ioScope, int repositoryIndex) {
        this.tag = repositoryIndex;
        this.state = repositoryState;
        this.callback = listener;
        this.model = ioScope;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                MutableState repositoryState = (MutableState) this.state;
                BlackListUser currentItem = (BlackListUser) repositoryState.getValue();
                // A null item skips only the removal: the processing flag still goes false and the
                // item is still cleared. A second call therefore finds null and only resets both
                // states again.
                if (currentItem != null) {
                    String heapSize = currentItem.getUserId();
                    ((BlackListViewModel) this.model).removeFromBlacklist(heapSize);
                }
                ((MutableState) this.callback).setValue(Boolean.FALSE);
                // The item is cleared last, so a later invoke will not remove the same user twice.
                repositoryState.setValue(null);
                break;
            case 1:
                // If images are already selected, this sets the dialog flag instead of opening the
                // picker. Only an empty image list launches the picker, with the image MIME
                // filter.
                if (!((VoiceRecordUiState) ((State) this.model).getValue()).getImageUris().isEmpty()) {
                    ((MutableState) this.state).setValue(Boolean.TRUE);
                } else {
                    ((androidx.activity.result.ActivityResultLauncher) this.callback).launch("image/*");
                }
                break;
            case 2:
                MutableState repository = (MutableState) this.state;
                Gift currentGift = (Gift) repository.getValue();
                // With no gift selected nothing happens. Otherwise the callback gets the gift and
                // the current count, boxed as an Integer.
                if (currentGift != null) {
                    Integer heapGiftCount = ((MutableIntState) this.model).getIntValue();
                    ((kotlin.jvm.functions.Function2) this.callback).invoke(currentGift, heapGiftCount);
                }
                break;
            case 3:
                // Tag 3 needs state to be a kotlinx.coroutines.CoroutineScope, callback an kotlin.jvm.functions.Function3 and model a HomeUser.
                LikeUserContinuation likeContinuation = new LikeUserContinuation((kotlin.jvm.functions.Function3) this.callback, (HomeUser) this.model, null);
                // The coroutine starts at once in the given scope with no extra context, and
                // invoke returns without waiting for it to finish.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, likeContinuation);
                break;
            default:
                // Any tag of 4 or above lands here and needs an Animatable in callback and an
                // kotlin.jvm.functions.Function0 in model.
                SwipeBackAnimationThird swipeBackAnimationThird = new SwipeBackAnimationThird((Animatable) this.callback, (kotlin.jvm.functions.Function0) this.model, null);
                // As with tag 3, the launch returns at once, so the animation runs after invoke
                // has returned.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.state, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, swipeBackAnimationThird);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
