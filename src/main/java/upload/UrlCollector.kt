/*
 * Adds each successful upload URL to a shared list and count, reports progress after each one, and
 * passes the full list once every file has succeeded; a set finished flag drops later results.
 */
package upload

import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordListCallback
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordProgressCallback
import kotlin.jvm.internal.Ref

class UrlCollector(
    val finished: Ref.BooleanRef,
    val urls: java.util.ArrayList<String>,
    val counter: Ref.IntRef,
    val onProgress: VoiceRecordProgressCallback,
    val files: List<*>,
    val onAllUploaded: VoiceRecordListCallback,
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (finished.element) return
        urls.add(url)
        counter.element++
        onProgress(counter.element, files.size)
        // Example: with 3 files the third URL triggers onAllUploaded; URLs keep arrival order.
        if (counter.element == files.size) onAllUploaded(urls)
    }
}
