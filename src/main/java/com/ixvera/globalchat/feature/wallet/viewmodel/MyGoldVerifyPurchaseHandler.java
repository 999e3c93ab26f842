/*
 * Turns a one-argument function call into a recharge-result call: invoke unboxes its argument and
 * passes it, with the stored viewModel, to handleRechargeResult.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel;

import kotlin.jvm.functions.Function1;

public final class MyGoldVerifyPurchaseHandler implements Function1 {
    public final MyGoldViewModel viewModel;

    public MyGoldVerifyPurchaseHandler(MyGoldViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a non-null Boolean, or the cast throws.
        boolean verified = (Boolean) p1;
        return MyGoldViewModel$verifyPurchase$1$1.handleRechargeResult(this.viewModel, verified);
    }
}
