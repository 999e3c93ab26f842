/*
 * Forwards picked image URIs or edited text to the view model, choosing by caseIndex.
 */
package feature.square.ui

import android.net.Uri
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel

class VoiceRecordHandler(
    val viewModel: VoiceRecordViewModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * An empty URI list is dropped, so addImages is called only with images; any index other than
     * 0 updates the text.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Unit = if (caseIndex == 0) {
        (p1 as List<Uri>).let { if (it.isNotEmpty()) viewModel.addImages(it) }
    } else {
        viewModel.updateTextContent((p1 as String))
    }
}
