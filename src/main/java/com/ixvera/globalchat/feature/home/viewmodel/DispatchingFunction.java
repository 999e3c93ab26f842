/*
 * Implements a Kotlin two-argument function that routes by kind to one of four targets. Three are
 * duration-result callbacks, on HomeTabViewModel, CommentListViewModel and WeldeLiaViewModel. The
 * fourth draws a basic info item in Compose. The captured fields arg, owner and index are read
 * differently in each branch.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ixvera.globalchat.data.model.HomeUser;
import com.ixvera.globalchat.data.model.VoiceComment;
import com.ixvera.globalchat.data.model.WeldeLia;
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel;
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel;

import editprofile.ui.EditBasicInfoScreenKt;

// Shared two-argument callback; kind selects which target is invoked.
public final class DispatchingFunction implements Function2 {
    /**
     * 0 is HomeTabViewModel, 1 is CommentListViewModel, 2 is WeldeLiaViewModel, and any other
     * value is the composable branch.
     */
    public final int kind;
    /**
     * The type depends on kind: HomeUser, VoiceComment or WeldeLia for kinds 0 to 2, and the first
     * display string otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object arg;
    public final Object owner;
    /**
     * Passed unchanged as the int argument of whichever target runs. In the composable branch it
     * goes last, after the Composer.
     */
    public final int index;

    public DispatchingFunction(int index, int kind, Object arg, Object owner) {
        this.kind = kind;
        this.arg = arg;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // first is cast to the Integer result and second to the Exception. Casts accept
                // null, so either may arrive as null.
                return HomeTabViewModel.onVoiceDurationFetched((HomeUser) this.arg, (HomeTabViewModel) this.owner, this.index, (Integer) first, (Exception) second);
            case 1:
                return CommentListViewModel.onOffsetDurationResult((VoiceComment) this.arg, (CommentListViewModel) this.owner, this.index, (Integer) first, (Exception) second);
            case 2:
                return WeldeLiaViewModel.onOffsetDurationResult((WeldeLia) this.arg, (WeldeLiaViewModel) this.owner, this.index, (Integer) first, (Exception) second);
            default:
                // This branch uses only first, as the Composer, and ignores second. owner holds
                // the second string here, not a view model.
                Composer composer = (Composer) first;
                String firstText = (String) this.arg;
                String secondText = (String) this.owner;
                int index = this.index;
                EditBasicInfoScreenKt.BasicInfoDisplayItem(firstText, secondText, composer, index);
                // The composable returns nothing, so Unit fills Function2's return value.
                return Unit.INSTANCE;
        }
    }
}
