/*
 * Prices a recharge package by its gold count, which getGoldGold returns unchanged; PaymentModule
 * binds this as the app-wide PackagePricer.
 */
package com.ixvera.globalchat.feature.wallet.payment

import com.ixvera.globalchat.data.model.RechargePackage
import javax.inject.Inject
import javax.inject.Singleton
import app.wallet.state.PackagePricer

@Singleton
class DomesticGoldAmountProvider @Inject constructor() : PackagePricer {

    override fun priceOf(rechargePackage: RechargePackage): Int {
        return rechargePackage.getGoldGold()
    }
}
