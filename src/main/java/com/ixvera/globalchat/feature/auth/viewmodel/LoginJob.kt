/*
 * Sends a login request built from a snapshot of the UI state and feeds the resulting flow to a
 * LoginCollector.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

internal suspend fun LoginViewModel.loginFlow(state: LoginUiState) {
            // For PHONE the account goes to mobile together with areaCode, and for EMAIL it goes
            // to email; the fields that do not match stay null.
            val useAccount = if (state.loginType == LoginType.PHONE) state.account else null
            val email = if (state.loginType == LoginType.EMAIL) state.account else null
            val areaCode0 = if (state.loginType == LoginType.PHONE) state.areaCode else null

            // PASSWORD mode sends the password, and every other mode sends the verification code.
            val result = if (state.verifyMode == VerifyMode.PASSWORD) {
                authRepository.loginWithPassword(
                    mobile = useAccount,
                    email = email,
                    areaCode = areaCode0,
                    password = state.password
                )
            } else {
                authRepository.loginWithCode(
                    mobile = useAccount,
                    email = email,
                    areaCode = areaCode0,
                    code = state.code
                )
            }
            result.collect(LoginCollector(this, state))
        }
