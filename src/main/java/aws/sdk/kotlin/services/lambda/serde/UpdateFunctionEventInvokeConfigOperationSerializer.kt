/*
 * Builds the HTTP request for UpdateFunctionEventInvokeConfig as a POST. The path carries the
 * function name, the optional Qualifier becomes a query parameter, and the JSON body holds only
 * the destination, event-age and retry settings. serialize sets the method and URL, then calls
 * serializeUpdateFunctionEventInvokeConfigOperationBody for the body bytes and marks them as JSON.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionEventInvokeConfigRequest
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

class UpdateFunctionEventInvokeConfigOperationSerializer : HttpSerializer.NonStreaming<UpdateFunctionEventInvokeConfigRequest> {

    override fun serialize(context: ExecutionContext, input: UpdateFunctionEventInvokeConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            // A null functionName fails here with IllegalArgumentException before any path segment
            // is added, because the path cannot be formed without it.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2019-09-25"))
                add(PercentEncoding.Path.encode("functions"))
                // The function name uses label encoding rather than plain path encoding, so it
                // stays one path segment. The other segments are fixed literals.
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("event-invoke-config"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Qualifier is added only when it is non-null. Without it the URL has no query
                // string.
                input.qualifier?.let { value -> add("Qualifier", value) }
            }
        }

        val payload = serializeUpdateFunctionEventInvokeConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)

        // setMissing keeps any Content-Type that was already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

/**
 * Serialize the body for the 'UpdateFunctionEventInvokeConfig' operation
 */
internal fun serializeUpdateFunctionEventInvokeConfigOperationBody(context: ExecutionContext, input: UpdateFunctionEventInvokeConfigRequest): ByteArray {
    // functionName and qualifier travel in the URL, so only three request fields are described for
    // the body.
    val serializer = JsonSerializer()
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumEventAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
    }

    // Each null field is left out of the JSON entirely. With only maximumRetryAttempts = 1 set,
    // the body is {"MaximumRetryAttempts":1}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.destinationConfig?.let { field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument) }
        input.maximumEventAgeInSeconds?.let { field(MAXIMUMEVENTAGEINSECONDS_DESCRIPTOR, it) }
        input.maximumRetryAttempts?.let { field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
