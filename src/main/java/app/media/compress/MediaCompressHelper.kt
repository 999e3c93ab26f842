/*
 * The entry point for media preparation before upload. copyUriToTempFile turns a content Uri into
 * a file in the cache directory, and the suspend compress methods delegate to their bodies, which
 * fall back to the original file. logCompressionResult and formatFileSize only build debug log
 * lines.
 */
package app.media.compress

import android.content.Context
import android.net.Uri
import android.util.Log
import java.io.File
import java.util.Locale

/**
 * 媒体压缩工具：图片（Luban）与视频压缩，以及 Uri 转临时文件。
 * The compress bodies live in CompressImageContinuation.kt, CompressImagesContinuation.kt and
 * CompressVideoContinuation.kt; this object is the entry point their callers use.
 */
object MediaCompressHelper {

    private const val TAG = "MediaCompressHelper"

    /** 将 content Uri 的内容复制到缓存目录下的临时文件 */
    fun copyUriToTempFile(context: Context, uri: Uri): File {
        // The extension is the MIME subtype: for example, image/jpeg gives .jpeg, and an unknown
        // type gives .tmp.
        val ext = context.contentResolver.getType(uri)?.substringAfterLast('/') ?: "tmp"
        // createTempFile adds a random part between prefix and suffix, so names do not collide.
        // The file is not deleted here; the caller owns it.
        val tempFile = File.createTempFile("upload_", ".$ext", context.cacheDir)
        // use closes the stream even when copying throws. A null stream fails with
        // IllegalArgumentException from requireNotNull.
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Cannot open $uri" }
            tempFile.outputStream().use { output -> input.copyTo(output) }
        }
        return tempFile
    }

    /** 压缩单张图片，失败时返回原文件 */
    suspend fun compressImage(file: File, context: Context): File = doCompressImage(file, context)

    /** 批量压缩图片，输出与输入按索引对应 */
    suspend fun compressImages(files: ArrayList<File>, context: Context): List<File> =
        doCompressImages(files, context)

    /** 压缩视频，失败或压缩后更大时返回原文件 */
    suspend fun compressVideo(context: Context, videoFile: File, onProgress: (Float) -> Unit): File =
        doCompressVideo(context, videoFile, onProgress)

    /**
     * 视频转码。No video transcoder library is on the class path, so this reports failure and
     * doCompressVideo uploads the original file.
     */
    fun transcodeVideo(inputPath: String, outputPath: String, onProgress: (Float) -> Unit): Boolean {
        Log.w(TAG, "transcodeVideo: no transcoder available, keeping $inputPath")
        return false
    }

    /** 记录压缩结果；elapsedMs 为 -1 时不记录耗时 */
    fun logCompressionResult(type: String, name: String, originalSize: Long, compressedSize: Long, elapsedMs: Long) {
        // The percentage of the original, by integer division: 300 KB left of 1000 KB gives 30. A
        // zero or negative original reports 100.
        val ratio = if (originalSize > 0) compressedSize * 100 / originalSize else 100
        val time = if (elapsedMs >= 0) " | 耗时: ${elapsedMs}ms" else ""
        Log.d(TAG, "$type 压缩完成 | 文件: $name | 原始: ${formatFileSize(originalSize)} | 压缩后: ${formatFileSize(compressedSize)} ($ratio%)$time")
    }

    /** 格式化文件大小，例如 1.5 MB */
    fun formatFileSize(size: Long): String = when {
        // Uses 1024-based units with two decimals: for example, 1536 bytes gives 1.50 KB and
        // 1048576 gives 1.00 MB. Locale.US keeps the decimal mark a dot.
        size >= 1024L * 1024L -> String.format(Locale.US, "%.2f MB", size / (1024f * 1024f))
        size >= 1024L -> String.format(Locale.US, "%.2f KB", size / 1024f)
        else -> "$size B"
    }
}
