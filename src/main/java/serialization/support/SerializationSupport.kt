package serialization.support

import app.text.e0_2
import android.content.Context
import android.view.View
import androidx.core.view.o0_2
import receiver.b0_2
import com.ixvera.globalchat.R
import app.ui.v
import ha.g_2
import ha.k_2
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class SerializationSupport : o0_2, e0_2 {

    companion object {
        @JvmField
        var appContext: Context? = null

        @JvmField
        var flag: Boolean? = null

        /**
         * Throws IllegalStateException unless encoder is a k_2.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            if (!(encoder is k_2)) {
                throw IllegalStateException(

                    "This serializer can be used only with Json format." +

                            "Expected Encoder to be JsonEncoder, got ${encoder::class}")

            }

        }

        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): g_2 {

            // as? gives null for any other decoder type, which falls through to the throw below.
            val jsonDecoder = decoder as? g_2

            if (jsonDecoder != null) {

                return jsonDecoder

            }

            throw IllegalStateException(

                "This serializer can be used only with Json format." +

                        "Expected Decoder to be JsonDecoder, got ${decoder::class}")

        }

        @JvmStatic
        fun requireNonNullArg(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun <T : Enum<T>> createEnumSerializer(name: String, values: Array<T>): ga.d0_2<T> =

            ga.d0_2(name, values)

        @JvmStatic
        fun <T : Enum<T>> createEnumEntries(entries: Array<T>): f9.b_2<T> =

            f9.b_2(entries)

        // Picks the lazy implementation by the mode's ordinal.
        @JvmStatic
        fun <T> createLazy(mode: y8.j_2, initializer: () -> T): y8.i_2<T> =

            when (mode.ordinal) {

                0 -> y8.q_2(initializer)

                // Ordinals 1 and 2 receive the initializer and marker through fields; any other
                // ordinal throws aa.g0_2.
                1 -> y8.p_2<T>(0).also {
                    it.V = initializer
                    it.W = y8.z_2.a
                }

                2 -> y8.d0_2<T>().also {
                    it.V = initializer
                    it.W = y8.z_2.a
                }

                else -> throw aa.g0_2()

            }

        @JvmStatic
        fun <T> createUnsafeLazy(initializer: () -> T): y8.q_2<T> =

            y8.q_2(initializer)

        // Returns the 33-bit value from the packet's adaptation field, or the unset value.
        @JvmStatic
        fun readTimestampOrUnset(data: v, start: Int, expectedId: Int): Long {

            // Reads begin at the packet start, so the offsets below are relative to it.
            data.G(start)

            if (data.a() < 5) {

                // -9223372036854775807 is Long.MIN_VALUE + 1, the value returned for every
                // rejection.
                return -9223372036854775807L

            }

            val h = data.h()

            if ((h and 8388608) != 0) {

                return -9223372036854775807L

            }

            // Mask 0x1FFF00 shifted right by 8 gives a 13-bit id, which is compared with
            // expectedId.
            return if (((2096896 and h) shr 8) != expectedId) {

                -9223372036854775807L

            } else if ((h and 32) == 0 || data.u() < 7 || data.a() < 7 || (data.u() and 16) != 16) {

                -9223372036854775807L

            } else {

                // Bytes 0–3 give 32 bits and the top bit of byte 4 gives the 33rd; e.g. 00 00 00
                // 01 80 gives 3.
                val bytes = ByteArray(6)

                data.f(0, 6, bytes)

                (bytes[0].toLong() and 255) shl 25 or ((bytes[1].toLong() and 255) shl 17) or ((bytes[2].toLong() and 255) shl 9) or

                        ((bytes[3].toLong() and 255) shl 1) or ((bytes[4].toLong() and 255) shr 7)

            }

        }

        @JvmStatic
        fun setOnBackPressedDispatcherOwner(view: View, owner: b0_2) {

            // Stored under the dispatcher-owner tag id so lookups from this view find it.
            view.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)

        }

    }

    override fun a() {}

    override fun b() {}

}
