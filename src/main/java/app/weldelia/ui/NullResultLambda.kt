package app.weldelia.ui

// Content type for every list item: no specific type.
internal object NullResultLambda : (Any) -> Any? {
    /**
     * Null for every item, so all rows share one default content type.
     */
    override fun invoke(item: Any): Any? {
        return null
    }
}
