/*
 * Builds the HTTP PUT request for UpdateCapacityProvider: the provider name goes into the URL path
 * and three optional settings go into a JSON body. serialize checks the name and lays out the
 * path. It then calls the body function and adds a JSON Content-Type. The body function writes a
 * field only when its input value is non-null, each through its own nested document serializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateCapacityProviderRequest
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

internal class UpdateCapacityProviderOperationSerializer : HttpSerializer.NonStreaming<UpdateCapacityProviderRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateCapacityProviderRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        builder.url {
            // A null name fails here with IllegalArgumentException before any body is built, since
            // the name has no other place in the request.
            require(input.capacityProviderName != null) { "capacityProviderName is bound to the URI and must not be null" }
            // The path becomes three segments: two fixed literals, then the name, which is encoded
            // with label rules rather than the plain path rules used for the literals.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-11-30"))
                add(PercentEncoding.Path.encode("capacity-providers"))
                add(PercentEncoding.SmithyLabel.encode(input.capacityProviderName))
            }
        }

        val payload = serializeUpdateCapacityProviderOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing leaves any Content-Type already on the builder in place, and an Empty body
        // gets no Content-Type at all.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/json")
        return builder
    }
}

internal fun serializeUpdateCapacityProviderOperationBody(context: ExecutionContext, input: UpdateCapacityProviderRequest): ByteArray {
    val serializer = JsonSerializer()
    val CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderScalingConfig"))
    val PROPAGATETAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PropagateTags"))
    val TELEMETRYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TelemetryConfig"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR)
            field(PROPAGATETAGS_DESCRIPTOR)
            field(TELEMETRYCONFIG_DESCRIPTOR)
    }
    // Null inputs are left out rather than written as JSON null; with only telemetryConfig set the
    // body is {"TelemetryConfig":{...}}, and the keys are written in the order of these lines.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.capacityProviderScalingConfig?.let { field(CAPACITYPROVIDERSCALINGCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderScalingConfigDocument) }
        input.propagateTags?.let { field(PROPAGATETAGS_DESCRIPTOR, it, ::serializePropagateTagsDocument) }
        input.telemetryConfig?.let { field(TELEMETRYCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderTelemetryConfigDocument) }
    }
    return serializer.toByteArray()
}
