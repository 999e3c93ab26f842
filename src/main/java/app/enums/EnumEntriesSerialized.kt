/*
 * Serialized form of an enum entries list that keeps only the enum class; on reading, readResolve
 * rebuilds the list from that class's constants.
 */
package app.enums

import java.io.Serializable
import serialization.support.SerializationSupport

internal class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any {
        return SerializationSupport.createEnumEntries(enumClass.enumConstants)
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
