/*
 * Converts an error response into a ServiceQuotaExceededException. The deserializer class creates
 * the builder and, when a payload exists, lets the top-level function read the JSON body into it;
 * it then calls correctErrors and build. The function never builds, so it only works as the middle
 * step of that sequence.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ServiceQuotaExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ServiceQuotaExceededExceptionDeserializer : HttpDeserializer.NonStreaming<ServiceQuotaExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ServiceQuotaExceededException {
        val builder = ServiceQuotaExceededException.Builder()
        // Without a payload, such as an error with an empty body, the exception is still built,
        // just without a message or type from the body.
        if (payload != null) {
            deserializeServiceQuotaExceededExceptionError(builder, payload)
        }
        // correctErrors comes after any parsing, so it sees whatever members the body supplied.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills only message and type; if a key appears twice, the later value replaces the earlier one in
 * the builder.
 */
internal fun deserializeServiceQuotaExceededExceptionError(builder: ServiceQuotaExceededException.Builder, payload: ByteArray) {
    // A fresh JsonDeserializer over the whole payload is made on each call, so no parsing state is
    // shared between errors.
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                // A null index means the object has ended and is the only exit; unknown keys are
                // skipped, not rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
