/*
 * Turns a target object plus an integer selector into a one-argument function: invoke casts both
 * to the types the selector picks, then forwards the argument to a view model or state holder and
 * returns Unit, except selector 1, which returns label text. Target and value must match the
 * index's types.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel
import kotlinx.serialization.descriptors.SerialDescriptor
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
        return when (index) {
            0 -> {
                (target as ImproveVoiceViewModel).submitDataToServer(value as String)
                Unit
            }
            1 -> {
                val intValue = value as Int
                val descriptor = target as SerialDescriptor
                // Element 2 named "age" whose descriptor's serialName is "kotlin.Int" yields "age:
                // kotlin.Int".
                descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).serialName
            }
            2 -> {
                val videoUrl = value as String
                (target as MutableState<Any?>).value = MediaViewState.VideoPlayer(videoUrl)
                Unit
            }
            3 -> {
                val range = value as Pair<Int, Int>
                (target as FilterViewModel).updateAgeRange(range)
                Unit
            }
            4 -> {
                val url = value as String
                (target as ImproveAvatarViewModel).selectSystemAvatar(url)
                Unit
            }
            else -> {
                // Every index outside 0–4, negatives included, lands here.
                val text = value as String
                (target as ImproveIntroViewModel).updateIntroduction(text)
                Unit
            }
        }
    }
}
