/*
 * Builds an EfsMountTimeoutException from a JSON error body. The deserializer class creates the
 * builder and passes it to the internal function, which copies the "Message" and "Type" strings
 * into it; the class then calls correctErrors and build in that order.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsMountTimeoutException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class EfsMountTimeoutExceptionDeserializer : HttpDeserializer.NonStreaming<EfsMountTimeoutException> {
    /**
     * A payload of null leaves the builder untouched apart from correctErrors, so the result
     * carries no message or type.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsMountTimeoutException {
        val builder = EfsMountTimeoutException.Builder()
        if (payload != null) {
            deserializeEfsMountTimeoutExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeEfsMountTimeoutExceptionError(builder: EfsMountTimeoutException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are locals, so they are rebuilt on every call; their JsonSerialName values
    // are the JSON keys that get matched to builder fields.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null. Any other unknown key has its
        // value skipped rather than rejected, so extra fields in the body do not stop Message or
        // Type from being read.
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
