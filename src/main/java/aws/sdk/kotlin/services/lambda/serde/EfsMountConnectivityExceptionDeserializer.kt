/*
 * Produces an EfsMountConnectivityException from an error response whose JSON body may hold
 * Message and Type. deserialize owns the builder for one call and fills it through
 * deserializeEfsMountConnectivityExceptionError only when a payload exists. It returns the result
 * of correctErrors followed by build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EfsMountConnectivityException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class EfsMountConnectivityExceptionDeserializer : HttpDeserializer.NonStreaming<EfsMountConnectivityException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EfsMountConnectivityException {
        val builder = EfsMountConnectivityException.Builder()
        if (payload != null) {
            deserializeEfsMountConnectivityExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeEfsMountConnectivityExceptionError(builder: EfsMountConnectivityException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are local values despite their constant-style names, and they are created
    // fresh on each call, like OBJ_DESCRIPTOR.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // deserializeStruct limits the reads to one JSON object. Inside it, each key's value is either
    // decoded as a string into the builder or consumed by skipValue, so an unknown key never stops
    // the loop before findNextFieldIndex returns null.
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
