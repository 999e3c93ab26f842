package com.ixvera.globalchat.core.audio

import android.media.MediaMetadataRetriever
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches durations in whole seconds per url and merges concurrent lookups of the same url into one
 * background load.
 */
@Singleton
class AudioDurationManager @Inject constructor() {
    private val durationCache = ConcurrentHashMap<String, Int>()
    private val pendingJobs = ConcurrentHashMap<String, Job>()
    private val pendingCallbacks = ConcurrentHashMap<String, MutableList<(Int?, Exception?) -> Unit>>()

    fun getCachedDuration(url: String?): Int? {
        return if (url.isNullOrEmpty()) null else durationCache[url]
    }

    fun getDuration(
        url: String?,
        callback: (Int?, Exception?) -> Unit
    ) {
        if (url.isNullOrEmpty()) {
            callback(null, IllegalArgumentException("url is null"))
            return
        }
        durationCache[url]?.let {
            callback(it, null)
            return
        }
        // A load already running for this url will also serve the new callback
        synchronized(pendingCallbacks) {
            // Registering before the job check ensures a caller arriving mid-load is served by
            // that load's result.
            pendingCallbacks.getOrPut(url) { mutableListOf() }.add(callback)
            if (pendingJobs.containsKey(url)) return
            // Stored under the same lock, so a second caller joins this load and the load's own
            // removal can't come before it.
            pendingJobs[url] = CoroutineScope(Dispatchers.IO).launch {
                loadDuration(url)
            }
        }
    }

    private suspend fun notifyCallbacks(
        url: String,
        duration: Int?,
        error: Exception?
    ) {
        // Taking the list under the registration lock delivers each callback at most once. The
        // job entry goes with it, so a caller arriving after this starts a load of its own.
        val callbacks = synchronized(pendingCallbacks) {
            pendingJobs.remove(url)
            pendingCallbacks.remove(url)
        } ?: return
        // Callbacks always run on the main thread, even when the load's timeout has just passed:
        // they are already taken from the map, so no later notify would reach them.
        withContext(NonCancellable + Dispatchers.Main) {
            callbacks.forEach { it(duration, error) }
        }
    }

    private suspend fun loadDuration(url: String) {
        var retriever: MediaMetadataRetriever? = null
        try {
            withTimeout(10_000) {
                retriever = MediaMetadataRetriever().apply { setDataSource(url) }
                val durationMs = retriever?.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION
                )?.toLongOrNull() ?: 0L
                // Integer division truncates: 2999 ms gives 2. Missing or non-numeric metadata
                // gives 0.
                val durationSeconds = (durationMs / 1000).toInt()
                // Only successes are cached, so a failed url is retried on the next call.
                durationCache[url] = durationSeconds
                notifyCallbacks(url, durationSeconds, null)
            }
        } catch (e: TimeoutCancellationException) {
            notifyCallbacks(url, null, Exception("Timeout while getting audio duration"))
        } catch (e: Exception) {
            notifyCallbacks(url, null, e)
        } finally {
            // Release errors are swallowed so the pending job entry is always cleared, unless a
            // newer load already holds it.
            try {
                retriever?.release()
            } catch (_: Exception) {
            }
            pendingJobs.remove(url, currentCoroutineContext().job)
        }
    }

    companion object
}
