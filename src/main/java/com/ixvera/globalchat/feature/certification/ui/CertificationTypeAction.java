/*
 * Click action for certification type selection: depending on variant it writes a fixed type
 * string, delegates to one of two screen helpers with a MutableState, or just runs a stored
 * callback.
 */
package com.ixvera.globalchat.feature.certification.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CertificationTypeAction implements Function0 {
    // Selects which action this lambda performs.
    public final int variant;
    public final Object target;
    public CertificationTypeAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch(variant) {
            // Sets the shared selection state to the fixed key "hkmacaopass".
            case 0: {
                ((MutableState) target).setValue("hkmacaopass");
                return Unit.INSTANCE;
            }
            case 1: {
                return DomesticCertificationTypeSelectScreenKt.onEntryOptionClick((MutableState) target);
            }
            case 2: {
                return DomesticCertificationTypeSelectScreenKt.onEntryAlternativeClick((MutableState) target);
            }
            // The default branch treats target as a Function0, so any variant above 2 must be
            // built with a callback, not a state.
            default: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
