/*
 * Declares the lookups a serializers module collector must answer: a contextual serializer for a
 * class, a polymorphic default serializer for a value, and a default deserializer for a serialized
 * class name. It also declares an emptiness check, and each lookup's result is nullable.
 */
package app.serialization.modules

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

public abstract class SerializersModuleCollector {
    public abstract fun <T : Any> contextualSerializer(kClass: KClass<T>, typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<T>?
    public abstract fun isEmpty(): Boolean
    public abstract fun polymorphicDefaultDeserializer(serializedClassName: String?, baseClass: KClass<*>): DeserializationStrategy<*>?
    public abstract fun <T : Any> polymorphicDefaultSerializer(baseClass: KClass<in T>, value: T): SerializationStrategy<T>?
}
