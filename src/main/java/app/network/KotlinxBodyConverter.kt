/*
 * A Retrofit converter that decodes a response body into T with the given kotlinx deserialization
 * strategy and string format.
 */
package app.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.ResponseBody
import retrofit2.Converter

class KotlinxBodyConverter<T>(
    val loader: DeserializationStrategy<T>,
    val serializer: StringFormat
) : Converter<ResponseBody, T> {

    /**
     * The whole body is read as a string and decoded with the factory's format.
     */
    override fun convert(value: ResponseBody): T {
        // string() reads the whole body into memory and closes it; a decode failure throws out of
        // convert.
        val string = value.string()
        return serializer.decodeFromString(loader, string)
    }
}
