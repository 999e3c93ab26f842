/*
 * Compresses a list of images in one Luban batch into the shared compressed_img cache folder and
 * logs each input/output pair. The returned list always has the input's length. If Luban returns a
 * different count, or anything throws, the untouched input list is returned instead.
 */
package app.media.compress

import android.content.Context
import app.helpers.ApiHelpers
import java.io.File
import top.zibin.luban.Luban

// 批量压缩图片，输出与输入按索引一一对应
suspend fun doCompressImages(files: ArrayList<File>, context: Context): List<File> {
    // Empty input returns early, without touching Luban or creating the cache directory.
    if (files.isEmpty()) return emptyList()

    return try {
        val cacheDir = File(context.cacheDir, "compressed_img").also { it.mkdirs() }

        var result: List<File> = Luban.with(context).load(files).setTargetDir(cacheDir.absolutePath).get()

        // 返回数量与传入数量不一致时无法按索引对应，改用原文件
        if (result.size != files.size) {
            // For example, with three inputs and two outputs, all three originals are returned, so
            // each index still maps to its own file.
            result = files
        }

        // 记录日志
        result.forEachIndexed { index, compressed ->
            val original = files.getOrNull(index)
            if (original != null) {
                MediaCompressHelper.logCompressionResult(
                    "图片[${index + 1}/${files.size}]",
                    original.name,
                    original.length(),
                    compressed.length(),
                    -1L
                )
            }
        }

        result
    } catch (e: Exception) {
        ApiHelpers.logError(
            "compressImages failed: ",
            e.message.toString(),
            "MediaCompressHelper"
        )
        files
    }
}
