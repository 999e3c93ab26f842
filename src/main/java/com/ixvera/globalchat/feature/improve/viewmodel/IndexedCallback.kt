package com.ixvera.globalchat.feature.improve.viewmodel

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel
import ea.e_2
import app.home.screen.MediaViewState

/**
 * 按 index 分派到对应目标的回调
 */
class IndexedCallback(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The index fixes both the target's type and the value's type; a mismatched pair throws
        // ClassCastException at the cast.
        return when (index) {
            0 -> ImproveVoiceViewModel.onStringResult(target as ImproveVoiceViewModel, value as String)
            1 -> {
                val intValue = value as Int
                val descriptor = target as e_2
                // Only this branch returns text, joined with ": "; the other branches return Unit.
                descriptor.f[intValue] + ": " + descriptor.g[intValue].a()
            }
            2 -> {
                val videoUrl = value as String
                (target as MutableState<Any?>).value = MediaViewState.Video(videoUrl)
                Unit
            }
            3 -> {
                val range = value as y8.l_2
                (target as FilterViewModel).updateAgeRange(range)
                Unit
            }
            4 -> {
                val url = value as String
                (target as ImproveAvatarViewModel).selectSystemAvatar(url)
                Unit
            }
            else -> {
                // Every index outside 0 to 4, negatives included, lands here.
                val text = value as String
                (target as ImproveIntroViewModel).updateIntroduction(text)
                Unit
            }
        }
    }
}
