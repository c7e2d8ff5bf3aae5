/*
 * Turns a JSON error body into a ResourceConflictException. The deserializer class creates a
 * builder and passes any payload to the error function. That function walks the body's fields and
 * maps the "Type" and "message" keys onto the builder.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ResourceConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceConflictException {
        val builder = ResourceConflictException.Builder()
        // When the payload is null the exception is built with default fields; otherwise the body
        // bytes fill the builder.
        payload?.let { deserializeResourceConflictExceptionError(builder, it) }
        return builder.build()
    }
}

internal fun deserializeResourceConflictExceptionError(builder: ResourceConflictException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    // Each loop pass asks for the next known field, and a null index means the object has ended.
    // Unrecognised keys are skipped, so extra members don't stop parsing. For example,
    // {"Type":"X","message":"m","extra":1} sets type to "X" and message to "m" and skips extra. If
    // a key repeats, the later value overwrites the earlier one.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
