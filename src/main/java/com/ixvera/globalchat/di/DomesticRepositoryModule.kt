/*
 * Chooses the domestic implementations for the app's auth and wallet repositories, so code
 * injecting AuthRepository or WalletRepository gets the domestic behaviour.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import com.ixvera.globalchat.data.repository.DomesticWalletRepository
import com.ixvera.globalchat.data.repository.WalletRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class DomesticRepositoryModule {

    /**
     * Any other module that also binds AuthRepository in SingletonComponent would make Hilt fail
     * with a duplicate binding.
     */
    @Binds
    @Singleton
    abstract fun bindAuthRepository(domesticAuthRepository: DomesticAuthRepository): AuthRepository

    /**
     * One shared DomesticWalletRepository serves every WalletRepository injection.
     */
    @Binds
    @Singleton
    abstract fun bindWalletRepository(domesticWalletRepository: DomesticWalletRepository): WalletRepository
}
