/*
 * Lets code outside Hilt injection, such as RenewVipRoute, fetch the application-wide
 * PreferencesManager from the singleton component.
 */
package com.ixvera.globalchat.navigation

import com.ixvera.globalchat.data.local.PreferencesManager
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PreferencesEntryPoint {
    fun preferencesManager(): PreferencesManager
}
