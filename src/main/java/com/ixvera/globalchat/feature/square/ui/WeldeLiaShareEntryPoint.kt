/*
 * Declares a Hilt entry point on the singleton component, so callers can obtain WeChatShareHelper
 * through EntryPoints.
 */
package com.ixvera.globalchat.feature.square.ui

import com.ixvera.globalchat.core.share.WeChatShareHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * 用于获取分享 Helper 的 Hilt EntryPoint。
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WeldeLiaShareEntryPoint {
    /**
     * Hilt implements this accessor and returns the WeChatShareHelper binding from the singleton
     * component.
     */
    fun weChatShareHelper(): WeChatShareHelper
}
