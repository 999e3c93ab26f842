package com.ixvera.globalchat.start

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.net.URLConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaRecorder

/** How long the device's player plays every source (AppDriver), and so the length of each. */
const val PLAY_MS = 3_000

/**
 * The device's microphone: Robolectric's recorder, which also writes what it "recorded" to its
 * output file on stop. Every test and the start run with it (src/test/resources/robolectric.properties).
 */
@Implements(MediaRecorder::class)
class RecordingDevice : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(ByteArray(4096) { it.toByte() })
    }
}

/** The device's media reader: a source has the length that the device's player plays it for. */
@Implements(MediaMetadataRetriever::class)
class MediaDevice : ShadowMediaMetadataRetriever() {
    @Implementation
    override fun extractMetadata(keyCode: Int): String? = super.extractMetadata(keyCode)
        ?: PLAY_MS.toString().takeIf { keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION }
}

/**
 * The gallery's side of a picked file, `content://com.ixvera.globalchat.start.files/PATH`: its type
 * and name, as a gallery's provider gives them. Its bytes come through the content resolver
 * (AppDriver.pick registers them): Robolectric's file descriptors need java.io opened to it.
 */
class PickedFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.ixvera.globalchat.start.files"

        fun uri(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.absolutePath).build()
    }

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(uri.path)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            File(uri.path!!).let { addRow(arrayOf(it.name, it.length())) }
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
