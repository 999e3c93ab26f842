/*
 * Pairs a web page title with the URL to load.
 */
package com.ixvera.globalchat.navigation

data class WebConfig(
    val title: String,
    val url: String
)
