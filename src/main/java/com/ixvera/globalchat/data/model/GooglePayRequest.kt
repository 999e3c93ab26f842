/*
 * Bundles a purchase's package name, product ID, purchase data, signature and token into one
 * serializable object.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayRequest(
    val packageName: String,
    val productId: String,
    val purchaseData: String,
    val signature: String,
    val purchaseToken: String
)
