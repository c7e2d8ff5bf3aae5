/*
 * Builds the HTTP PUT request for PutFunctionRecursionConfig, with the function name in the URL
 * path and the optional recursiveLoop setting in a JSON body. serialize sets the method and path,
 * gets the body bytes from serializePutFunctionRecursionConfigOperationBody, and adds a JSON
 * content type only when the body is not empty.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionRecursionConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class PutFunctionRecursionConfigOperationSerializer : HttpSerializer.NonStreaming<PutFunctionRecursionConfigRequest> {
    override fun serialize(context: ExecutionContext, input: PutFunctionRecursionConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The name is a path label, so a null functionName fails here with
            // IllegalArgumentException before any body is built.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            // Segments are added already encoded and in order; the fixed segments use path
            // encoding, while the function name uses label encoding, so reserved characters in the
            // name are escaped and not read as path structure.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2024-08-31"))
                add(PercentEncoding.Path.encode("functions"))
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("recursion-config"))
            }
        }
        val payload = serializePutFunctionRecursionConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves in place any Content-Type already set on the builder.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

internal fun serializePutFunctionRecursionConfigOperationBody(context: ExecutionContext, input: PutFunctionRecursionConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val RECURSIVELOOP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("RecursiveLoop"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RECURSIVELOOP_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null recursiveLoop omits the key, so the object is written with no members; otherwise
        // the enum's wire value string is written.
        input.recursiveLoop?.let { field(RECURSIVELOOP_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
