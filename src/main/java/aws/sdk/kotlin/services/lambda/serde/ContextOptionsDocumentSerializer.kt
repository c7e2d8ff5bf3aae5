/*
 * Writes a ContextOptions as a JSON object with a single optional member, ReplayChildren.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ContextOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeContextOptionsDocument(serializer: Serializer, input: ContextOptions) {
    val REPLAYCHILDREN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ReplayChildren"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(REPLAYCHILDREN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null replayChildren writes no field at all, so unset input yields an empty object
        // rather than a null value.
        input.replayChildren?.let { field(REPLAYCHILDREN_DESCRIPTOR, it) }
    }
}
