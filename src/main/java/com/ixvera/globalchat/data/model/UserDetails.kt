/*
 * Holds one user's profile, region names in three languages, body, lifestyle, education, housing,
 * tag, account, social, invite and mode data as a single serializable record. Helper methods turn
 * integer status codes into booleans and return whole-number versions of the currency amounts.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * The kotlinx serialization plugin generates the serializer, and every property has a default, so
 * a payload that leaves out any key still decodes. Nullable text fields become null, and counters
 * and flags become 0, which the helpers below read as off. By the same rule, isRealNameVerified is
 * true only when realNameStatus is exactly 2.
 */
@Serializable
data class UserDetails(
    // 基本信息
    val id: String? = null,
    val idNum: Int? = null,
    val mobile: String? = null,
    val email: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val sex: Int = 0,
    val age: Int? = null,
    val birthday: String? = null,
    val constellation: String? = null,
    val signature: String? = null,
    val introduction: String? = null,
    val voice: String? = null,
    val photos: List<String>? = null,

    // 地区信息
    val areaCode: String? = null,
    val country: String? = null,
    val countryEnglish: String? = null,
    val countryRussian: String? = null,
    val province: String? = null,
    val provinceEnglish: String? = null,
    val provinceRussian: String? = null,
    val city: String? = null,
    val cityEnglish: String? = null,
    val cityRussian: String? = null,
    val county: String? = null,
    val countyEnglish: String? = null,
    val countyRussian: String? = null,

    // 身体信息
    val height: String? = null,
    val heightId: String? = null,
    val heightName: String? = null,
    val weight: String? = null,
    val weightId: String? = null,
    val weightName: String? = null,
    val bodyId: String? = null,
    val bodyName: String? = null,

    // 生活习惯
    val smoking: String? = null,
    val smokingId: String? = null,
    val smokingName: String? = null,
    val drinking: String? = null,
    val alcoholId: String? = null,
    val alcoholName: String? = null,
    val exercise: String? = null,
    val pet: String? = null,

    // 教育与职业
    val education: String? = null,
    val qualificationsId: String? = null,
    val qualificationsName: String? = null,
    val occupation: String? = null,
    val occupationId: String? = null,
    val occupationName: String? = null,
    val incomeId: String? = null,
    val incomeName: String? = null,

    // 住房车辆
    val house: String? = null,
    val houseId: String? = null,
    val houseName: String? = null,
    val car: String? = null,
    val carId: String? = null,
    val carName: String? = null,

    // 婚恋信息
    val marriageStatus: String? = null,
    val purpose: String? = null,

    // 标签信息
    val characteristicTagId: String? = null,
    val characteristicTagName: String? = null,
    val interestTagId: String? = null,
    val interestTagName: String? = null,

    // 账户信息
    val realNameStatus: Int = 0,
    val failReason: String? = null,
    val gold: Double = 0.0,
    val goldBean: Double = 0.0,
    val points: Int = 0,
    val hideVip: Int = 0,
    val startTime: String? = null,
    val endTime: String? = null,

    // 社交信息
    val concern: Int = 0, // 关注数
    val fans: Int = 0, // 粉丝数
    val friendNum: Int = 0, // 好友数
    val visitorNum: Int = 0, // 访客数

    // 邀请信息
    val invitedFriends: Int = 0,
    val invitedRevenue: Double = 0.0,
    val shareCode: String? = null,
    val shareCodeUrl: String? = null,

    // 系统信息
    val languageType: Int = 0,
    val infoStep: Int = 0,
    val isPassword: Int = 0,
    val isSetpaypsw: Int = 0,
    val signFlag: Int = 0,

    // 未成年人模式
    val adolescentModel: Int = 0,

    // 关系标识
    val attentionFlag: Int = 0,
    val voiceFlag: Int = 0,
    val videoFlag: Int = 0
) {
    // 便捷方法
    fun isRealNameVerified(): Boolean = realNameStatus == 2

    // True only when adolescentModel equals 1, and any other value, including the default 0, reads
    // as off.
    fun isTeenMode(): Boolean = adolescentModel == 1

    // The VIP check reads the field named hideVip, and only the value 1 gives true.
    fun isVip(): Boolean = hideVip == 1

    // toInt truncates toward zero, so 12.9 gives 12 and -1.5 gives -1. Values beyond the Int range
    // clamp to Int.MAX_VALUE or Int.MIN_VALUE, and NaN gives 0.
    fun getGoldInt(): Int = gold.toInt()

    // Uses the same truncation on goldBean, so 0.99 becomes 0.
    fun getGoldBeanInt(): Int = goldBean.toInt()

    // points is already an Int and is returned unchanged, matching the two gold getters above.
    fun getPointsInt(): Int = points
}
