/*
 * Serializes a Double as a primitive by passing it straight to the encoder and reading it back
 * with decodeDouble, so formats treat it like the built-in Double serializer.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DoubleSerializer : KSerializer<Double> {

    // Primitive descriptor named "kotlin.Double" of kind DOUBLE
    override val descriptor: SerialDescriptor = Double.serializer().descriptor

    override fun deserialize(
        decoder: Decoder
    ): Double {

        // How the number is parsed, and what happens on malformed input, depends on the decoder's
        // format.
        return decoder.decodeDouble()
    }

    override fun serialize(
        encoder: Encoder,
        value: Double
    ) {

        encoder.encodeDouble(value)
    }
}
