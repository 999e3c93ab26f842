package com.ixvera.globalchat.data.model

/*
 * ============================================
 *  数据模型 - 任务相关 (UI 层)
 *  职责：定义 UI 界面使用的任务数据类
 * ============================================
 */

/**
 * 任务项 UI 数据类
 */
data class TaskDataUi(
    val id: String,
    val title: String,
    val experience: Int,
    val points: Int,
    val currentCount: Int,
    val totalCount: Int,
    val isCompleted: Boolean,
)
