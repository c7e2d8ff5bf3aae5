/*
 * Turns the JSON body of an HTTP error response into a PolicyLengthExceededException. The class
 * creates a builder, passes any payload to the top-level function to fill it, then calls
 * correctErrors before building. The function reads only the "Type" and "message" keys of the
 * object and passes over every other key.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PolicyLengthExceededException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class PolicyLengthExceededExceptionDeserializer : HttpDeserializer.NonStreaming<PolicyLengthExceededException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PolicyLengthExceededException {
        var builder = PolicyLengthExceededException.Builder()

        // With a null payload nothing is read from the body, and the exception is built from an
        // untouched builder.
        if (payload != null) {
            deserializePolicyLengthExceededExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializePolicyLengthExceededExceptionError(
    builder: PolicyLengthExceededException.Builder,
    payload: ByteArray,
) {
    val deserializer = JsonDeserializer(payload)
    // Registering both descriptors in OBJ_DESCRIPTOR is what lets findNextFieldIndex map a JSON
    // key back to one of these index values.
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TYPE_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // Null marks the end of the object; any other unrecognized key goes to skipValue,
                // so that its value is consumed and the next key lines up.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
