/*
 * Base for random sources. The companion holds one serializable INSTANCE and a provider chosen
 * once from the SDK version. The local ThreadLocalRandomProvider is used below 34, and the random2
 * one is used at 34 or above or when the version is null.
 */
package random

import java.io.Serializable

public abstract class RandomSource {
    public companion object {
        public val INSTANCE: Serialized = RandomSource.Serialized()

        public val impl: RandomProvider = platform.SdkVersion.Holder.sdkInt.let { sdkInt ->
            if (sdkInt != null && sdkInt < 34) {
                ThreadLocalRandomProvider()
            } else {
                random2.ThreadLocalRandomProvider()
            }
        }
    }

    public class Serialized : RandomSource(), Serializable {

        public object SerializedProxy : Serializable {
            private const val serialVersionUID = 0L

            // Deserializes back to the shared instance.
            private fun readResolve(): Any = INSTANCE
        }

        // Serializes as the proxy object.
        private fun writeReplace(): Any = SerializedProxy
    }
}
