package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Alternate names may be absent from input; they then default to null.
 */
@Serializable
data class Gift(
    val id: String,
    val giftName: String,
    val giftEnglishName: String? = null,
    val giftKazakhName: String? = null,
    val giftRussianName: String? = null,
    val giftPrice: Double,
    val giftUrl: String,
    val gifsUrl: String
) {
    /**
     * The name shown in [languageType]: 0 and 2 pick the base and Russian names; any other value
     * falls back to the English name.
     */
    fun nameIn(languageType: Int): String? = when (languageType) {
        0 -> giftName
        2 -> giftRussianName
        else -> giftEnglishName
    }
}
