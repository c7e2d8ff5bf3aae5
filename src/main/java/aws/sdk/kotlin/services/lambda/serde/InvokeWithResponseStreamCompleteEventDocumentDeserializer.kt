/*
 * Reads an InvokeWithResponseStreamCompleteEvent from a JSON object whose optional string fields
 * are ErrorCode, ErrorDetails and LogResult. The field descriptors are built again on each call,
 * and the fields are read until the object ends.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamCompleteEvent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInvokeWithResponseStreamCompleteEventDocument(deserializer: Deserializer): InvokeWithResponseStreamCompleteEvent {
    val builder = InvokeWithResponseStreamCompleteEvent.Builder()
    val ERRORCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorCode"))
    val ERRORDETAILS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorDetails"))
    val LOGRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LogResult"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORCODE_DESCRIPTOR)
        field(ERRORDETAILS_DESCRIPTOR)
        field(LOGRESULT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may come in any order. Unknown names are skipped, and a null index means no
        // fields remain, which ends the loop.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORDETAILS_DESCRIPTOR.index -> builder.errorDetails = deserializeString()
                LOGRESULT_DESCRIPTOR.index -> builder.logResult = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Fields absent from the input stay unset on the builder when correctErrors runs, just before
    // build().
    builder.correctErrors()
    return builder.build()
}
