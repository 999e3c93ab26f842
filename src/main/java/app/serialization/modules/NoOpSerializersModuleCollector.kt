package app.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import z8.c0_2

/**
 * Every serializer and deserializer lookup here returns null.
 */
public class NoOpSerializersModuleCollector : SerializersModuleCollector() {
    public val contextualLookup: c0_2 = c0_2.V
    /**
     * The remaining lookup fields all point at the same object as contextualLookup.
     */
    public val serializerLookup: c0_2 = contextualLookup
    public val defaultSerializerLookup: c0_2 = serializerLookup
    public val deserializerLookup: c0_2 = defaultSerializerLookup
    public val defaultDeserializerLookup: c0_2 = deserializerLookup

    public override fun isEmpty(): Boolean = false

    /**
     * Ignores both the class and its type-argument serializers.
     */
    public override fun <T : Any> contextualSerializer(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>? = null

    public override fun <T : Any> polymorphicDefaultSerializer(baseClass: KClass<in T>, value: T): SerializationStrategy<T>? {
        if (!baseClass.isInstance(value)) return null
        return null
    }

    public override fun polymorphicDefaultDeserializer(serializedClassName: String?, baseClass: KClass<*>): DeserializationStrategy<*>? = null

}
