/*
 * Replays one of two composable calls: the kind fixed by the constructor picks ShowPhotoItem or
 * NewHomeScreen in invoke. The constructors store their differing arguments in the shared Object
 * fields primary, secondary and tertiary, and invoke casts them back to the types that kind's
 * constructor put there.
 */
package editprofile.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.ui.NewHomeScreenKt;

import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel;

import kotlin.Unit;

public final class HomeDispatchContent implements Function2 {
    // 0: edit profile photo item, otherwise: new home screen
    public final int kind;
    public final int mode;
    public final Function1 onSelect;
    public final Function0 onAction;
    /**
     * Holds a Function0 or a Uri depending on kind; secondary holds a Function1 or a String, and
     * tertiary a NewHomeViewModel or a Modifier.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The only constructor that sets kind 1; its first six parameters map to the NewHomeScreen
     * arguments in the same order.
     */
    public HomeDispatchContent(int mode, Function1 onSelect, Function0 onAction, Function0 onOpenScenario, Function1 onScenarioSelected, NewHomeViewModel viewModel, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.mode = mode;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.primary = onOpenScenario;
        this.secondary = onScenarioSelected;
        this.tertiary = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlagsToken) {
        // The casts below hold because kind is final and each constructor pairs it with values of
        // the matching types; a null field passes its cast unchanged.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedFlagsToken).intValue();
                // Returns the callee's result directly. Bit 0 is forced on, as in the other branch.
                return EditProfileScreenKt.ShowPhotoItem((Uri) this.primary, (String) this.secondary, this.mode, this.onAction, this.onSelect, (Modifier) this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedFlagsToken).intValue();
                // Bit 0 of changedFlags is set before updateChangedFlags, e.g. 4 becomes 5, while
                // defaultFlags passes through as captured.
                NewHomeScreenKt.NewHomeScreen(this.mode, this.onSelect, this.onAction, (Function0) this.primary, (Function1) this.secondary, (NewHomeViewModel) this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0; index is stored in mode, onLongPress in onAction and onClick in onSelect, so
     * ShowPhotoItem receives the long-press callback before the click callback.
     */
    public HomeDispatchContent(Uri photo, String photoId, int index, Function0 onLongPress, Function1 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.primary = photo;
        this.secondary = photoId;
        this.mode = index;
        this.onAction = onLongPress;
        this.onSelect = onClick;
        this.tertiary = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
