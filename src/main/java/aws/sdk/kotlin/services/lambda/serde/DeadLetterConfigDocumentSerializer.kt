/*
 * Writes a DeadLetterConfig as a JSON object whose only possible member is "TargetArn". It uses
 * the same name and string kind that the deserializer reads.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeadLetterConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeDeadLetterConfigDocument(serializer: Serializer, input: DeadLetterConfig) {
    val TARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETARN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null targetArn writes no key at all, so the object has no TargetArn member instead of
        // a JSON null.
        input.targetArn?.let { field(TARGETARN_DESCRIPTOR, it) }
    }
}
