/*
 * Serializable holder for one pay-password presence flag.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * A missing field decodes as false.
 */
@Serializable
data class PayPasswordInfo(
    val hasPayPassword: Boolean = false
)
