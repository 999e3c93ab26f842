package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

// ── Points ────────────────────────────────────────────────

@Serializable
data class PointsRecordPage(
    val records: List<PointsRecord> = emptyList(),
    val total: String = "0",
    val pages: String = "0",
    val current: String = "1",
    val size: String = "10",
    val orders: List<String> = emptyList(),
    val searchCount: Boolean = true
) { fun hasMore() = (current.toIntOrNull() ?: 1) < (pages.toIntOrNull() ?: 1) }
