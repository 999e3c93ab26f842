package app.weldelia.ui

// Maps a list index to the content type of the item at that index.
private class ItemIndexLambda(
    private val nullLambda: NullResultLambda,
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * The content type is always null, whatever item sits at the index.
     */
    override fun invoke(index: Int): Any? {
        return nullLambda(items[index])
    }
}
