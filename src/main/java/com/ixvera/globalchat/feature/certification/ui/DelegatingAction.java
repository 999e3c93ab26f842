/*
 * Function0 wrapper that runs the wrapped action and always returns Unit, discarding whatever the
 * wrapped action returned.
 */
package com.ixvera.globalchat.feature.certification.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 action;

    public DelegatingAction(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
