package app.improve.basicinfo

internal class WheelItemLookup(
    private val items: List<Int>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index throw.
        items[index]
        // Every wheel item shares the same (null) content type.
        return null
    }
}
