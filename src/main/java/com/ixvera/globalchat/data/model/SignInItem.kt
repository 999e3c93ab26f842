/*
 * Describes one sign-in reward entry with gold, points and goods fields, built through
 * kotlinx.serialization.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any field.
 */
@Serializable
data class SignInItem(
    val id: String = "",
    val dayTitle: String = "",
    val toDayTime: String = "",
    val status: Int = 0,
    val gold: Int = 0,
    val points: Int = 0,
    val signType: Int = 0,
    val sort: Int = 0,
    val goodsId: String = "",
    val goodsNum: Int = 0,
    val image: String = "",
    val imageEffects: String = ""
)
