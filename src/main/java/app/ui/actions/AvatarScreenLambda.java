/*
 * Wraps one of two composable calls as a function of a Composer and an Integer: a search bar for
 * tag 0, or the avatar-improvement screen for tag 1. The fields first, second and onBack are
 * loosely typed. They hold two strings and a Function1 for tag 0, but a view model and two
 * Function0 callbacks for tag 1, and invoke casts them back by tag.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.improve.basicinfo.ImproveAvatarScreenKt;

import com.ixvera.globalchat.feature.improve.viewmodel.ImproveAvatarViewModel;

public final class AvatarScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int tag;
    public final Object first;
    public final Object second;
    /**
     * Typed as kotlin.Function so that it can hold either the Function1 of tag 0 or the Function0
     * of tag 1.
     */
    public final kotlin.Function onBack;
    public final int flags;
    public final int changedFlags;

    /**
     * Tag 0: the two strings, flags, the kotlin.jvm.functions.Function1 handler and changedFlags go to searchBarWithFlags
     * unchanged, in that order.
     */
    public AvatarScreenLambda(String first, String second, int flags, kotlin.jvm.functions.Function1 onBack, int changedFlags) {
        this.tag = 0;
        this.first = first;
        this.onBack = onBack;
        this.second = second;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    /**
     * Tag 1 stores the view model in first and the two callbacks in second and onBack, the order
     * in which ImproveAvatarScreen takes them.
     */
    public AvatarScreenLambda(ImproveAvatarViewModel avatarViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int flags, int changedFlags) {
        this.tag = 1;
        this.first = avatarViewModel;
        this.second = function0;
        this.onBack = function02;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Any nonzero tag takes the avatar branch, but only the two constructors set the tag, so
        // in practice only tags 0 and 1 occur.
        if (this.tag != 0) {
            Composer composer = (Composer) param1;
            ((Integer) param2).intValue();
            // Only this branch sets bit 0 of flags and runs it through updateChangedFlags. The
            // search-bar branch below passes flags as stored.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ImproveAvatarScreenKt.ImproveAvatarScreen((ImproveAvatarViewModel) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.onBack, composer, updatedChanged, this.changedFlags);
            return kotlin.Unit.INSTANCE;
        } else {
            Composer composerAnother = (Composer) param1;
            ((Integer) param2).intValue();
            String query = (String) this.first;
            String placeholder = (String) this.second;
            int flagsValue = this.flags;
            kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) this.onBack;
            int modifierNext = this.changedFlags;
            // Returns whatever searchBarWithFlags returns, not kotlin.Unit.INSTANCE.
            return BlackListScreenKt.searchBarWithFlags(query, placeholder, flagsValue, onQueryChange, composerAnother, modifierNext);
        }
    }
}
