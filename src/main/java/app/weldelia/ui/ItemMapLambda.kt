package app.weldelia.ui


// Maps a list index to the key of the item at that index.
private class ItemMapLambda(
    private val keyFactory: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // The index must lie within items, and each item should give a unique key.
        val item = items[index]
        return keyFactory(item)
    }
}
