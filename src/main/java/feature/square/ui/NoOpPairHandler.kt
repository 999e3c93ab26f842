/*
 * The callbacks only cast their arguments and return Unit; an argument of the wrong type throws
 * ClassCastException.
 */
package feature.square.ui

/** 合并的两个空操作双参数回调：(列表, 索引) 与 (字符串, 布尔值) */
class NoOpPairHandler(val caseIndex: Int) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Unit = when (caseIndex) {
        0 -> (p1 as List<String>).let { (p2 as Int).let {  } }
        else -> (p1 as String).let { (p2 as Boolean).let {  } }
    }
}
