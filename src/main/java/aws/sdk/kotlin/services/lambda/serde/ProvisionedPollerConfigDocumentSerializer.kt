/*
 * Writes a ProvisionedPollerConfig as a JSON object using the same three keys the matching
 * deserializer reads. Only the properties that are set are emitted.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ProvisionedPollerConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeProvisionedPollerConfigDocument(serializer: Serializer, input: ProvisionedPollerConfig) {
    val maximumPollersDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumPollers"))
    val minimumPollersDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinimumPollers"))
    val pollerGroupNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PollerGroupName"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maximumPollersDescriptor)
        field(minimumPollersDescriptor)
        field(pollerGroupNameDescriptor)
    }
    // Each property is written only when it is non-null, so an unset value leaves its key out
    // rather than writing null. Fields are emitted in the order minimum, maximum, then group name,
    // which differs from the order they are registered in objDescriptor.
    serializer.serializeStruct(objDescriptor) {
        input.minimumPollers?.let { field(minimumPollersDescriptor, it) }
        input.maximumPollers?.let { field(maximumPollersDescriptor, it) }
        input.pollerGroupName?.let { field(pollerGroupNameDescriptor, it) }
    }
}
