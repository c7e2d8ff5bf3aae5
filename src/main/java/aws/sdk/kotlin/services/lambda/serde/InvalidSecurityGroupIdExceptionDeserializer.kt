/*
 * Decodes an error reply into an InvalidSecurityGroupIdException. When a body is present, it is
 * parsed as one JSON object whose Message and Type strings are written into a builder owned by
 * deserialize. correctErrors then runs and build gives the result.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvalidSecurityGroupIdException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class InvalidSecurityGroupIdExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidSecurityGroupIdException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidSecurityGroupIdException {
        val builder = InvalidSecurityGroupIdException.Builder()
        // Without a body the builder keeps its initial values, and the steps below still run.
        if (payload != null) {
            deserializeInvalidSecurityGroupIdExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeInvalidSecurityGroupIdExceptionError(builder: InvalidSecurityGroupIdException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // Both descriptors are registered before reading so findNextFieldIndex can report which one a
    // key matches.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build  {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // With {"Message":"no such group","Type":"User"} message becomes "no such group" and
            // type becomes "User"; if "Type" appeared twice, the last value would be kept.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
