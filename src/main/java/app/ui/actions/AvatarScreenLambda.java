package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.improve.basicinfo.ImproveAvatarScreenKt;

import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel;

/**
 * Two screens share this class, and tag picks which one invoke builds. Tag 1 comes from the
 * view-model constructor; tag 0 comes from the string constructor.
 */
public final class AvatarScreenLambda implements l9.p_2 {
    public final int tag;
    public final Object first;
    public final Object second;
    public final y8.f_2 onBack;
    public final int flags;
    public final int changedFlags;

    /**
     * Tag 0: the two strings, flags, the l9.l_2 handler and changedFlags go to searchBarWithFlags
     * unchanged, in that order.
     */
    public AvatarScreenLambda(String first, String second, int flags, l9.l_2 onBack, int changedFlags) {
        this.tag = 0;
        this.first = first;
        this.onBack = onBack;
        this.second = second;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Tag 1 feeds ImproveAvatarScreen. The view model is stored in first and the two callbacks in
     * second and onBack.
     */
    public AvatarScreenLambda(ImproveAvatarViewModel avatarViewModel, l9.a_2 function0, l9.a_2 function02, int flags, int changedFlags) {
        this.tag = 1;
        this.first = avatarViewModel;
        this.second = function0;
        this.onBack = function02;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        if (this.tag != 0) {
            Composer composer = (Composer) param1;
            ((Integer) param2).intValue();
            // Setting the lowest bit forces the restarted call. Only flags gets
            // updateChangedFlags; changedFlags is passed unchanged.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ImproveAvatarScreenKt.ImproveAvatarScreen((ImproveAvatarViewModel) this.first, (l9.a_2) this.second, (l9.a_2) this.onBack, composer, updatedChanged, this.changedFlags);
            return y8.c0_2.a;
        } else {
            // The int argument is unboxed but not used. A null or non-Integer value still throws.
            Composer composerAnother = (Composer) param1;
            ((Integer) param2).intValue();
            String query = (String) this.first;
            String placeholder = (String) this.second;
            int flagsValue = this.flags;
            l9.l_2 onQueryChange = (l9.l_2) this.onBack;
            int modifierNext = this.changedFlags;
            return BlackListScreenKt.searchBarWithFlags(query, placeholder, flagsValue, onQueryChange, composerAnother, modifierNext);
        }
    }
}
