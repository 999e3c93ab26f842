/*
 * Serializable record of three integer codes and seven optional strings; every property has a
 * default, so absent keys decode as 0 or null.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CertificationInfo(
    val realType:Int = 0,
    val auditStatus:Int = 0,
    val certificationType: Int = 0,
    val cardNum: String? = null,
    val nationalImg:String? = null,
    val portraitImg:String? = null,
    val realName:String? = null,
    val birthday:String? = null,
    val validity:String? = null,
)
