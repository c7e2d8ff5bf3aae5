/*
 * Reads the JSON body of an error reply into an InvalidRequestContentException. The public
 * deserializer creates the builder and passes a non-null body to the internal reader, which copies
 * the Type and message strings into it. The deserializer then calls correctErrors and builds.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidRequestContentException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InvalidRequestContentExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRequestContentException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidRequestContentException {
        val builder = InvalidRequestContentException.Builder()
        // A null body skips reading, so correctErrors and build run on an empty builder.
        if (payload != null) {
            deserializeInvalidRequestContentExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidRequestContentExceptionError(builder: InvalidRequestContentException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // This key is matched in lowercase "message", unlike the "Message" that many other error readers
    // use.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    // Fields are registered before the loop because the when below matches findNextFieldIndex
    // against their index values.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For {"Type":"User","message":"bad","x":1} this sets type to "User" and message to
            // "bad", skips "x", and stops at null, the end of the object; a repeated key
            // overwrites the earlier value.
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
