/*
 * Restarts one of four composables from captured arguments when invoked with a Composer and an
 * Integer, chosen by variant: 0 calls CertificationReviewManualScreen, 1
 * CertificationTypeSelectScreen, 2 PostImageGrid, and any other value GiftIconButton. The three
 * Object slots are cast differently in each branch, so the constructor used must fill them with
 * the types its variant reads back. Every branch sets the low bit of the stored changed mask,
 * passes the defaults mask unchanged and returns Unit.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel;

import app.ui.components.GiftSelectorKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import feature.square.ui.VoiceSquareScreenKt;

public final class CertificationPanelLambda implements Function2 {
    // Selects which composable invoke restarts
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 1 and stores the view model, action and handler in the first, second and third
     * slots that case 1 casts back.
     */
    public CertificationPanelLambda(CertificationViewModel certificationViewModel, Function0 action, Function1 handler, int changed, int defaults) {
        this.variant = 1;
        this.first = certificationViewModel;
        this.second = action;
        this.third = handler;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General form for any variant, so the caller must match slot types to it. For variant 0,
     * third is a String, first a CertificationViewModel and second a Function0. For variant 2,
     * third is a List, first a Function1 and second a Modifier.
     */
    public CertificationPanelLambda(Object third, Object first, Object second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.third = third;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 3 for the default branch; the Modifier goes into first and the action into
     * second, the reverse of their parameter order.
     */
    public CertificationPanelLambda(Function0 action, Modifier modifier, String text, int changed, int defaults) {
        this.variant = 3;
        this.second = action;
        this.first = modifier;
        this.third = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any variant above 2 falls to GiftIconButton, so variant 3 from the last constructor is
        // not the only way to reach it.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Sets bit 0 of the stored mask, so 4 becomes 5, before updateChangedFlags runs;
                // the defaults mask passes through as stored.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CertificationReviewManualScreenKt.CertificationReviewManualScreen((String) this.third, (CertificationViewModel) this.first, (Function0) this.second, composer, updatedFlags, this.defaults);
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CertificationTypeSelectScreenKt.CertificationTypeSelectScreen((CertificationViewModel) this.first, (Function0) this.second, (Function1) this.third, composer, updatedFlags, this.defaults);
                break;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VoiceSquareScreenKt.PostImageGrid((List) this.third, (Function1) this.first, (Modifier) this.second, composer, updatedFlags, this.defaults);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GiftSelectorKt.GiftIconButton((Function0) this.second, (Modifier) this.first, (String) this.third, composer, updatedFlags, this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
