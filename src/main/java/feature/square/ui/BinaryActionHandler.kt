/*
 * Callback whose caseIndex picks its behaviour: cases 0 and 1 return Unit, and any other index
 * returns the merged CoroutineContext, so it fits as a fold operation.
 */
package feature.square.ui

import kotlin.coroutines.CoroutineContext

/**
 * 合并的双参数回调：两个空操作回调，以及折叠协程上下文时逐个合并元素
 * （CopyableThreadContextElement 类型的元素以其 copyForChild() 的结果并入）。
 */
class BinaryActionHandler(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> (p1 as List<String>).let { (p2 as Int).let {  index: Int ->  } }
        1 -> (p1 as String).let { (p2 as String).let {  url: String ->  } }
        else -> (p1 as CoroutineContext).let { ctx ->
            (p2 as CoroutineContext.Element).let { element ->
                if (element is kotlinx.coroutines.CopyableThreadContextElement<*>) ctx.plus(element.copyForChild()) else ctx.plus(element)
            }
        }
    }
}
