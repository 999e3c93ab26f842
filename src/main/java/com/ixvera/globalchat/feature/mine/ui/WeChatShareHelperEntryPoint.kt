/*
 * Hilt entry point for fetching the WeChatShareHelper binding from SingletonComponent where
 * constructor injection is unavailable.
 */
package com.ixvera.globalchat.feature.mine.ui

import com.ixvera.globalchat.core.share.WeChatShareHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WeChatShareHelperEntryPoint {
    fun weChatShareHelper(): WeChatShareHelper
}
