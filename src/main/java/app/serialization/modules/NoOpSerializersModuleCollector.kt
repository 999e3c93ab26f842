/*
 * Provides a SerializersModuleCollector that finds nothing: the contextual serializer and the
 * polymorphic default serializer and deserializer lookups all return null, whatever they are
 * given. Its five public lookup maps are one shared empty map.
 */
package app.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

public class NoOpSerializersModuleCollector : SerializersModuleCollector() {
    /**
     * Each map below is assigned from the one above, so all five refer to this single empty
     * instance.
     */
    public val contextualLookup: Map<Any?, Nothing> = emptyMap()
    public val serializerLookup: Map<Any?, Nothing> = contextualLookup
    public val defaultSerializerLookup: Map<Any?, Nothing> = serializerLookup
    public val deserializerLookup: Map<Any?, Nothing> = defaultSerializerLookup
    public val defaultDeserializerLookup: Map<Any?, Nothing> = deserializerLookup

    public override fun isEmpty(): Boolean = false

    public override fun <T : Any> contextualSerializer(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? = null

    public override fun <T : Any> polymorphicDefaultSerializer(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        if (!baseClass.isInstance(value)) return null
        return null
    }

    public override fun polymorphicDefaultDeserializer(serializedClassName: String?, baseClass: KClass<*>): DeserializationStrategy<*>? = null

}
