/*
 * Retrofit converter factory backed by a kotlinx.serialization StringFormat. For each request or
 * response type, it looks up a serializer for that reflective Type in the format's serializers
 * module. Request bodies are encoded with the configured media type, and response bodies are
 * decoded by KotlinxBodyConverter.
 */
package serialization

import app.network.KotlinxBodyConverter
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializationConverterFactory(
    val mediaType: MediaType,
    val serializer: StringFormat
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = SerializationRequestBodyConverter(
        contentType = mediaType,
        saver = serializer.serializersModule.serializer(type),
        serializer = serializer
    )

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = KotlinxBodyConverter(
        loader = serializer.serializersModule.serializer(type),
        serializer = serializer
    )

}
