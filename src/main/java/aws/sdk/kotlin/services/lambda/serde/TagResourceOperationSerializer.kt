/*
 * Builds the POST request that sets tags on a resource. The resource identifier is checked and
 * becomes the last path segment. The tags are written as a JSON body by
 * serializeTagResourceOperationBody. The serializer always calls that function, so a body is
 * present even when there are no tags.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // A null resource throws IllegalArgumentException before the URL is built.
            require(input.resource != null) { "resource is bound to the URI and must not be null" }
            this.path.encodedSegments {
                add(PercentEncoding.Path.encode("2017-03-31"))
                add(PercentEncoding.Path.encode("tags"))
                // The resource is label-encoded as the final segment, after the two fixed
                // segments.
                add(PercentEncoding.SmithyLabel.encode(input.resource))
            }
        }

        // The body is serialized on every call. With null tags it is still "{}", never absent.
        val payload = serializeTagResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // The body holds at least the two bytes of "{}", so Content-Type is set unless a value
        // already exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
        val serializer = JsonSerializer()
        
        // Tags is declared as a map, so it is written as a nested JSON object.
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
        
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TAGS_DESCRIPTOR)
            
        }

        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Null tags omit the "Tags" member, leaving an empty JSON object.
            input.tags?.let { tags ->
                mapField(TAGS_DESCRIPTOR) {
                    // Each pair becomes one member of that object, in the map's iteration order.
                    // For example, tags {"env":"prod"} give {"Tags":{"env":"prod"}}.
                    for ((key, value) in tags) {
                        entry(key, value)
                    }
                }
            }
        }
        // The finished JSON is returned as raw bytes, and the caller wraps them in an HttpBody.
        return serializer.toByteArray()
    }
