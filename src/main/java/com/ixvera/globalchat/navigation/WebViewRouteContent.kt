/*
 * Shows an in-app web page chosen by the route's url argument. A fixed set of agreement and policy
 * addresses, each arriving with an empty languageType parameter, maps to a localized title and to
 * the same address with the stored language flag appended. Any other address yields a null title
 * and URL. The flag starts at 0 and is loaded once from preferences, so the page first composes
 * with 0 and recomposes when the stored value arrives.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import localization.StringResources
import app.ui.web.WebViewScreen
import com.ixvera.globalchat.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.net.URLDecoder

/**
 * WebView路由内容
 */
class WebViewRouteContent(
    private val controller: NavHostController
) {
    @Composable
    fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        var languageType by remember { mutableStateOf(0) }

        // 获取保存的语言环境
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                // Resolves the preferences manager from the application-level Hilt component
                // through the entry point interface.
                val preferencesEntryPoint = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    PreferencesEntryPoint::class.java
                )
                val preferencesManager = preferencesEntryPoint.preferencesManager()
                // first() takes only the current value, so later preference changes are not
                // reflected while this screen stays open.
                languageType = preferencesManager.flagsFlow.first()
            }
        }

        val urlValue = entry.arguments?.getString("url") ?: ""
        // A missing argument becomes an empty string, which decodes to itself and matches no
        // branch below.
        val url = URLDecoder.decode(urlValue, "UTF-8")

        // 根据URL判断是哪个页面并设置相应的标题
        val webConfig = when {
            // Matching is exact on the decoded string, so an address that already carries a
            // language value, or differs in any character, falls to the null branch. For example,
            // with languageType 2 this branch loads the agreement page ending in languageType=2.
            url == "https://www.chatsite.example/yszc/zhuce.html?languageType=" -> {
                // 用户协议
                WebConfig(
                    title = StringResources.getLocalizedString(context, R.string.webview_user_agreement, languageType),
                    url = "https://www.chatsite.example/yszc/zhuce.html?languageType=$languageType"
                )
            }
            url == "https://www.chatsite.example/yszc/yinsi_android.html?languageType=" -> {
                // 隐私政策
                WebConfig(
                    title = StringResources.getLocalizedString(context, R.string.webview_privacy_policy, languageType),
                    url = "https://www.chatsite.example/yszc/yinsi_android.html?languageType=$languageType"
                )
            }
            url == "https://www.chatsite.example/yszc/member.html?languageType=" -> {
                // VIP会员协议
                WebConfig(
                    title = StringResources.getLocalizedString(context, R.string.vip_agreement_membership, languageType),
                    url = "https://www.chatsite.example/yszc/member.html?languageType=$languageType"
                )
            }
            url == "https://www.chatsite.example/yszc/subscription.html?languageType=" -> {
                // VIP订阅协议
                WebConfig(
                    title = StringResources.getLocalizedString(context, R.string.vip_agreement_membersub, languageType),
                    url = "https://www.chatsite.example/yszc/subscription.html?languageType=$languageType"
                )
            }
            else -> {
                // Unknown addresses produce no config, so WebViewScreen receives a null url and a
                // null title.
                null
            }
        }

        val title = webConfig?.title
        val finalUrl = webConfig?.url

        // 使用WebViewScreen作为content
        WebViewScreen(
            url = finalUrl,
            title = title,
            lang = languageType,
            onBackClick = remember(controller) { { controller.popBackStack() } }
        )
    }
}
