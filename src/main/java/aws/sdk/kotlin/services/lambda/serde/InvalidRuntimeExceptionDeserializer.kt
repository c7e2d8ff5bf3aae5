/*
 * Builds an InvalidRuntimeException from an error reply body. deserialize owns the builder and
 * calls deserializeInvalidRuntimeExceptionError only for a non-null body. That reader fills
 * message and type from the top-level JSON object, and deserialize then applies correctErrors
 * before build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidRuntimeException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InvalidRuntimeExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRuntimeException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidRuntimeException {
        val builder = InvalidRuntimeException.Builder()
        if (payload != null) {
            deserializeInvalidRuntimeExceptionError(builder, payload)
        }
        // Runs on both paths, including when no field was read.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidRuntimeExceptionError(builder: InvalidRuntimeException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys other than Message and Type return an index that matches neither descriptor and
            // are skipped with skipValue, so extra fields in the body do not stop the read.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // null means the object has no more fields and ends the loop; without this break
                // the while (true) would never exit.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
