/*
 * Carries a task ID, which is serialized under the JSON key "id".
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaskRewardRequest(
    @SerialName("id")
    val taskId: String
)
