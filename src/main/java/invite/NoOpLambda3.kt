/*
 * Variant 0 casts all three arguments to Int, and any other variant casts them to String. A
 * mismatched or null argument throws.
 */
package invite

/** 只校验参数类型、不做其他处理的空实现 Lambda */
class NoOpLambda3(private val variant: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> { val _p1 = p1 as Int; val _p2 = p2 as Int; val _p3 = p3 as Int; Unit }
            else -> { val _p1 = p1 as String; val _p2 = p2 as String; val _p3 = p3 as String; Unit }
        }
    }
}
