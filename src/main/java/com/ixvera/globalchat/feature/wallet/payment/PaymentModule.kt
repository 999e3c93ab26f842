/*
 * Binds the two domestic payment classes to their wallet interfaces in the singleton component.
 * Every injection of WalletController or PackagePricer therefore receives one shared instance of
 * each.
 */
package com.ixvera.globalchat.feature.wallet.payment

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.wallet.state.PackagePricer
import app.wallet.state.WalletController

@Module
@InstallIn(SingletonComponent::class)
abstract class PaymentModule {

    @Binds
    @Singleton
    abstract fun bindPaymentProvider(impl: DomesticPaymentProvider): WalletController

    @Binds
    @Singleton
    abstract fun bindGoldAmountProvider(impl: DomesticGoldAmountProvider): PackagePricer
}
