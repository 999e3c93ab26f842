/*
 * Holds one user profile decoded with kotlinx.serialization. Every property has a default, so a
 * JSON object that lacks any key still decodes, and most properties are nullable, so an explicit
 * null is accepted too.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The JSON key userId fills id. For isoCode, a missing key gives an empty string but an explicit
 * null gives null. adolescentModel is non-null, so a JSON null there fails decoding unless the
 * Json instance coerces input values. voiceDuration is Transient, so it is never read from or
 * written to JSON and keeps its default unless set in code.
 */
@Serializable
data class HomeUser(
    @SerialName("userId") val id: String = "",
    val nickName: String = "",
    val isoCode: String? = "",
    val avatar: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    val signature: String? = null,
    val introduction: String? = null,
    val height: String? = null,
    val heightId: String? = null,
    val heightName: String? = null,
    val weight: String? = null,
    val weightId: String? = null,
    val weightName: String? = null,
    val education: String? = null,
    val qualificationsId: String? = null,
    val qualificationsName: String? = null,
    val occupation: String? = null,
    val occupationId: String? = null,
    val occupationName: String? = null,
    val house: String? = null,
    val houseId: String? = null,
    val houseName: String? = null,
    val car: String? = null,
    val carId: String? = null,
    val carName: String? = null,
    val smoking: String? = null,
    val smokingId: String? = null,
    val smokingName: String? = null,
    val drinking: String? = null,
    val alcoholId: String? = null,
    val alcoholName: String? = null,
    val exercise: String? = null,
    val pet: String? = null,
    val bodyId: String? = null,
    val bodyName: String? = null,
    val incomeId: String? = null,
    val incomeName: String? = null,
    val birthday: String? = null,
    val constellation: String? = null,
    val country: String? = null,
    val marriageStatus: String? = null,
    val purpose: String? = null,
    val onlineFlag: Int? = null,
    val hideVip: Int? = null,
    val adolescentModel: Int = 0,
    val realNameStatus: Int? = null,
    val telephoneStatus: Int? = null,
    val like: Int? = null,
    val photos: List<String>? = null,
    val voice: String? = null,
    val whetherFollow: Int? = null,
    val historyPost: PostHistory? = null,
    @Transient val voiceDuration: Int? = null,
)
