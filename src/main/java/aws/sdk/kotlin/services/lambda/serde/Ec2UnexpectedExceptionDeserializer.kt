/*
 * Decodes an Ec2UnexpectedException from an error body that carries an EC2ErrorCode string besides
 * Message and Type. deserialize makes a builder and passes a non-null payload to the JSON
 * function, which sets ec2ErrorCode, message and type. It then applies correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Ec2UnexpectedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class Ec2UnexpectedExceptionDeserializer : HttpDeserializer.NonStreaming<Ec2UnexpectedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Ec2UnexpectedException {
        val builder = Ec2UnexpectedException.Builder()
        // Skipping the parse on a null body leaves ec2ErrorCode, message and type as the builder
        // had them.
        if (payload != null) {
            deserializeEc2UnexpectedExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeEc2UnexpectedExceptionError(builder: Ec2UnexpectedException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Three string fields are registered here. A when branch below must match one of these
    // descriptors' index, or its key falls through to skipValue.
    val ec2ErrorCodeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EC2ErrorCode"))
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ec2ErrorCodeDescriptor)
        field(messageDescriptor)
        field(typeDescriptor)
    }
    // For a body {"EC2ErrorCode":"c","Message":"m"}, ec2ErrorCode becomes c and message becomes m.
    // type is left unset, since an absent key never reaches a branch.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ec2ErrorCodeDescriptor.index -> builder.ec2ErrorCode = deserializeString()
                messageDescriptor.index -> builder.message = deserializeString()
                typeDescriptor.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
