package com.ixvera.globalchat.feature.auth.viewmodel

/**
 * Send verification code to user's phone/email
 *
 * **Operations**: Send SMS or Email code → update UI state → start countdown
 *
 * The SMS code is requested for phone logins, the e-mail code for every other login type.
 */
internal suspend fun sendVerificationCode(
    state: LoginUiState,
    model: LoginViewModel
) {
    // Only PHONE sends an SMS with the area code; every other login type gets an e-mail code
    // without it.
    val flow = if (state.loginType == LoginType.PHONE) {
        model.authRepository.sendSmsCode(
            state.account,
            state.areaCode,
            "login"
        )
    } else {
        model.authRepository.sendEmailCode(
            state.account,
            "login"
        )
    }

    // Suspends until the repository flow completes, handling each emission in order.
    flow.collect(
        SendVerificationCodeCollector(
            model = model,
            state = state
        )
    )
}
