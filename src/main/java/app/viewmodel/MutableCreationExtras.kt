/*
 * Starts with a copy of another extras' entries, then reads values back cast to the key's type and
 * writes them by key; changes here do not alter the source's map.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        return map[key] as? T
    }

    operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
