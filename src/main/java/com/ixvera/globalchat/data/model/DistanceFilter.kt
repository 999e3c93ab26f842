package com.ixvera.globalchat.data.model

// 距离筛选枚举
enum class DistanceFilter {
    /**
     * Declared first, so its ordinal is 0.
     */
    ALL,
    SAME_CITY,  // 同城
    NEARBY,     // 附近
    ABROAD      // 海外
}
