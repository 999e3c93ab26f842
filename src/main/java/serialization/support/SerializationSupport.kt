/*
 * Groups static helpers in a companion object so that Java can call them as static members. The
 * helpers check that a serializer is paired with the JSON format, build an enum serializer from a
 * constant array, and create lazy values. They also read a 33-bit timestamp from a packet buffer
 * and attach a back-press dispatcher owner to a view as a tag. The helpers share no state with
 * each other, and none of them reads the two mutable companion fields.
 */
package serialization.support

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import app.enums.EnumEntriesList
import com.ixvera.globalchat.R
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

open class SerializationSupport {

    companion object {
        @JvmField
        var appContext: Context? = null

        /**
         * A nullable Boolean with three states, where null means the flag has not been set.
         */
        @JvmField
        var flag: Boolean? = null

        /**
         * Throws IllegalStateException unless encoder is a JsonEncoder.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if (!(encoder is JsonEncoder)) {
                throw IllegalStateException(

                    "This serializer can be used only with Json format." +

                            "Expected Encoder to be JsonEncoder, got ${encoder::class}")

            }

        }

        /**
         * Returns the same decoder cast to JsonDecoder so the caller can use JSON-only reads; any
         * other decoder throws IllegalStateException.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): JsonDecoder {

            val jsonDecoder = decoder as? JsonDecoder

            if (jsonDecoder != null) {

                return jsonDecoder

            }

            throw IllegalStateException(

                "This serializer can be used only with Json format." +

                        "Expected Decoder to be JsonDecoder, got ${decoder::class}")

        }

        /**
         * Throws a NullPointerException carrying the caller's message when value is null, and
         * otherwise returns with no effect.
         */
        @JvmStatic
        fun requireNonNullArg(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // The enum serializer built on the public descriptor API: one object element per
        // constant, and each value is written and read as its index in values.
        @OptIn(InternalSerializationApi::class)
        @JvmStatic
        fun <T : Enum<T>> createEnumSerializer(name: String, values: Array<T>): KSerializer<T> =

            object : KSerializer<T> {
                // Each descriptor element sits at the same position as its constant in values, so
                // serialize and deserialize can share one index.
                override val descriptor: SerialDescriptor = buildSerialDescriptor(name, SerialKind.ENUM) {
                    values.forEach { element(it.name, buildSerialDescriptor("$name.${it.name}", StructureKind.OBJECT)) }
                }

                override fun serialize(encoder: Encoder, value: T) = encoder.encodeEnum(descriptor, values.indexOf(value))

                // If decodeEnum returns an index outside values, the array access throws.
                override fun deserialize(decoder: Decoder): T = values[decoder.decodeEnum(descriptor)]
            }

        @JvmStatic
        fun <T : Enum<T>> createEnumEntries(entries: Array<T>): List<T> =

            EnumEntriesList(entries)

        // Picks the lazy implementation by the mode's ordinal.
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =

            when (mode.ordinal) {

                // Ordinal 0 is SYNCHRONIZED, which is also the mode lazy uses when none is given.
                0 -> lazy(initializer)

                // Ordinals 1 and 2 take the publication-safe and the unsynchronized lazy; any
                // other ordinal throws NoWhenBranchMatchedException.
                1 -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)

                2 -> lazy(LazyThreadSafetyMode.NONE, initializer)

                else -> throw NoWhenBranchMatchedException()

            }

        @JvmStatic
        fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> =

            lazy(initializer)

        // Returns the 33-bit value from the packet's adaptation field, or the unset value.
        @JvmStatic
        fun readTimestampOrUnset(data: ParsableByteArray, start: Int, expectedId: Int): Long {

            // Reading starts at start whatever the buffer's earlier position was, and each read
            // below moves the position forward.
            data.setPosition(start)

            // Five bytes cover the 4-byte header word plus the first length byte that the checks
            // below may read.
            if (data.bytesLeft() < 5) {

                // C.TIME_UNSET (Long.MIN_VALUE + 1) is the value returned for every rejection.
                return C.TIME_UNSET

            }

            val h = data.readInt()

            // The packet is rejected if bit 23 of the header word (mask 0x800000) is set.
            if ((h and 8388608) != 0) {

                return C.TIME_UNSET

            }

            // Bits 8 to 20 of the header word are masked with 0x1FFF00 and shifted down, and they
            // must equal expectedId. For example, a word of 0x47010030 gives 0x100, so an
            // expectedId of 256 matches.
            return if (((2096896 and h) shr 8) != expectedId) {

                C.TIME_UNSET

            } else if ((h and 32) == 0 || data.readUnsignedByte() < 7 || data.bytesLeft() < 7 || (data.readUnsignedByte() and 16) != 16) {

                C.TIME_UNSET

            } else {

                // The first four bytes supply 32 bits and the top bit of the fifth byte adds one
                // more, making 33 in all; if all these bytes are 0xFF, the result is 2^33 − 1 =
                // 8589934591.
                val bytes = ByteArray(6)

                data.readBytes(bytes, 0, 6)

                (bytes[0].toLong() and 255) shl 25 or ((bytes[1].toLong() and 255) shl 17) or ((bytes[2].toLong() and 255) shl 9) or

                        ((bytes[3].toLong() and 255) shl 1) or ((bytes[4].toLong() and 255) shr 7)

            }

        }

        @JvmStatic
        fun setOnBackPressedDispatcherOwner(view: View, owner: OnBackPressedDispatcherOwner) {

            // Stores owner as this view's tag under the dispatcher-owner id and replaces any
            // earlier value there; reading that tag id from the view returns it.
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)

        }

    }

    fun a() {}

    fun b() {}

}
