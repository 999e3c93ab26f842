/*
 * Captures every argument of the settings screen so the screen can be composed again from a
 * Composer and an Integer. The arguments are twelve callbacks, the view model and three flag ints.
 * invoke passes the callbacks to SettingsScreen in constructor order, followed by the view model,
 * the composer and the three flags, and returns kotlin.Unit.INSTANCE. All fields are final, so
 * each call reuses the same callbacks and flags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;

public final class SettingsScreenLambda implements kotlin.jvm.functions.Function2 {
    /**
     * callback0 to callback11 hold the constructor's callbacks in parameter order, from
     * onNavigateBack to onNavigateToServiceAgreement. They must stay in that order because
     * SettingsScreen receives them by position.
     */
    public final kotlin.jvm.functions.Function0 callback0;
    public final kotlin.jvm.functions.Function0 callback1;
    public final kotlin.jvm.functions.Function0 callback2;
    public final kotlin.jvm.functions.Function0 callback3;
    public final kotlin.jvm.functions.Function0 callback4;
    public final kotlin.jvm.functions.Function0 callback5;
    public final kotlin.jvm.functions.Function0 callback6;
    public final kotlin.jvm.functions.Function0 callback7;
    public final kotlin.jvm.functions.Function0 callback8;
    public final kotlin.jvm.functions.Function0 callback9;
    public final kotlin.jvm.functions.Function0 callback10;
    public final kotlin.jvm.functions.Function0 callback11;
    public final SettingsViewModel viewModel;
    /**
     * flags, changedFlags0 and changedFlags1 are each handled differently in invoke, as shown
     * below.
     */
    public final int flags;
    public final int changedFlags0;
    public final int changedFlags1;

    public SettingsScreenLambda(kotlin.jvm.functions.Function0 onNavigateBack, kotlin.jvm.functions.Function0 onNavigateToProfile, kotlin.jvm.functions.Function0 onNavigateToBlackList, kotlin.jvm.functions.Function0 onNavigateToTeenModeSettings, kotlin.jvm.functions.Function0 onNavigateToFeedback, kotlin.jvm.functions.Function0 onNavigateToFeedbackRecord, kotlin.jvm.functions.Function0 onNavigateToHelpCenter, kotlin.jvm.functions.Function0 onNavigateToVersion, kotlin.jvm.functions.Function0 onNavigateToAccount, kotlin.jvm.functions.Function0 onSignOut, kotlin.jvm.functions.Function0 onNavigateToPrivacyPolicy, kotlin.jvm.functions.Function0 onNavigateToServiceAgreement, SettingsViewModel viewModel, int i, int j, int k) {
        this.callback0 = onNavigateBack;
        this.callback1 = onNavigateToProfile;
        this.callback2 = onNavigateToBlackList;
        this.callback3 = onNavigateToTeenModeSettings;
        this.callback4 = onNavigateToFeedback;
        this.callback5 = onNavigateToFeedbackRecord;
        this.callback6 = onNavigateToHelpCenter;
        this.callback7 = onNavigateToVersion;
        this.callback8 = onNavigateToAccount;
        this.callback9 = onSignOut;
        this.callback10 = onNavigateToPrivacyPolicy;
        this.callback11 = onNavigateToServiceAgreement;
        this.viewModel = viewModel;
        this.flags = i;
        this.changedFlags0 = j;
        this.changedFlags1 = k;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // Only the first flag word gets bit 0 set. changedFlags0 goes through updateChangedFlags
        // unchanged, and changedFlags1 is not updated at all. For example, flags 0 and
        // changedFlags0 0 become updateChangedFlags(1) and updateChangedFlags(0).
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags0);
        // This argument order must match SettingsScreen's parameter list. Swapping two Function0
        // callbacks would still compile but would wire the wrong action to a row.
        SettingsScreenKt.SettingsScreen(this.callback0, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.callback6, this.callback7, this.callback8, this.callback9, this.callback10, this.callback11, this.viewModel, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
