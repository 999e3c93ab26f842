/*
 * Lists the two account kinds a login can use.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

enum class LoginType { PHONE, EMAIL }
