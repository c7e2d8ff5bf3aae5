// Stand-in for the smithy-kotlin runtime: a request being built, with its URL.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.collections.MutableMultiMap
import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/** Renders as the encoded path, then `?` and the encoded query when there is one. */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    public operator fun invoke(block: UrlBuilder.() -> Unit): Unit = block()

    override fun toString(): String = path.toString() + parameters.toString().let { if (it.isEmpty()) "" else "?$it" }
}

public class PathBuilder {
    private val segments = mutableListOf<String>()

    /** The whole path, already encoded. */
    public var encoded: String
        get() = toString()
        set(value) {
            segments.clear()
            segments.addAll(value.removePrefix("/").split('/'))
        }

    public operator fun invoke(block: PathBuilder.() -> Unit): Unit = block()

    /** Segments added here are already encoded. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }

    override fun toString(): String = "/" + segments.joinToString("/")
}

/** Parameters are held as plain text; each key and value is encoded when the query is rendered. */
public class ParametersBuilder {
    private var encoding = PercentEncoding.SmithyLabel
    public val decodedParameters: MutableMultiMap<String, String> = MutableMultiMap()

    public operator fun invoke(block: ParametersBuilder.() -> Unit): Unit = block()

    public fun decodedParameters(encoding: PercentEncoding, block: MutableMultiMap<String, String>.() -> Unit) {
        this.encoding = encoding
        decodedParameters.block()
    }

    override fun toString(): String = decodedParameters.entries.joinToString("&") { (key, value) -> "${encoding.encode(key)}=${encoding.encode(value)}" }
}
