/*
 * Decodes a JSON error body into an EniLimitReachedException. The class creates a builder, the
 * internal function reads "Message" and "Type" into it, and the class calls correctErrors and then
 * build, whether or not a payload was present.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EniLimitReachedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class EniLimitReachedExceptionDeserializer : HttpDeserializer.NonStreaming<EniLimitReachedException> {
    /**
     * When no payload arrives, the parse step is skipped, so message and type stay unset on the
     * built exception.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): EniLimitReachedException {
        val builder = EniLimitReachedException.Builder()
        if (payload != null) {
            deserializeEniLimitReachedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeEniLimitReachedExceptionError(builder: EniLimitReachedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Each key found is routed by descriptor index. Message and Type are read as strings, any
    // other key is discarded with skipValue, and a null index means no keys remain. For
    // {"Message":"m","Code":5}, message becomes "m", Code is skipped, and type stays unset.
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
