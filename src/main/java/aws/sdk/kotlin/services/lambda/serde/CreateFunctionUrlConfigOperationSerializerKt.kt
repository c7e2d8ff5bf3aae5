package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Only these three fields go in the body. functionName and qualifier are sent in the URI.
 */
internal fun serializeCreateFunctionUrlConfigOperationBody(context: ExecutionContext, input: CreateFunctionUrlConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val AUTHTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("AuthType"))
    val CORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Cors"))
    val INVOKEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("InvokeMode"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AUTHTYPE_DESCRIPTOR)
        field(CORS_DESCRIPTOR)
        field(INVOKEMODE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are left out of the JSON rather than written as null. Enums are written as
        // their wire string value.
        input.authType?.let { field(AUTHTYPE_DESCRIPTOR, it.value) }
        input.cors?.let { field(CORS_DESCRIPTOR, it, ::serializeCorsDocument) }
        input.invokeMode?.let { field(INVOKEMODE_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}
