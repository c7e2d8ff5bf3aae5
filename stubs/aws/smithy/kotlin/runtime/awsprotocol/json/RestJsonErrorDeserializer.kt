// Stand-in for the smithy-kotlin runtime: reads a REST-JSON error's code and message.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/**
 * The code comes from the X-Amzn-ErrorType header, else from the body's `code` or `__type`; the
 * message from the body's `message`, `Message` or `errorMessage`. A code keeps only its name: no
 * namespace before `#`, nothing after `:`. A body that is not JSON throws.
 */
public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var bodyCode: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { parser ->
                if (parser.nextToken() != JsonToken.START_OBJECT) throw IllegalArgumentException("error body is not a JSON object")
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    val token = parser.nextToken()
                    if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) {
                        parser.skipChildren()
                        continue
                    }
                    when (name) {
                        "code", "__type" -> bodyCode = parser.valueAsString
                        "message", "Message", "errorMessage" -> message = parser.valueAsString
                    }
                }
            }
        }
        val code = (headers["X-Amzn-ErrorType"] ?: bodyCode)?.substringBefore(':')?.substringAfterLast('#')
        return ErrorDetails(code, message)
    }
}
