/*
 * Turns the error payload of a SnapStartException response into that exception. The deserializer
 * class creates a builder, fills it through the internal helper only when a payload is present,
 * then calls correctErrors and builds. A response with no body therefore still yields an
 * exception, just without the parsed fields.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStartException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class SnapStartExceptionDeserializer : HttpDeserializer.NonStreaming<SnapStartException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): SnapStartException {
        val builder = SnapStartException.Builder()
        // A null payload skips parsing entirely, so message and type stay unset on the builder.
        if (payload != null) {
            deserializeSnapStartExceptionError(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}

/**
 * Parses the payload as one JSON object and copies its Message and Type string members into the
 * builder.
 */
internal fun deserializeSnapStartExceptionError(builder: SnapStartException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Members are read in whatever order they arrive until findNextFieldIndex returns null at
        // the object's end. Unknown keys are skipped, so {"Message":"m","Code":5} sets only
        // message.
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
