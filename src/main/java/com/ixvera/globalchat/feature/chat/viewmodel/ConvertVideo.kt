/*
 * Starts saving a video to downloadPath. coverPath is a shared mutable holder passed on to the
 * callback, which reads it only when the download completes.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.tencent.imsdk.v2.V2TIMVideoElem
import kotlin.jvm.internal.Ref

/**
 * 下载视频
 */
internal fun downloadVideo(videoElem: V2TIMVideoElem, downloadPath: String, viewModel: ChatViewModel, messageId: String, coverPath: Ref.ObjectRef<String>) {
    videoElem.downloadVideo(downloadPath, ConvertVideoDownloadCallback(viewModel, messageId, downloadPath, coverPath))
}
