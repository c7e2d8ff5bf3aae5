/*
 * Builds the HTTP request for the Lambda call that stores a function's asynchronous-invocation
 * settings. The serializer class sets the PUT method and a path that embeds the function name. It
 * adds the Qualifier query parameter only when one is given, then hands the input to the private
 * body function. That function writes whichever of the three settings are non-null as one JSON
 * object. The resulting bytes become the request body and are tagged as JSON.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.PutFunctionEventInvokeConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal class PutFunctionEventInvokeConfigOperationSerializer : HttpSerialize<PutFunctionEventInvokeConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutFunctionEventInvokeConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.PUT
        builder.url {
            // The function name is encoded as a path label, so characters in it cannot split or
            // alter the path segments around it.
            path = "/2019-09-25/functions/${input.functionName.toString().encodeLabel()}/event-invoke-config"
            parameters {
                // A null qualifier adds no Qualifier parameter at all, rather than an empty one.
                input.qualifier?.let { append("Qualifier", it) }
            }
        }

        val payload = serializePutFunctionEventInvokeConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already on the builder in place and sets JSON
            // only when none exists.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

private fun serializePutFunctionEventInvokeConfigOperationBody(context: ExecutionContext, input: PutFunctionEventInvokeConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are rebuilt on every call and only map each field to its JSON key and
    // kind.
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumEventAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
    }
    // Each null field is left out of the output. An input with all three settings null still
    // produces an object, just with no keys.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested destination structure is written by serializeDestinationConfigDocument, which
        // is passed in as the field's serializer.
        input.destinationConfig?.let { field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument) }
        input.maximumEventAgeInSeconds?.let { field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR, it) }
        input.maximumRetryAttempts?.let { field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
