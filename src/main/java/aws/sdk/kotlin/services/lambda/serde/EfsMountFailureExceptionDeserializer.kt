/*
 * Turns the JSON body of a failed response into an EfsMountFailureException. The public class
 * drives the process: it makes a builder, has the internal function fill the builder's message and
 * type from the "Message" and "Type" keys, and then builds the exception.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsMountFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class EfsMountFailureExceptionDeserializer : HttpDeserializer.NonStreaming<EfsMountFailureException> {
    /**
     * When the payload is null, no parsing happens and the exception is built with message and
     * type unset; correctErrors still runs before build on both paths.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsMountFailureException {
        val builder = EfsMountFailureException.Builder()
        if (payload != null) {
            deserializeEfsMountFailureExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeEfsMountFailureExceptionError(builder: EfsMountFailureException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Keys are read in whatever order they arrive. For {"Message":"m","Type":"t","Extra":1},
    // message becomes "m", type becomes "t", and skipValue passes over Extra so the next key can
    // still be found.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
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
