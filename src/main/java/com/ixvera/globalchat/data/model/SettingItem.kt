package com.ixvera.globalchat.data.model

/**
 * 设置项模型
 *
 * @property id 唯一标识
 * @property iconRes 图标资源 ID
 * @property titleRes 标题资源 ID
 * @property showArrow 是否显示箭头
 */
data class SettingItem(
    val id: String,
    val iconRes: Int,
    val titleRes: Int,
    val showArrow: Boolean = true
)
