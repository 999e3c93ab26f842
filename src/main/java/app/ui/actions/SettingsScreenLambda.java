package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel;

/**
 * Holds the twelve SettingsScreen callbacks, which are passed in constructor order. Swapping two
 * parameters would wire the wrong navigation action without any compile error, since all share one
 * type.
 */
public final class SettingsScreenLambda implements l9.p_2 {
    public final l9.a_2 callback0;
    public final l9.a_2 callback1;
    public final l9.a_2 callback2;
    public final l9.a_2 callback3;
    public final l9.a_2 callback4;
    public final l9.a_2 callback5;
    public final l9.a_2 callback6;
    public final l9.a_2 callback7;
    public final l9.a_2 callback8;
    public final l9.a_2 callback9;
    public final l9.a_2 callback10;
    public final l9.a_2 callback11;
    public final SettingsViewModel viewModel;
    public final int flags;
    public final int changedFlags0;
    public final int changedFlags1;

    /**
     * i, j and k become flags, changedFlags0 and changedFlags1 respectively.
     */
    public SettingsScreenLambda(l9.a_2 onNavigateBack, l9.a_2 onNavigateToProfile, l9.a_2 onNavigateToBlackList, l9.a_2 onNavigateToTeenModeSettings, l9.a_2 onNavigateToFeedback, l9.a_2 onNavigateToFeedbackRecord, l9.a_2 onNavigateToHelpCenter, l9.a_2 onNavigateToVersion, l9.a_2 onNavigateToAccount, l9.a_2 onSignOut, l9.a_2 onNavigateToPrivacyPolicy, l9.a_2 onNavigateToServiceAgreement, SettingsViewModel viewModel, int i, int j, int k) {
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
        // Only the first flag word gets the forced lowest bit. The second goes through
        // updateChangedFlags without it, and the third is passed raw.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags0);
        SettingsScreenKt.SettingsScreen(this.callback0, this.callback1, this.callback2, this.callback3, this.callback4, this.callback5, this.callback6, this.callback7, this.callback8, this.callback9, this.callback10, this.callback11, this.viewModel, composer, updatedChangedFlags, updatedChangedFlags2, this.changedFlags1);
        return y8.c0_2.a;
    }
}
