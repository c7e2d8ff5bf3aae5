/*
 * Reads one JSON object describing a provisioned concurrency configuration into a
 * ProvisionedConcurrencyConfigListItem. Each field descriptor pairs a JSON key with the kind of
 * value expected under it, and all are registered in one object descriptor. The struct loop then
 * asks for the next recognised field and routes its value to the matching builder property. When
 * the object ends, correctErrors runs and the builder is built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyConfigListItem
import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyStatusEnum
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeProvisionedConcurrencyConfigListItemDocument(deserializer: Deserializer): ProvisionedConcurrencyConfigListItem {
    val builder = ProvisionedConcurrencyConfigListItem.Builder()
    val allocatedProvisionedConcurrentExecutionsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AllocatedProvisionedConcurrentExecutions"))
    val availableProvisionedConcurrentExecutionsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AvailableProvisionedConcurrentExecutions"))
    val functionArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val lastModifiedDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModified"))
    val requestedProvisionedConcurrentExecutionsDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RequestedProvisionedConcurrentExecutions"))
    val statusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val statusReasonDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatusReason"))
    // The when branches below compare findNextFieldIndex against the index each descriptor carries
    // within this object descriptor, so a key only reaches its branch if its descriptor is
    // registered here.
    val objDescriptor = SdkObjectDescriptor.build {
        field(allocatedProvisionedConcurrentExecutionsDescriptor)
        field(availableProvisionedConcurrentExecutionsDescriptor)
        field(functionArnDescriptor)
        field(lastModifiedDescriptor)
        field(requestedProvisionedConcurrentExecutionsDescriptor)
        field(statusDescriptor)
        field(statusReasonDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Fields arrive in whatever order the JSON has them, so the loop keeps going until
        // findNextFieldIndex returns null at the end of the object. A key that appears twice is
        // simply assigned again.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The three concurrency counts are read as Int values and copied to the builder. A
                // count missing from the JSON leaves its builder property unset.
                allocatedProvisionedConcurrentExecutionsDescriptor.index -> builder.allocatedProvisionedConcurrentExecutions = deserializeInt()
                availableProvisionedConcurrentExecutionsDescriptor.index -> builder.availableProvisionedConcurrentExecutions = deserializeInt()
                functionArnDescriptor.index -> builder.functionArn = deserializeString()
                lastModifiedDescriptor.index -> builder.lastModified = deserializeString()
                requestedProvisionedConcurrentExecutionsDescriptor.index -> builder.requestedProvisionedConcurrentExecutions = deserializeInt()
                // The descriptor is marked Enum, but the value is read as a plain string and
                // handed to ProvisionedConcurrencyStatusEnum.fromValue to become the status.
                statusDescriptor.index -> builder.status = ProvisionedConcurrencyStatusEnum.fromValue(deserializeString())
                statusReasonDescriptor.index -> builder.statusReason = deserializeString()
                // A null index means the object has no more fields, which ends the labelled loop.
                // Keys with no descriptor fall through to skipValue so the reader can move past
                // their values.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build, after every field present in the JSON has been copied onto
    // the builder.
    builder.correctErrors()
    return builder.build()
}
