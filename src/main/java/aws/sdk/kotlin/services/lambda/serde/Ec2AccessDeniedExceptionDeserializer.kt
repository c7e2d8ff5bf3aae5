/*
 * Builds an Ec2AccessDeniedException from an error response. deserialize makes a fresh builder for
 * each call and lets deserializeEc2AccessDeniedExceptionError copy the JSON Message and Type keys
 * into it when a body exists. Only after that does it call correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Ec2AccessDeniedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class Ec2AccessDeniedExceptionDeserializer : HttpDeserializer.NonStreaming<Ec2AccessDeniedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Ec2AccessDeniedException {
        val builder = Ec2AccessDeniedException.Builder()
        if (payload != null) {
            deserializeEc2AccessDeniedExceptionError(builder, payload)
        }
        // correctErrors runs on both paths, including the null-body case, so build always sees the
        // builder after that step.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * The descriptors and the object descriptor are local, so each call rebuilds them and no state is
 * shared between responses.
 */
internal fun deserializeEc2AccessDeniedExceptionError(builder: Ec2AccessDeniedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(messageDescriptor)
        field(typeDescriptor)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key seen twice overwrites the builder field, so the last Message or Type value
                // in the body wins.
                messageDescriptor.index -> builder.message = deserializeString()
                typeDescriptor.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
