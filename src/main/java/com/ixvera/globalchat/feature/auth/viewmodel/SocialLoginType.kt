/*
 * Pairs each offered third-party login with the drawable resource shown on its button.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.R

/**
 * A third-party login offered on the login screen. The screen finds each button's type by
 * [iconRes].
 */
enum class SocialLoginType(val iconRes: Int) {
    WECHAT(R.drawable.ic_wechat),
    ALIPAY(R.drawable.ic_alipay)
}
