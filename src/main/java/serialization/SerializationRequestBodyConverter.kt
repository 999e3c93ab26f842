package serialization

import com.jakewharton.retrofit2.converter.kotlinx.serialization.Serializer
import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class SerializationRequestBodyConverter<T : Any>(
    val contentType: MediaType,
    val saver: KSerializer<T>,
    val serializer: Serializer.FromString
) : Converter<T, RequestBody> {

    /**
     * The whole value is encoded to a string before the body is built, and the body always carries
     * the factory's media type.
     */
    override fun convert(value: T): RequestBody {
        val content = serializer.format.encodeToString(saver, value)
        return RequestBody.create(contentType, content)
    }
}
