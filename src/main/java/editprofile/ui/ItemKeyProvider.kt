/*
 * Serves as the contentType lambda for wheel rows, and an index outside values throws.
 */
package editprofile.ui

internal class ItemKeyProvider(private val values: List<Int>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // 仅访问元素，内容类型始终为 null
        values[index]
        return null
    }
}
