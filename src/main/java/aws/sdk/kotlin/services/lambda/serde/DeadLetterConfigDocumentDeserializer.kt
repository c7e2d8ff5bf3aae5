/*
 * Reads a JSON object into a DeadLetterConfig in one pass. Only the "TargetArn" string is kept and
 * every other key is skipped, then the builder corrects errors and builds.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DeadLetterConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeDeadLetterConfigDocument(deserializer: Deserializer): DeadLetterConfig {
    val builder = DeadLetterConfig.Builder()
    val TARGETARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TargetArn"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TARGETARN_DESCRIPTOR)
    }
    // findNextFieldIndex gives null at the end of the object, which ends the loop. An unknown key
    // is skipped whole instead of causing a failure.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TARGETARN_DESCRIPTOR.index -> builder.targetArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
