/*
 * Decodes a JSON object with three optional string fields, ErrorCode, ErrorDetails and LogResult,
 * into an InvokeWithResponseStreamCompleteEvent. The field descriptors are registered in an object
 * descriptor, then the struct is read key by key into a builder, which is corrected and built at
 * the end.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamCompleteEvent
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeInvokeWithResponseStreamCompleteEventDocument(deserializer: Deserializer): InvokeWithResponseStreamCompleteEvent {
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
        loop@ while (true) {
            // findNextFieldIndex gives the matching descriptor's index, null once the object ends,
            // and any other value for an unknown key, whose value is skipped so extra keys do not
            // stop the read.
            when (findNextFieldIndex()) {
                ERRORCODE_DESCRIPTOR.index -> builder.errorCode = deserializeString()
                ERRORDETAILS_DESCRIPTOR.index -> builder.errorDetails = deserializeString()
                LOGRESULT_DESCRIPTOR.index -> builder.logResult = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Keys absent from the JSON leave their builder properties unset up to this point.
    builder.correctErrors()
    return builder.build()
}
