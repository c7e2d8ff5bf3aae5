package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.PutPublicAccessBlockConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The body carries only PublicAccessBlockConfig. resourceArn travels in the URL path and is not
 * written here.
 */
internal fun serializePutPublicAccessBlockConfigOperationBody(context: ExecutionContext, input: PutPublicAccessBlockConfigRequest): ByteArray {
            val serializer = JsonSerializer()
                val PUBLICACCESSBLOCKCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("PublicAccessBlockConfig"))
                    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
                        field(PUBLICACCESSBLOCKCONFIG_DESCRIPTOR)
                    }
                    serializer.serializeStruct(OBJ_DESCRIPTOR) {
                        // When the config is null the field is omitted, but the output is still an
                        // empty JSON object rather than no bytes.
                        input.publicAccessBlockConfig?.let { field(PUBLICACCESSBLOCKCONFIG_DESCRIPTOR, it, ::serializePublicAccessBlockConfigDocument) }
            }
    return serializer.toByteArray()
}
