/*
 * Starts saving a video's cover to snapshotDownloadPath and hands completion to
 * ConvertSnapshotDownloadCallback for messageId.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.tencent.imsdk.v2.V2TIMVideoElem

/**
 * 下载视频封面
 */
internal fun downloadVideoSnapshot(videoElem: V2TIMVideoElem, snapshotDownloadPath: String, viewModel: ChatViewModel, messageId: String) {
    videoElem.downloadSnapshot(snapshotDownloadPath, ConvertSnapshotDownloadCallback(viewModel, messageId, snapshotDownloadPath))
}
