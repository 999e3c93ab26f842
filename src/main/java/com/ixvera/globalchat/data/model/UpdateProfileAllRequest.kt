/*
 * Carries an optional set of profile fields as one serializable request body, where every field
 * defaults to null so callers fill in only what they change.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Null defaults are left out of the encoded output unless the Json instance enables
 * encodeDefaults.
 */
@Serializable
data class UpdateProfileAllRequest(
    val avatar: String? = null,
    val photos: List<String>? = null,
    val purpose: String? = null,
    val signature: String? = null,
    val voice: String? = null,
    val country: String? = null,
    val isoCode: String? = null,
    val education: String? = null,
    val occupation: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val car: String? = null,
    val house: String? = null,
    val marriageStatus: String? = null,
    val drinking: String? = null,
    val smoking: String? = null,
    val exercise: String? = null,
    val pet: String? = null
)
