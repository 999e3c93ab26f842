/*
 * Declares how a recharge package is given an integer price.
 */
package app.wallet.state

import com.ixvera.globalchat.data.model.RechargePackage

interface PackagePricer {
    fun priceOf(rechargePackage: RechargePackage): Int
}
