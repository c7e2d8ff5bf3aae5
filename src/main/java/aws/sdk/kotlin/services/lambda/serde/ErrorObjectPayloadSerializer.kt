/*
 * Turns an ErrorObject into a standalone JSON byte array, using a JsonSerializer it creates itself
 * rather than one passed in. The member names and kinds match those deserializeErrorObjectDocument
 * reads, so its output uses the keys that reader expects.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ErrorObject
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes an ErrorObject as a whole request body. Null members are left out.
 */
internal fun serializeErrorObjectPayload(input: ErrorObject): ByteArray {
    val serializer = JsonSerializer()
    val ERRORDATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorData"))
    val ERRORMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorMessage"))
    val ERRORTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ErrorType"))
    val STACKTRACE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("StackTrace"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ERRORDATA_DESCRIPTOR)
        field(ERRORMESSAGE_DESCRIPTOR)
        field(ERRORTYPE_DESCRIPTOR)
        field(STACKTRACE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.errorData?.let { field(ERRORDATA_DESCRIPTOR, it) }
        input.errorMessage?.let { field(ERRORMESSAGE_DESCRIPTOR, it) }
        input.errorType?.let { field(ERRORTYPE_DESCRIPTOR, it) }
        // StackTrace is written as a JSON array of strings in list order. A null list is left out,
        // while an empty list still gives "StackTrace": [].
        input.stackTrace?.let { stackTrace ->
            listField(STACKTRACE_DESCRIPTOR) {
                for (el0 in stackTrace) {
                    serializeString(el0)
                }
            }
        }
    }
    // toByteArray is called only after serializeStruct returns, so the object's closing brace has
    // already been written.
    return serializer.toByteArray()
}
