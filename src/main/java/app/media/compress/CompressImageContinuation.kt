/*
 * Compresses one image with Luban into a compressed_img folder under the app cache and returns the
 * result. If Luban yields nothing, a missing file or an empty file, the input file is returned
 * instead. If anything throws, the error is logged and the input file is returned as well.
 */
package app.media.compress

import android.content.Context
import app.helpers.ApiHelpers
import java.io.File
import top.zibin.luban.Luban

/**
 * 压缩单张图片，压缩结果无效或压缩失败时返回原文件
 */
suspend fun doCompressImage(file: File, context: Context): File {
    var compressedFile = file
    try {
        val originalSize = file.length()
        val cacheDir = File(context.cacheDir, "compressed_img")
        // 确保缓存目录存在
        cacheDir.mkdirs()

        // Only the first output of get() is used. A null result falls through to the original file
        // on the next line.
        val source = Luban.with(context).load(file).setTargetDir(cacheDir.absolutePath).get().firstOrNull()
        val resultFile = source?.let {
            if (it.exists() && it.length() > 0) it else null
        } ?: file

        val compressedSize = resultFile.length()
        // The last argument takes the elapsed time on the video path. Images pass -1L because they
        // are not timed.
        MediaCompressHelper.logCompressionResult(
            "图片",
            file.name,
            originalSize,
            compressedSize,
            -1L
        )
        // This assignment runs only after logging finishes, so an exception anywhere above leaves
        // the original file as the return value.
        compressedFile = resultFile
    } catch (e: Exception) {
        ApiHelpers.logError(
            "compressImage failed: ",
            e.message.toString(),
            "MediaCompressHelper"
        )
        // 压缩失败时返回原文件
    }
    return compressedFile
}
