/*
 * Restart lambda with two untyped slots, first and second, whose types depend on variant: two
 * strings for a review info field, a string and a Function0 for a full-screen SVGA player, or a
 * Set and a Function1 for a filter row.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import app.ui.components.SvgaPlayerKt;
import app.ui.filter.FilterScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReviewContent implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The caller chooses the variant here, and second is untyped, so variant 0 needs a String and
     * variant 1 a Function0, or invoke throws ClassCastException.
     */
    public ReviewContent(String text, int changedFlags, int changedFlags2, int variant, Object second) {
        this.variant = variant;
        this.first = text;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.second = second;
    }

    /**
     * Fixes variant 2, which reaches the default branch.
     */
    public ReviewContent(Set visibleItemTypes, int changedFlags, Function1 onSelect, int changedFlags2) {
        this.variant = 2;
        this.first = visibleItemTypes;
        this.changedFlags = changedFlags;
        this.second = onSelect;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedValue = (Integer) changed;
        int flags = changedFlags;
        Composer argComposer = (Composer) composer;
        switch(variant) {
            case 0: {
                return DomesticCertificationReviewManualScreenKt.reviewInfoFieldUpdate((String) first, (String) second, flags, changedFlags2, argComposer, changedValue);
            }
            case 1: {
                // This branch sets bit 0 of changedFlags and runs updateChangedFlags itself, so 0
                // becomes 1 before the update; the other branches pass flags unchanged.
                SvgaPlayerKt.FullScreenSvgaPlayer((String) first, (Function0) second, argComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
                return Unit.INSTANCE;
            }
            // Reached by variant 2 and by any value other than 0 or 1; the changed value is
            // unboxed but not used here.
            default: {
                Function1 onSelect = (Function1) second;
                return FilterScreenKt.showMoreInfoFilterRow((Set) first, flags, onSelect, argComposer, changedFlags2);
            }
        }
    }
}
