/*
 * Builds a ResourceNotReadyException from an HTTP error response. deserialize passes any non-null
 * payload to deserializeResourceNotReadyExceptionError, which copies the JSON "Type" and "message"
 * members into the builder, and then runs correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResourceNotReadyException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResourceNotReadyExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotReadyException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotReadyException {
        val builder = ResourceNotReadyException.Builder().apply {
            // With no payload, nothing is parsed and the builder keeps its starting values.
            payload?.let { deserializeResourceNotReadyExceptionError(this, it) }
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeResourceNotReadyExceptionError(builder: ResourceNotReadyException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // The key is matched as spelled here, in lowercase, while "Type" is capitalised.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { 
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    
    // The loop reads members in whatever order they appear in the JSON. It stops when
    // findNextFieldIndex returns null and skips any member that is not listed in OBJ_DESCRIPTOR.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
