/*
 * Builds the HTTP PUT request that sets a function's reserved concurrency. The serializer class
 * sets the method, builds the URL path from fixed segments and the function name, then calls the
 * top-level body function to write a JSON object. That object holds at most one member,
 * ReservedConcurrentExecutions. The null check on functionName has to run before path encoding,
 * because the path helper dereferences the name with !!.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionConcurrencyRequest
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

class PutFunctionConcurrencyOperationSerializer : HttpSerializer.NonStreaming<PutFunctionConcurrencyRequest> {
    override fun serialize(context: ExecutionContext, input: PutFunctionConcurrencyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        val urlBuilder = builder.url
        // Running this check first means a missing name fails with this message rather than a
        // NullPointerException from the !! in encodePathSegments.
        requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
        urlBuilder.path.encodedSegments { encodePathSegments(input, this) }
        val payload = serializePutFunctionConcurrencyOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder, and the header is only
        // considered when a body is present.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }

    /**
     * Segments are appended in order, so the path becomes
     * /2017-10-31/functions/{functionName}/concurrency; only the name uses label encoding, while
     * the fixed parts use plain path encoding.
     */
    private fun encodePathSegments(input: PutFunctionConcurrencyRequest, encodedSegments: MutableList<String>) {
        encodedSegments.add(PercentEncoding.Path.encode("2017-10-31"))
        encodedSegments.add(PercentEncoding.Path.encode("functions"))
        encodedSegments.add(PercentEncoding.SmithyLabel.encode(input.functionName!!))
        encodedSegments.add(PercentEncoding.Path.encode("concurrency"))
    }
}

internal fun serializePutFunctionConcurrencyOperationBody(context: ExecutionContext, input: PutFunctionConcurrencyRequest): ByteArray {
    val serializer = JsonSerializer()
    val RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ReservedConcurrentExecutions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null reservedConcurrentExecutions is left out entirely, so the object is written with
        // no members instead of carrying a JSON null.
        input.reservedConcurrentExecutions?.let { field(RESERVEDCONCURRENTEXECUTIONS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
