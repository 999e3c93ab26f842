/*
 * Measures and empties the internal and external cache directories as a pair. A null external
 * directory counts as empty for both.
 */
package cache

import android.content.Context
import java.io.File

/**
 * The app's cache: the internal and external cache directories. Returns the total size as text,
 * e.g. "0KB", "12.5KB", "3.2MB" (the settings screen shows "0KB" after a clear).
 */
fun calculateCacheSize(context: Context): String {
    val bytes = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
    return formatSize(bytes)
}

/**
 * Deletes everything inside the app's cache directories, keeping the directories themselves.
 * Returns false if anything could not be deleted.
 */
fun clearAllCache(context: Context): Boolean {
    val internal = deleteContents(context.cacheDir)
    val external = deleteContents(context.externalCacheDir)
    return internal && external
}

private fun folderSize(dir: File?): Long {
    if (dir == null || !dir.exists()) return 0L
    // Walks every subfolder but sums only regular files, so directory entries add nothing.
    return dir.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}

private fun deleteContents(dir: File?): Boolean {
    // A null directory, or one that cannot be listed, has nothing to delete and counts as success.
    val files = dir?.listFiles() ?: return true
    // map runs before all, so every entry's delete is attempted even after an earlier one fails.
    return files.map { it.deleteRecursively() }.all { it }
}

private fun formatSize(bytes: Long): String {
    val kb = bytes / 1024.0
    // Anything under 1024 bytes shows as "0KB". For example, 12800 bytes is 12.5 KB and shows
    // "12.5KB", while 3355443 bytes is 3276.8 KB and shows "3.2MB".
    if (kb < 1) return "0KB"
    if (kb < 1024) return String.format("%.1fKB", kb)
    val mb = kb / 1024.0
    if (mb < 1024) return String.format("%.1fMB", mb)
    return String.format("%.1fGB", mb / 1024.0)
}
