/*
 * Two verification choices, PASSWORD or CODE, with no other modes.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

enum class VerifyMode { PASSWORD, CODE }
