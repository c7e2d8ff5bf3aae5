/*
 * Reads a WaitCancelledDetails from a JSON object whose only known key is Error. The Error value
 * is handed to deserializeEventErrorDocument, and every other key is skipped until the object
 * ends. The builder is then corrected and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.WaitCancelledDetails
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun Deserializer.deserializeWaitCancelledDetailsDocument(): WaitCancelledDetails {
    val ERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Error"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERROR_DESCRIPTOR)
    }
    
    return deserializeStruct(OBJ_DESCRIPTOR) {
        val builder = WaitCancelledDetails.Builder()
        while(true) {
            when (findNextFieldIndex()) {
                // this@deserializeWaitCancelledDetailsDocument names the receiving Deserializer,
                // because plain this inside the struct lambda refers to the field iterator.
                ERROR_DESCRIPTOR.index -> builder.error = deserializeEventErrorDocument(this@deserializeWaitCancelledDetailsDocument)
                null -> break
                else -> skipValue()
            }
        }
        builder.correctErrors()
        builder.build()
    }
}
