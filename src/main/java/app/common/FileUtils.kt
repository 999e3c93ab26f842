/*
 * File-system helpers for the cache classes: recursive deletion, recursive size totals, and
 * human-readable size formatting.
 */
package app.common

import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FileUtils {
    fun formatSize(size: Long): String {
        if (size <= 0) return "0KB"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Takes the base-1024 logarithm to choose the unit. For example, 1536 gives 1.06, which
        // truncates to 1, so 1536/1024 prints "1.5KB"; 500 gives 0 and prints "500B".
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#.##").format(size / 1024.0.pow(digitGroups.toDouble())) + units[digitGroups]
    }

    /**
     * Children are deleted before their directory because delete fails on a non-empty directory.
     * The first child that fails stops the walk and returns false.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file == null) return false
        if (file.isDirectory) {
            val children = file.list()
            if (children != null) {
                for (child in children) {
                    if (!deleteRecursively(File(file, child))) {
                        return false
                    }
                }
            }
        }
        return file.delete()
    }

    /**
     * Sums the lengths of regular files below file, recursing into subdirectories. A plain file
     * passed in gives 0 because listFiles returns null for it, and an exception keeps the partial
     * sum.
     */
    fun calculateSize(file: File): Long {
        var size: Long = 0
        try {
            file.listFiles()?.forEach {
                size += if (it.isDirectory) calculateSize(it) else it.length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }
}
