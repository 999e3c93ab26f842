/*
 * Groups access key fields, a security token, bucket and domain into one serializable value.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * requestId and expiration default to null, so input lacking them still decodes.
 */
@Serializable
data class OssConfig(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val bucket: String,
    val domain: String,
    val requestId: String? = null,
    val expiration: String? = null
)
