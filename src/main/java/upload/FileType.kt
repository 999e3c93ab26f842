/*
 * Four upload kinds, each holding a lowercase folder string that matches its own name.
 */
package upload

/**
 * 上传文件类型
 * folder is the first segment of the OSS object key that FileUploadManager builds.
 */
enum class FileType(val folder: String) {
    AVATAR("avatar"),
    PHOTO("photo"),
    SPEECH("speech"),
    VIDEO("video")
}
