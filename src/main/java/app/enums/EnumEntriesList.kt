/*
 * Exposes an enum's constants as a read-only list indexed by ordinal. When serialized, it is
 * replaced by an EnumEntriesSerialized holding the same array.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val elements: Array<T>) : AbstractList<T>(), Serializable {
    private fun writeReplace(): Any = EnumEntriesSerialized<T>(elements)

    override operator fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return elements.getOrNull(ordinal) == element
    }

    override operator fun get(index: Int): T {
        if (index < 0 || index >= elements.size) throw IndexOutOfBoundsException("index: $index, size: ${elements.size}")
        return elements[index]
    }

    override val size get() = elements.size

    /**
     * Looks only at the slot at the element's ordinal, which relies on the array being in ordinal
     * order. If that slot holds a different value, the result is -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (elements.getOrNull(ordinal) == element)
            return ordinal
        else
            return -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
