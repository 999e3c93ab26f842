/*
 * Restart lambda for either a photo example item on the standard upload screen or the login
 * screen's social login section; the variant is fixed by whichever constructor built it.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel;

import auth.ui.LoginScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SocialLoginContent implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    public final int changedFlags;
    public final Object payload;
    public final int changedFlags2;
    /**
     * The view model constructor fixes variant 1; its first int becomes changedFlags2, which
     * invoke passes before the Composer.
     */
    public SocialLoginContent(LoginViewModel viewModel, int changedFlags2, int changedFlags) {
        this.variant = 1;
        this.payload = viewModel;
        this.changedFlags2 = changedFlags2;
        this.changedFlags = changedFlags;
    }

    public SocialLoginContent(int changedFlags2, String text, int changedFlags) {
        this.variant = 0;
        this.changedFlags2 = changedFlags2;
        this.payload = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Neither branch reads the invocation's changed argument.
        int flags = changedFlags2;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                return CertificationPhotoUploadScreenKt.replayPhotoExampleItem(flags, (String) payload, argComposer, changedFlags);
            }
            default: {
                // This branch sets bit 0 of changedFlags and runs it through updateChangedFlags
                // first, so 2 becomes 3 before the update.
                LoginScreenKt.SocialLoginSection((LoginViewModel) payload, flags, argComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
