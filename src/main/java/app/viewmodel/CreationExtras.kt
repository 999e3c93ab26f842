/*
 * Typed key-value store over an insertion-ordered map shared with subclasses; Empty returns null
 * for every key without reading the map.
 */
package app.viewmodel

abstract class CreationExtras internal constructor() {
    val map = LinkedHashMap<Key<*>, Any?>()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
