/*
 * Sends a type string to one of two callbacks, and drops every call while disabled.
 */
package app.message.ui

/**
 * 仅在启用时分发：mutual_like 调用单独的回调，其余类型交给 onOtherType。
 */
class ZallaTiaDispatcher(
    private val enabled: Boolean,
    private val onZallaTia: () -> Unit,
    private val onOtherType: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(type: String) {
        if (!enabled) return
        // The match is exact and case-sensitive, and every other string goes to onOtherType.
        if (type == "mutual_like") {
            onZallaTia()
        } else {
            onOtherType(type)
        }
    }
}
