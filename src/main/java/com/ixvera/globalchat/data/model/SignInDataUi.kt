package com.ixvera.globalchat.data.model

/**
 * 签到的 UI 模型 (UI State)
 *
 * 这是一个“不可变 (Immutable)”的数据类。
 * 它代表了 UI 在某一个瞬间的完整状态。
 *
 * @property continuousDays 连续签到天数
 * @property totalCoins 当前金币总数
 * @property totalPoints 当前积分总数
 * @property signInDates 已签到的日期集合
 * 使用 Set 确保日期唯一不重复，且通过 .contains(day) 查询速度很快。
 * @property reminderEnabled 是否开启了签到提醒的开关状态
 */
data class SignInDataUi(
    val continuousDays: Int = 0,
    val totalCoins: Int = 0,
    val totalPoints: Int = 0,
    val signInDates: Set<Int> = emptySet(),
    val reminderEnabled: Boolean = false
)
