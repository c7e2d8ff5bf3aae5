/*
 * Builds the HTTP PUT request for PutPublicAccessBlockConfig. The URL path holds two fixed
 * segments followed by the encoded resourceArn. The body is JSON produced by
 * serializePutPublicAccessBlockConfigOperationBody, which hands the nested config to
 * serializePublicAccessBlockConfigDocument. The JSON Content-Type is added only when the body is
 * not empty, and only if no Content-Type is already present.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutPublicAccessBlockConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class PutPublicAccessBlockConfigOperationSerializer : HttpSerializer.NonStreaming<PutPublicAccessBlockConfigRequest> {
    override fun serialize(context: ExecutionContext, input: PutPublicAccessBlockConfigRequest) : HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // resourceArn fills a path label, so a null value fails here with
            // IllegalArgumentException before any path segment is added.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            // Path: /2024-09-16/public-access-block/{ResourceArn}
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2024-09-16"))
                add(PercentEncoding.Path.encode("public-access-block"))
                // The ARN uses SmithyLabel encoding as a single segment, while the fixed segments
                // above use Path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
        }
        val payload = serializePutPublicAccessBlockConfigOperationBody(context, input)
        // The body is set from the serialized bytes even when publicAccessBlockConfig is null; in
        // that case the bytes form an empty JSON object.
        builder.body = HttpBody.fromBytes(payload)
        
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }
    
        return builder
    }
}

internal fun serializePutPublicAccessBlockConfigOperationBody(context: ExecutionContext, input: PutPublicAccessBlockConfigRequest): ByteArray {
            val serializer = JsonSerializer()
                val PUBLICACCESSBLOCKCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PublicAccessBlockConfig"))
                    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                        field(PUBLICACCESSBLOCKCONFIG_DESCRIPTOR)
                    }
                    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                        // A null config writes no field at all, giving {}. A set config is written
                        // by the document serializer as a nested object under the
                        // PublicAccessBlockConfig key.
                        input.publicAccessBlockConfig?.let { field(PUBLICACCESSBLOCKCONFIG_DESCRIPTOR, it, ::serializePublicAccessBlockConfigDocument) }
            }
    return serializer.toByteArray()
}
