/*
 * Transcodes a video through MediaCompressHelper.transcodeVideo into a timestamp-named MP4 under
 * compressed_video, reporting progress through onProgress. Inputs under 8 MB skip transcoding and
 * report full progress at once. The output replaces the input only when transcoding reports
 * success and produces a non-empty file smaller than the input. In that case the input file is
 * deleted. Every other outcome deletes the output and returns the input.
 */
package app.media.compress

import android.content.Context
import android.util.Log
import java.io.File

suspend fun doCompressVideo(context: Context, videoFile: File, onProgress: (Float) -> Unit): File {
    val cacheDir = File(context.cacheDir, "compressed_video").apply { mkdirs() }
    val outputFile = File(cacheDir, "cv_${System.currentTimeMillis()}.mp4")

    // 小于 8 MB 的视频不压缩
    if (videoFile.length() < 8388608L) {
        Log.d("MediaCompressHelper", "视频体积较小 (${MediaCompressHelper.formatFileSize(videoFile.length())})，跳过压缩直接上传")
        // Reports completion right away, because no transcoding runs on this path.
        onProgress(1f)
        return videoFile
    }

    Log.d("MediaCompressHelper", "视频压缩开始 | 文件: ${videoFile.name} | 原始大小: ${MediaCompressHelper.formatFileSize(videoFile.length())}")
    val videoStartTime = System.currentTimeMillis()

    return try {
        val success = MediaCompressHelper.transcodeVideo(
            videoFile.absolutePath, outputFile.absolutePath, onProgress
        )

        val elapsed = System.currentTimeMillis() - videoStartTime

        // The success flag alone is not enough; the output must also exist and be non-empty.
        if (success && outputFile.exists() && outputFile.length() > 0) {
            // 压缩结果可能反而更大，此时使用原文件
            if (outputFile.length() < videoFile.length()) {
                MediaCompressHelper.logCompressionResult("视频", videoFile.name, videoFile.length(), outputFile.length(), elapsed)
                // Deletes the source video once the smaller copy is kept.
                videoFile.delete()
                outputFile
            } else {
                Log.w("MediaCompressHelper", "视频压缩后更大，放弃压缩 | 耗时: ${elapsed}ms | 压缩后: ${MediaCompressHelper.formatFileSize(outputFile.length())} > 原始: ${MediaCompressHelper.formatFileSize(videoFile.length())}")
                outputFile.delete()
                videoFile
            }
        } else {
            Log.w("MediaCompressHelper", "视频转码失败，使用原始文件 | 耗时: ${elapsed}ms")
            outputFile.delete()
            videoFile
        }
    } catch (e: Exception) {
        Log.e("MediaCompressHelper", "compressVideo failed (${System.currentTimeMillis() - videoStartTime}ms): ${e.message}")
        // Removes any partial output, so a failed run leaves nothing behind in compressed_video.
        outputFile.delete()
        videoFile
    }
}
