/*
 * Fills an InvalidSubnetIdException from the error reply. deserialize keeps one builder and hands
 * only a non-null body to deserializeInvalidSubnetIdExceptionError. That reader takes the Message
 * and Type keys of a JSON object and ignores the others, and correctErrors is called before build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidSubnetIdException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InvalidSubnetIdExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidSubnetIdException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidSubnetIdException {
        val builder = InvalidSubnetIdException.Builder()
        if (payload != null) {
            deserializeInvalidSubnetIdExceptionError(builder, payload)
        }
        // Called whether or not the body was read, so it also sees a builder with no fields set.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidSubnetIdExceptionError(builder: InvalidSubnetIdException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass reads one key: a known one stores its string, an unknown one has its value
            // skipped, and null ends the object.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // Without this break the while (true) loop would not exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
