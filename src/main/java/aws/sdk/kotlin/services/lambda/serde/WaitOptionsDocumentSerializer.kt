/*
 * Writes a WaitOptions as a JSON object whose only possible member is WaitSeconds, described as an
 * integer field.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.WaitOptions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun Serializer.serializeWaitOptionsDocument(input: WaitOptions) {
    val WAITSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("WaitSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(WAITSECONDS_DESCRIPTOR)
    }
    
    serializeStruct(OBJ_DESCRIPTOR) {
        // A null waitSeconds writes an empty object; a value of 30 writes {"WaitSeconds":30}.
        input.waitSeconds?.let { field(WAITSECONDS_DESCRIPTOR, it) }
    }
}
