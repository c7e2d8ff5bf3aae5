/*
 * Builds a PreconditionFailedException from an HTTP error response whose body may hold a JSON
 * object. The class makes a builder, fills it from the payload when one is present, and always
 * calls correctErrors before build. The top-level function keeps the "Type" and "message" strings
 * and skips all other keys.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PreconditionFailedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class PreconditionFailedExceptionDeserializer : HttpDeserializer.NonStreaming<PreconditionFailedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PreconditionFailedException {
        var builder = PreconditionFailedException.Builder()

        // An absent body still yields an exception; only correctErrors acts on the empty builder.
        if (payload != null) {
            deserializePreconditionFailedExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializePreconditionFailedExceptionError(
    builder: PreconditionFailedException.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor gets its index from the order it is added to OBJ_DESCRIPTOR, and the when
    // branches compare against those indexes.
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // The loop ends only when the deserializer reports no further field; a repeated
                // "message" key simply overwrites the earlier value.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
