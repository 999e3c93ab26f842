/*
 * Builds an HTTP request body by encoding the value to a string with the given format and
 * serializer, then tagging it with the fixed content type.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class SerializationRequestBodyConverter<T : Any>(
    val contentType: MediaType,
    val saver: KSerializer<T>,
    val serializer: StringFormat
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val content = serializer.encodeToString(saver, value)
        return RequestBody.create(contentType, content)
    }
}
