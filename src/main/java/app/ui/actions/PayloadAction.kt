/*
 * Zero-argument function object dispatched on kind like the other actions, except that several
 * branches return a computed value instead of Unit. These values are the photo upload result, a
 * built descriptor, a load-more decision for a list and a name-to-index map. The remaining
 * branches forward payloads to view models or callbacks. target and payload are cast per kind, so
 * pairing the wrong objects with a kind fails with ClassCastException on invoke.
 */
package app.ui.actions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.CancelReasonType
import com.ixvera.globalchat.data.model.FeedbackType
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import com.ixvera.globalchat.feature.certification.ui.handlePhotoUploadAction
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import com.ixvera.globalchat.feature.profile.viewmodel.ProfileViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaUiState
import android.content.Context
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor

class PayloadAction(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> (target as Function1<String, Unit>).invoke((payload as CancelReasonType).id)
            1 -> (target as FeedbackViewModel).selectFeedbackType((payload as FeedbackType).id)
            2 -> {
                val viewModel = target as DomesticCertificationViewModel
                val onBack = payload as Function0<Unit>
                // Returns whatever handlePhotoUploadAction produces rather than Unit.
                return handlePhotoUploadAction(viewModel, onBack)
            }
            3 -> {
                val enumValues = (target as ga.d0_2).a
                // The descriptor is created with the payload string and the count of values, then
                // receives each value's name in the same order before being returned.
                val descriptor: ga.s1_2 = ga.c0_2(payload as String, enumValues.size)
                enumValues.forEach { value ->
                    descriptor.j(value.name, false)
                }
                return descriptor
            }
            4 -> {
                // True when the list is scrolled near its end and more items can be loaded
                val listState = target as LazyListState
                val lastVisibleIndex = z8.z_2.h0(listState.layoutInfo.visibleItemsInfo)?.index ?: -1
                // Example: with 20 items, a last visible index of 17 or more counts as near the
                // end (20 - 3 = 17); the result is true only if no load is running and hasMore is
                // set, and an index of -1 always gives false.
                return lastVisibleIndex >= 0 &&
                    lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 3 &&
                    !(payload as State<WeldeLiaUiState>).value.isLoadingMore &&
                    (payload as State<WeldeLiaUiState>).value.hasMore
            }
            5 -> {
                // Maps alternative names, and lowercased element names when case-insensitive, to element indices
                val names = LinkedHashMap<String, Int>()
                val serializerName = payload as ha.b_2
                val serialDescriptor = target as SerialDescriptor
                val isCaseInsensitive = serializerName.a.m && serialDescriptor.kind == ea.i_2.b_2.a
                ia.p_2.d(serializerName, serialDescriptor)
                val elementsCount = serialDescriptor.elementsCount
                for (index in 0 until elementsCount) {
                    val annotation = z8.z_2.q0(
                        serialDescriptor.getElementAnnotations(index).filterIsInstance<ha.p_2>(),
                    ) as ha.p_2?
                    if (annotation != null) {
                        // Every alternative name in the element's annotation is registered for
                        // that element's index.
                        annotation.names.forEach { name ->
                            val keyName = if (isCaseInsensitive) name.lowercase(Locale.ROOT) else name
                            ia.p_2.a(names, serialDescriptor, keyName, index)
                        }
                    }
                    // The element's own name is added only in case-insensitive mode; Locale.ROOT
                    // keeps the lowercasing independent of the device locale.
                    val elementName = if (isCaseInsensitive) {
                        serialDescriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else {
                        null
                    }
                    if (elementName != null) {
                        ia.p_2.a(names, serialDescriptor, elementName, index)
                    }
                }
                // An empty result is returned as emptyMap() rather than the empty LinkedHashMap.
                return names.ifEmpty { emptyMap<String, Int>() }
            }
            6 -> (target as BindPhoneViewModel).submitBindPhone(payload as Context)
            7 -> {
                val viewModel = target as VoiceSquareViewModel
                // The post menu is hidden before the share view is shown.
                viewModel.hidePostMenu()
                viewModel.showWeldeLiaShare(payload as WeldeLia)
            }
            else -> {
                (target as ProfileViewModel).hideGiftPanel()
                (payload as Function0<Unit>).invoke()
            }
        }
        return Unit
    }
}
