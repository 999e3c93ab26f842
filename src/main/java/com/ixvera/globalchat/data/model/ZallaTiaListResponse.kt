/*
 * Serializable response holding a nested ZallaTiaListData and two Ints, each defaulted when
 * absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ZallaTiaListResponse(
    val likeMeList: ZallaTiaListData = ZallaTiaListData(),
    val hideVip: Int = 0,
    val num: Int = 0
)
