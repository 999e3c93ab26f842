/*
 * Starts saving a large image to downloadPath and reports the result to
 * ConvertImageDownloadCallback for messageId.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.tencent.imsdk.v2.V2TIMImageElem

/**
 * 下载大图
 */
internal fun downloadLargeImage(largeImage: V2TIMImageElem.V2TIMImage, downloadPath: String, viewModel: ChatViewModel, messageId: String) {
    largeImage.downloadImage(downloadPath, ConvertImageDownloadCallback(downloadPath, viewModel, messageId))
}
