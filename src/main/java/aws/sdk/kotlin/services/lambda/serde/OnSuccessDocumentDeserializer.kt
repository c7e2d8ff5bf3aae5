/*
 * Reads an OnSuccess from a JSON object: a descriptor declares the single Destination string
 * field, the struct loop copies its value into a builder, and the builder is built once the object
 * has no more members.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.OnSuccess
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeOnSuccessDocument(deserializer: Deserializer): OnSuccess {
    val builder = OnSuccess.Builder()
    val destinationDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Destination"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(destinationDescriptor)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Unknown keys go to skipValue and null ends the loop, so {"Destination":"d","X":1}
            // yields destination d and ignores X.
            when(findNextFieldIndex()) {
                destinationDescriptor.index -> builder.destination = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
