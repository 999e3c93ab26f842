package com.ixvera.globalchat.feature.home.viewmodel

/**
 * Ordinals follow declaration order, so reordering these entries changes ordinal and compareTo
 * results.
 */
enum class RecordState {
    Idle,         // 初始状态
    Recording,    // 录制中
    Completed     // 录制完成
}
