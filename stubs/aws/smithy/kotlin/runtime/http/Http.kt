// Stand-in for the smithy-kotlin runtime: HTTP calls, methods, status codes, headers and bodies.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * This stub has only four methods; the runtime's HttpMethod also has others, such as HEAD and
 * PATCH.
 */
public enum class HttpMethod { GET, POST, PUT, DELETE }

public class HttpStatusCode(public val value: Int, public val description: String) {
    override fun toString(): String = "$value: $description"
}

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/** A request and the response it got. */
public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(private val bytes: ByteArray) : HttpBody() {
        public fun bytes(): ByteArray = bytes
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/** The body's bytes for a reader of a stream, or null when there is no body. */
public fun HttpBody.toSdkByteReadChannel(call: HttpCall): ByteArray? = (this as? HttpBody.Bytes)?.bytes()

/** Header names match whatever their case. */
public open class Headers internal constructor(private val values: Map<String, List<String>>) {
    public operator fun get(name: String): String? = getAll(name)?.firstOrNull()

    public fun getAll(name: String): List<String>? = values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value

    public companion object {
        public operator fun invoke(block: HeadersBuilder.() -> Unit): Headers = HeadersBuilder().apply(block).build()
    }
}

public class HeadersBuilder {
    private val values = linkedMapOf<String, MutableList<String>>()

    public operator fun get(name: String): String? = values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    public fun append(name: String, value: String) {
        val key = values.keys.firstOrNull { it.equals(name, ignoreCase = true) } ?: name
        values.getOrPut(key) { mutableListOf() }.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (get(name) == null) append(name, value)
    }

    public operator fun invoke(block: HeadersBuilder.() -> Unit): Unit = block()

    public fun build(): Headers = Headers(values.mapValues { it.value.toList() })
}
