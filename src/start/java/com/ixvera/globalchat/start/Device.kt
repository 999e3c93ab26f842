/*
 * Stands in for device hardware and other apps so that the real app can run whole under
 * Robolectric. Two shadows take over the media recorder and the metadata reader and share PLAY_MS
 * with AppDriver's player, so recorded and played media agree on length. AlipayApp is a binder
 * installed as a package with a bound service, so the Alipay SDK finds an app and gets scripted
 * answers. PickedFiles is the content provider that AppDriver registers and feeds through the
 * content resolver when it answers a gallery.
 */
package com.ixvera.globalchat.start

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.provider.OpenableColumns
import com.alipay.android.app.IAlixPay
import com.alipay.android.app.IRemoteServiceCallback
import java.io.File
import java.net.URLConnection
import org.robolectric.Shadows.shadowOf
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
    /**
     * Runs as the shadow's stop, after Robolectric's own stop handling.
     */
    @Implementation
    override fun stop() {
        super.stop()
        // Writes 4096 bytes counting 0 to 255 and wrapping (byte 300 is 44), so the file has real
        // content with a size that a reader can check.
        File(outputPath).writeBytes(ByteArray(4096) { it.toByte() })
    }
}

/** The device's media reader: a source has the length that the device's player plays it for. */
@Implements(MediaMetadataRetriever::class)
class MediaDevice : ShadowMediaMetadataRetriever() {
    /**
     * Known metadata passes through unchanged. Only a missing duration becomes "3000"; other
     * missing keys stay null.
     */
    @Implementation
    override fun extractMetadata(keyCode: Int): String? = super.extractMetadata(keyCode)
        ?: PLAY_MS.toString().takeIf { keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION }
}

/**
 * The device's Alipay app: the service that the Alipay SDK binds and hands its order to. Its user,
 * one Alipay account, approves every authorization (AuthTask), so the app gets that account's auth
 * code; a payment (PayTask) it answers 4000, failed, as the SDK answers without the app.
 */
class AlipayApp : IAlixPay.Stub() {
    companion object {
        private const val PACKAGE = "com.eg.android.AlipayGphone"
        /**
         * The auth code that every authorization returns.
         */
        const val AUTH_CODE = "alipay-user-1"

        /** Installs the app on the device, its service answering with [AlipayApp]. */
        fun install(application: Application) {
            // Registers a package entry under the Alipay package name, so the SDK's installed-app
            // lookups find it.
            shadowOf(application.packageManager).installPackage(PackageInfo().apply {
                packageName = PACKAGE
                versionName = "10.6.0"
                @Suppress("DEPRECATION")
                versionCode = 999
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
                signatures = arrayOf(Signature(ByteArray(16) { 1 }))
            })
            // Binding an intent with the IAlixPay action and this package returns the new
            // AlipayApp instance as the service.
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                Intent("$PACKAGE.IAlixPay").setPackage(PACKAGE), ComponentName(PACKAGE, "$PACKAGE.AlixPayService"), AlipayApp())
        }
    }

    /**
     * An order naming the account-auth API gets status 9000 and the fixed auth code. Any other
     * order, including an empty one, gets 4000.
     */
    override fun Pay(order: String): String =
        if ("apiname=com.alipay.account.auth" in order) "resultStatus={9000};memo={};result={success=true&result_code=200&auth_code=$AUTH_CODE}"
        else "resultStatus={4000};memo={};result={}"

    /**
     * The remaining calls do nothing and return empty values.
     */
    override fun test() = ""
    override fun registerCallback(callback: IRemoteServiceCallback?) {}
    override fun unregisterCallback(callback: IRemoteServiceCallback?) {}
    override fun prePay(order: String?) = ""
    override fun deployFastConnect() {}
    override fun manager(command: String?) = false
    override fun getVersion() = 0
    /**
     * A null order becomes empty, so it gets the 4000 answer.
     */
    override fun pay02(order: String?, extras: MutableMap<Any?, Any?>?) = Pay(order.orEmpty())
    override fun r03(action: String?, order: String?, extras: MutableMap<Any?, Any?>?) {}
    override fun registerCallback03(callback: IRemoteServiceCallback?, order: String?, extras: MutableMap<Any?, Any?>?) {}
}

/**
 * The gallery's side of a picked file, `content://com.ixvera.globalchat.start.files/PATH`: its type
 * and name, as a gallery's provider gives them. Its bytes come through the content resolver
 * (AppDriver.pick registers them): Robolectric's file descriptors need java.io opened to it.
 */
class PickedFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.ixvera.globalchat.start.files"

        /**
         * The path is the file's absolute path, so query and getType can read it straight back.
         */
        fun uri(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).path(file.absolutePath).build()
    }

    override fun onCreate() = true

    /**
     * Guessed from the file's extension; an unknown extension gives null.
     */
    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(uri.path)

    /**
     * Projection, selection and sort are ignored: the result is always one row holding the file's
     * name and byte length.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            // A missing file still yields a row, with length 0.
            File(uri.path!!).let { addRow(arrayOf(it.name, it.length())) }
        }

    /**
     * Writes are refused: insert gives no address, and delete and update change no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
