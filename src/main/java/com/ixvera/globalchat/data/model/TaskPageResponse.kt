/*
 * Serializable page of TaskItem records whose paging counts are held as strings, defaulting to
 * page one of one with no records.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TaskPageResponse(
    val current: String = "1",
    val pages: String = "1",
    val size: String = "10",
    val total: String = "0",
    val records: List<TaskItem> = emptyList()
)
