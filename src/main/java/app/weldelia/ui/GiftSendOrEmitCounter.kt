/*
 * Holds two unrelated behaviours chosen by caseIndex. Case 0 sends a gift from the grid and hides
 * the panel. Any other case acts as a CoroutineContext fold step that counts the emission-context
 * elements matching the SafeCollector's collect context. The file-level suppression gives access
 * to the internal SafeCollector and ScopeCoroutine types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.weldelia.ui

import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/** 礼物网格点击 → 发送礼物并收起面板。 */
class GiftSendOrEmitCounter(
    val receiver: Any?,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val gift = p1 as Gift
                val idx = p2 as Int
                (receiver as WeldeLiaDetailViewModel).let {
                    it.sendGift(gift, idx)
                    it.hideGiftPanel()
                }
            }
            else -> {
                // 统计与收集上下文一致的元素；Job 来自其他协程时抛出异常
                val sum = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // left is the collector's element for the same key, or null.
                val left = (receiver as SafeCollector<*>).collectContext[key]
                return if (key === Job) {
                    val collectJob = left as Job?
                    var emissionParentJob: Job? = element as Job
                    // Climbs from the emitting Job through ScopeCoroutine parents and stops at the
                    // collector's Job, at a non-ScopeCoroutine or at the root.
                    while (true) {
                        if (emissionParentJob == null) break
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break
                        emissionParentJob = emissionParentJob.parent
                    }
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job adds to the count only when the collector has one.
                    if (collectJob != null) sum + 1 else sum
                } else {
                    // Non-Job elements must be the identical instance: a different dispatcher, for
                    // example, turns the sum into Int.MIN_VALUE, while a match adds 1.
                    if (element !== left) Int.MIN_VALUE else sum + 1
                }
            }
        }
        return Unit
    }
}
