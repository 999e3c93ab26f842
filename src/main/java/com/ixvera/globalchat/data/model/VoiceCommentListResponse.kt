/*
 * Holds one page of voice comments together with its paging counts, which are kept as strings.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON that leaves out a key still decodes.
 */
@Serializable
data class VoiceCommentListResponse(
    val records: List<VoiceComment> = emptyList(),
    val total: String = "0",
    val pages: String = "0",
    val current: String = "1",
    val size: String = "10"
)
