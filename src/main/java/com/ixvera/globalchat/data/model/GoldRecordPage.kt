/*
 * Models one serializable page of GoldRecord results, with its paging counters kept as strings.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * hasMore counts an unparsable current or pages value as 0, so current "2" with pages "abc"
 * reports no more pages.
 */
@Serializable
data class GoldRecordPage(
    val current: String,
    val pages: String,
    val records: List<GoldRecord>,
    val size: String,
    val total: String,
    val searchCount: Boolean = true
) {
    /**
     * 是否有更多数据（当前页是否小于总页数）
     * @return true 表示还有下一页，false 表示已是最后一页
     * */
    fun hasMore() = (current.toIntOrNull() ?: 0) < (pages.toIntOrNull() ?: 0)
}
