package app.message.ui

/**
 * 空实现，始终返回 null 的 callback
 */
object NoOpCallback : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so any input, including null, yields null.
     */
    override fun `invoke`(p1: Any?): Any? = null
}
