package app.improve.basicinfo

// Content type shared by every grid item.
internal val NoOpIndexLookup: (Any?) -> Any? = { null }
