/*
 * Uploads local files and content Uris to OSS object storage and reports the result through
 * callbacks, never through return values. Every path first checks that OssHolder has both a client
 * and a config, then builds a unique object key and sends an asynchronous put request. On success
 * it joins the config domain and the key into the public URL. The uploaded file is deleted on
 * either outcome. Uri uploads first copy the content into a cache temp file, and uploadAll runs
 * one such upload per Uri and gathers their URLs.
 */
package com.ixvera.globalchat.core.upload

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import upload.FileType
import upload.OssHolder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileUploadManager(private val context: Context) {
    companion object {
        fun uploadFile(
            file: File,
            fileType: FileType,
            onProgress: ((Float) -> Unit)? = null,
            onUploaded: (String) -> Unit,
            onFailed: (String) -> Unit
        ) {
            // Only synchronous failures, such as a missing bucket or client, are caught here and
            // sent to onFailed. Failures inside the async callbacks arrive later, outside this
            // try.
            try {
                if (OssHolder.client == null || OssHolder.config == null) {
                    onFailed("OSS not initialized")
                    return
                }
                if (!file.exists()) {
                    onFailed("File does not exist")
                    return
                }
                // The key is "<folder>/<yyyy-MM-dd>/<millis>-<uuid>.<ext>", one per upload.
                val objectKey = buildObjectKey(file.name, fileType)
                val request = PutObjectRequest(
                    OssHolder.config?.bucket ?: error("OSS配置未初始化"),
                    objectKey,
                    file.absolutePath
                ).apply {
                    progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
                        val progress = if (totalSize > 0) currentSize.toFloat() / totalSize else 0f
                        onProgress?.invoke(progress)
                    }
                }

                (OssHolder.client ?: throw IllegalStateException("OSS未初始化，请先调用init()方法"))
                    .asyncPutObject(request, object :
                    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                        request: PutObjectRequest,
                        result: PutObjectResult
                    ) {
                        val url = "${
                            OssHolder.config?.domain ?: error("OSS配置未初始化")}/$objectKey"
                        // The caller's file is deleted after both success and failure, so callers
                        // must not reuse it.
                        onUploaded(url)
                        //清理
                        file.delete()
                    }

                    override fun onFailure(
                        request: PutObjectRequest,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // A client exception whose message is null falls through to the service
                        // exception's raw message.
                        val errorMessage = clientException?.message
                            ?: serviceException?.rawMessage
                            ?: "Upload failed"
                        onFailed(errorMessage)
                        //清理
                        file.delete()
                    }
                })
            } catch (e: Exception) {
                onFailed("Upload exception: ${e.message}")
            }
        }

        private fun buildObjectKey(originalName: String, type: FileType): String {
            // Locale.US keeps the date digits ASCII whatever the device locale is.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            val timestamp = System.currentTimeMillis()
            // "a.png" gives "png", while a name without a dot, such as "a", falls back to "jpg".
            val ext = originalName.substringAfterLast('.', "jpg")
            return "${type.folder}/$date/$timestamp-${java.util.UUID.randomUUID()}.$ext"
        }
    }

    /**
     * 统一入口：直接使用 Uri 上传，无需手动拷贝到临时文件
     * 这里先拷贝到临时文件，然后上传，上传完删除临时文件。
     */
    fun uploadUri(
        uri: Uri,
        fileType: FileType,
        onProgress: ((Float) -> Unit)? = null,
        onUploaded: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        try {
            if (OssHolder.client == null || OssHolder.config == null) {
                onFailed("OSS not initialized")
                return
            }

            // 1. 将 Uri 内容拷贝到临时文件
            val tempFile = copyToTempFile(uri)
            // createTempFile has just created the file, so this check only guards against its
            // removal in between.
            if (!tempFile.exists()) {
                onFailed("File does not exist")
                return
            }

            // 2. 上传临时文件
            val objectKey = buildObjectKey(tempFile.name, fileType)
            val request = PutObjectRequest(
                OssHolder.config?.bucket ?: error("OSS配置未初始化"),
                objectKey,
                tempFile.absolutePath
            ).apply {
                progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
                    val progress = if (totalSize > 0) currentSize.toFloat() / totalSize else 0f
                    onProgress?.invoke(progress)
                }
            }

            (OssHolder.client ?: throw IllegalStateException("OSS未初始化，请先调用init()方法"))
                .asyncPutObject(request, UploadCallback(tempFile, objectKey, onUploaded, onFailed))

        } catch (e: Exception) {
            onFailed("Upload exception: ${e.message}")
        }
    }

    /**
     * The temp file's suffix chosen here becomes the object key's extension, because
     * buildObjectKey reads it back from the temp file name.
     */
    @Throws(IOException::class)
    private fun copyToTempFile(uri: Uri): File {
        // A null stream becomes an exception, which uploadUri's catch reports as "Upload
        // exception: Unable to open file".
        val inputStream: InputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Unable to open file")

        // 决定后缀：优先用 URI 路径里的；再不行用 MIME 映射
        val fromPath = uri.path?.substringAfterLast('.', "").orEmpty()
        // A path such as "/x/voice.m4a" yields "m4a" and is used. A path with no dot, or a suffix
        // longer than 4 characters, falls back to the MIME type.
        val ext = if (fromPath.isNotEmpty() && fromPath.length <= 4) {
            fromPath  // m4a/mp3/wav/aac/mp4...
        } else {
            val mime = context.contentResolver.getType(uri)
            when {
                mime == null -> "dat"
                mime.startsWith("image/") -> when (mime.removePrefix("image/")) {
                    "jpeg" -> "jpg"; "png" -> "png"; "webp" -> "webp"; "gif" -> "gif"
                    else -> "jpg"
                }
                mime.startsWith("audio/") -> when (mime.removePrefix("audio/")) {
                    "mpeg" -> "mp3"; "aac" -> "aac"; "wav" -> "wav"; else -> "m4a"
                }
                mime.startsWith("video/") -> when (mime.removePrefix("video/")) {
                    "mp4" -> "mp4"; "3gpp" -> "3gp"; "avi" -> "avi"; "mpeg" -> "mpeg"
                    else -> "mp4"
                }
                else -> "dat"
            }
        }

        val tempFile = File.createTempFile("upload_", ".$ext", context.cacheDir)
        // use closes both streams even if the copy throws.
        inputStream.use { input -> tempFile.outputStream().use { output -> input.copyTo(output) } }
        return tempFile
    }

    /**
     * 多文件上传（Uri 版本）
     * @param uris   待上传的 Uri 列表
     * @param onTotal (completed, total) -> Unit  进度：已完成数 / 总数
     * @param onAllSuccess (List<String>) -> Unit  全部成功，返回成功 URL 列表
     * @param onAnyFail    (String)    -> Unit  任一失败回调（默认跟随单次 uploadUri）
     */
    fun uploadAll(
        uris: ArrayList<Uri>,
        onTotal: ((done:Int, total:Int) -> Unit)? = null,
        onAllSuccess: (List<String>) -> Unit,
        onAnyFail: (String) -> Unit
    ) {
        // Every Uri in a batch goes to the PHOTO folder.
        val fileType = FileType.PHOTO
        // An empty list succeeds at once with an empty list, and onTotal is never called.
        if (uris.isEmpty()) { onAllSuccess(emptyList()); return }

        // URLs are stored by input index, so the final list keeps the order of the uris even when
        // uploads finish out of order.
        val results = arrayOfNulls<String>(uris.size)
        val done = java.util.concurrent.atomic.AtomicInteger()
        var failed = false

        // Because uploadUri reports early errors synchronously, a failure can set failed before
        // later Uris are started, and those are then skipped.
        uris.forEachIndexed { index, uri ->
            if (failed) return@forEachIndexed

            // 单个任务执行
            uploadUri(
                uri = uri,
                fileType = fileType,            // 默认图片；如需区分，按 uri 判断类型
                onProgress = null,            // 多文件不逐个回调，统一在上层
                onUploaded = { url ->
                    results[index] = url
                    val count = done.incrementAndGet()
                    onTotal?.invoke(count, uris.size)
                    if (count == uris.size) onAllSuccess(results.filterNotNull())
                },
                onFailed = { err ->
                    if (!failed) {
                        // The flag limits onAnyFail to one call. Uploads already in flight keep
                        // running and may still call onTotal. onAllSuccess can no longer fire,
                        // because the failed upload never increments done.
                        failed = true
                        onAnyFail(err)
                    }
                }
            )
        }
}

// region 辅助类
private class UploadCallback(
    private val file: File,
    private val objectKey: String,
    private val onUploaded: (String) -> Unit,
    private val onFailed: (String) -> Unit
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    /**
     * Builds the same domain-plus-key URL as uploadFile, then removes the temp file copied from
     * the Uri.
     */
    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
        val url = "${OssHolder.config?.domain ?: error("OSS配置未初始化")}/$objectKey"
        onUploaded(url)
        file.delete() // 清理临时文件
    }

    override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
        // The error is chosen by which exception is non-null, with a prefix, so a client exception
        // with a null message reads "Client error: null".
        val errorMessage = when {
            clientException != null -> "Client error: ${clientException.message}"
            serviceException != null -> "Server error: ${serviceException.rawMessage}"
            else -> "Upload failed"
        }
        onFailed(errorMessage)
        file.delete() // 清理临时文件
    }
}

}
