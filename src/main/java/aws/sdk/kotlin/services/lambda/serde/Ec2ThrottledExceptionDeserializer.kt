/*
 * Maps a throttling error body onto Ec2ThrottledException. The public deserializer creates the
 * builder and forwards a non-null payload to deserializeEc2ThrottledExceptionError, which parses
 * Message and Type from JSON. It then closes with correctErrors followed by build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Ec2ThrottledException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class Ec2ThrottledExceptionDeserializer : HttpDeserializer.NonStreaming<Ec2ThrottledException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Ec2ThrottledException {
        val builder = Ec2ThrottledException.Builder()
        if (payload != null) {
            deserializeEc2ThrottledExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The builder is passed in and changed in place. Nothing is returned, so the caller reads the
 * parsed values from the builder afterwards.
 */
internal fun deserializeEc2ThrottledExceptionError(builder: Ec2ThrottledException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(messageDescriptor)
        field(typeDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields the index each descriptor received in OBJ_DESCRIPTOR. A
            // key other than Message or Type falls to skipValue, and a null result ends the loop.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                typeDescriptor.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
