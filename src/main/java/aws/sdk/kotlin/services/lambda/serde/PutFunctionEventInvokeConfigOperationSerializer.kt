/*
 * Builds the HTTP PUT request that stores a function's asynchronous-invocation settings. The path
 * is /2019-09-25/functions/{functionName}/event-invoke-config, and Qualifier is added as a query
 * parameter only when it is set. The top-level body function writes a JSON object with up to three
 * members. The class checks functionName before encoding the path, because the path helper uses
 * !!, and adds a JSON Content-Type when there is a body.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutFunctionEventInvokeConfigRequest
import aws.smithy.kotlin.runtime.collections.MutableMultiMap
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class PutFunctionEventInvokeConfigOperationSerializer : HttpSerializer.NonStreaming<PutFunctionEventInvokeConfigRequest> {
    override fun serialize(context: ExecutionContext, input: PutFunctionEventInvokeConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        val urlBuilder = builder.url
        requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
        urlBuilder.path.encodedSegments { encodePathSegments(input, this) }
        // Values added inside this block are given unencoded, and the builder applies label
        // encoding to them.
        urlBuilder.parameters.decodedParameters(PercentEncoding.SmithyLabel) { encodeQualifierParameter(input, this) }
        val payload = serializePutFunctionEventInvokeConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }

    private fun encodePathSegments(input: PutFunctionEventInvokeConfigRequest, encodedSegments: MutableList<String>) {
        encodedSegments.add(PercentEncoding.Path.encode("2019-09-25"))
        encodedSegments.add(PercentEncoding.Path.encode("functions"))
        encodedSegments.add(PercentEncoding.SmithyLabel.encode(input.functionName!!))
        encodedSegments.add(PercentEncoding.Path.encode("event-invoke-config"))
    }

    private fun encodeQualifierParameter(input: PutFunctionEventInvokeConfigRequest, decodedParameters: MutableMultiMap<String, String>) {
        // A null qualifier adds no parameter at all; a qualifier of "prod" gives the query string
        // Qualifier=prod.
        if (input.qualifier != null) {
            decodedParameters.add("Qualifier", input.qualifier)
        }
    }
}

/**
 * The function name and qualifier travel in the URL, so the body carries only the destination,
 * event age and retry settings.
 */
internal fun serializePutFunctionEventInvokeConfigOperationBody(context: ExecutionContext, input: PutFunctionEventInvokeConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumEventAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null property is omitted; the destination object is written in nested form through
        // serializeDestinationConfigDocument, while the two integers are written directly.
        input.destinationConfig?.let { field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument) }
        input.maximumEventAgeInSeconds?.let { field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR, it) }
        input.maximumRetryAttempts?.let { field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
