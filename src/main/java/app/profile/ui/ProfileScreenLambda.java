/*
 * Captures all the arguments of one ProfileScreenKt.ProfileContentEntry call and repeats that
 * call, unchanged, each time it is invoked with a Composer. It adds no logic of its own, so what
 * the profile content does is decided inside ProfileContentEntry.
 */
package app.profile.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileUiState;
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel;

public final class ProfileScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Every field is final and set once in the constructor, so a changed argument needs a new
     * instance.
     */
    public final HomeUser user;
    public final int index;
    public final ProfileUiState uiState;
    public final ProfileViewModel viewModel;
    /**
     * index and enabled are forwarded as given; nothing here checks the index range or any field
     * for null.
     */
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final kotlin.jvm.functions.Function0 thirdAction;
    public final kotlin.jvm.functions.Function2 contentSlot;
    public final kotlin.jvm.functions.Function3 onEvent;
    public final kotlin.jvm.functions.Function1 onChanged;
    public final kotlin.jvm.functions.Function2 footerContent;
    public final Modifier modifier;
    /**
     * The three ints are the last arguments of ProfileContentEntry, after the composer, in the
     * order changed, changed2, defaults; reordering these fields or the constructor parameters
     * changes which value the entry reads for each.
     */
    public final int changed;
    public final int changed2;
    public final int defaults;

    /**
     * Three kotlin.jvm.functions.Function0 actions and two kotlin.jvm.functions.Function2 slots share a type, so swapping any of them still
     * compiles but routes callbacks to the wrong place.
     */
    public ProfileScreenLambda(HomeUser homeUser, int index, ProfileUiState profileUiState, ProfileViewModel profileViewModel, boolean enabled, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function2 contentSlot, kotlin.jvm.functions.Function3 onEvent, kotlin.jvm.functions.Function1 onChanged, kotlin.jvm.functions.Function2 footerContent, Modifier modifier, int changed, int changed2, int defaults) {
        this.user = homeUser;
        this.index = index;
        this.uiState = profileUiState;
        this.viewModel = profileViewModel;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.contentSlot = contentSlot;
        this.onEvent = onEvent;
        this.onChanged = onChanged;
        this.footerContent = footerContent;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are passed by position in field declaration order, with the composer between
        // modifier and the three ints, and the entry's return value is returned as is.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = changed2;
        int i2 = defaults;
        return ProfileScreenKt.ProfileContentEntry(user, index, uiState, viewModel, enabled, firstAction, secondAction, thirdAction, contentSlot, onEvent, onChanged, footerContent, modifier, composer, changed, i, i2);
    }
}
