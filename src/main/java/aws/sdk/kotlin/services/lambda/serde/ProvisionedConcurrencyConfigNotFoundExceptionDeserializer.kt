/*
 * Turns an HTTP error response about a missing provisioned concurrency configuration into a
 * ProvisionedConcurrencyConfigNotFoundException. deserialize creates the builder and, only when a
 * body is present, passes it with the raw bytes to the error reader. The reader parses the JSON
 * and sets type and message on that same builder. deserialize then finishes with correctErrors and
 * build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ProvisionedConcurrencyConfigNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ProvisionedConcurrencyConfigNotFoundExceptionDeserializer: HttpDeserializer.NonStreaming<ProvisionedConcurrencyConfigNotFoundException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ProvisionedConcurrencyConfigNotFoundException {
        val builder = ProvisionedConcurrencyConfigNotFoundException.Builder()
        // With a null payload no JSON is parsed, so the exception is built without any type or
        // message taken from the body.
        if (payload != null) deserializeProvisionedConcurrencyConfigNotFoundExceptionError(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Fills the caller's builder in place and returns nothing, so building the exception is left to
 * the caller.
 */
internal fun deserializeProvisionedConcurrencyConfigNotFoundExceptionError(
    builder: ProvisionedConcurrencyConfigNotFoundException.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val typeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    // The reader looks for a lowercase "message" key but a capitalised "Type" key. Each descriptor
    // carries exactly the name it is given.
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(typeDescriptor)
        field(messageDescriptor)
        }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when(findNextFieldIndex()) {
                typeDescriptor.index -> builder.type = deserializeString()
                messageDescriptor.index -> builder.message = deserializeString()
                // Parsing stops at the end of the object. Unrecognised keys are skipped, so only
                // type and message can change the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
