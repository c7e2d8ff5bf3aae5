/*
 * Reads a JSON object into a ProvisionedPollerConfig holding the maximum and minimum poller counts
 * and a poller group name. The three descriptors are registered in one object descriptor. The
 * struct loop then copies each recognised key onto the builder until the object ends, and
 * correctErrors and build produce the result.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ProvisionedPollerConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeProvisionedPollerConfigDocument(deserializer: Deserializer): ProvisionedPollerConfig {
    val builder = ProvisionedPollerConfig.Builder()
    val maximumPollersDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumPollers"))
    val minimumPollersDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MinimumPollers"))
    val pollerGroupNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PollerGroupName"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(maximumPollersDescriptor)
        field(minimumPollersDescriptor)
        field(pollerGroupNameDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            // Each field index returned here is matched against a descriptor's index, and the
            // value is read with the type that descriptor declares. For example, "MaximumPollers"
            // is read with deserializeInt and "PollerGroupName" with deserializeString.
            when (findNextFieldIndex()) {
                maximumPollersDescriptor.index -> builder.maximumPollers = deserializeInt()
                minimumPollersDescriptor.index -> builder.minimumPollers = deserializeInt()
                pollerGroupNameDescriptor.index -> builder.pollerGroupName = deserializeString()
                // Null marks the end of the object. Keys without a descriptor are skipped rather
                // than failing the parse.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any of the three fields missing from the JSON stays unset on the builder when correctErrors
    // and build run.
    builder.correctErrors()
    return builder.build()
}
