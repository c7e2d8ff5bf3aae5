@file:JvmName("UpdateCodeSigningConfigOperationSerializerKt")

package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Only non-null members are written, so a request with every member null serializes to an empty
 * JSON object.
 */
internal fun serializeUpdateCodeSigningConfigOperationBody(context: ExecutionContext, input: UpdateCodeSigningConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // AllowedPublishers and CodeSigningPolicies are nested objects, written by their own document
    // serializers in the struct below.
    val ALLOWEDPUBLISHERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AllowedPublishers"))
            val CODESIGNINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningPolicies"))
            val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDPUBLISHERS_DESCRIPTOR)
                field(CODESIGNINGPOLICIES_DESCRIPTOR)
                field(DESCRIPTION_DESCRIPTOR)
            }
            
            
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            input.allowedPublishers?.let { field(ALLOWEDPUBLISHERS_DESCRIPTOR, it, ::serializeAllowedPublishersDocument) }
            input.codeSigningPolicies?.let { field(CODESIGNINGPOLICIES_DESCRIPTOR, it, ::serializeCodeSigningPoliciesDocument) }
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        }
        // Read the bytes only after serializeStruct has closed the object.
        return serializer.toByteArray()
    
}
