/*
 * Reports completed downloads that this screen started, matched by id, and ignores all others.
 */
package com.ixvera.globalchat.core.ui.components

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.ixvera.globalchat.R

/**
 * Receives DownloadManager's DOWNLOAD_COMPLETE: a download whose id is in [pendingDownloadIds]
 * (one started by the media viewers) is taken out of the set and reported as saved.
 */
class DownloadCompleteReceiver(private val pendingDownloadIds: MutableSet<Long>) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with no id extra gives -1, which matches nothing unless -1 was added to the
        // set.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // remove is true only for a tracked id, so other apps' downloads and a repeated broadcast
        // for the same id show no toast.
        if (pendingDownloadIds.remove(id)) {
            Toast.makeText(context, context.getString(R.string.media_download_complete), Toast.LENGTH_SHORT).show()
        }
    }
}
