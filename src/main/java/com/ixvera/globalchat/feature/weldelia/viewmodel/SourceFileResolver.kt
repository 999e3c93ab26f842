package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.content.Context
import android.net.Uri

import app.media.compress.MediaCompressHelper

import java.io.File

/**
 * Resolves the picked image URI to a local file.
 */
class SourceFileResolver(private val context: Context) {

    /**
     * Copies the content behind [imageUri] into a local file.
     */
    suspend fun resolve(imageUri: Uri): File {
        // The result is a temporary local copy, so later steps can compress or delete it without
        // touching the URI's content.
        return MediaCompressHelper.copyUriToTempFile(context, imageUri)
    }
}
