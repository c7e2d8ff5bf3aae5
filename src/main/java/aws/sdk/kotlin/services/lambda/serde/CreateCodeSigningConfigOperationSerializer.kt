/*
 * Turns a CreateCodeSigningConfigRequest into the bytes of a JSON request body. It declares one
 * field descriptor per member and registers them in an object descriptor. It then writes each
 * member that is not null inside a single JSON object and returns the serializer's bytes.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateCodeSigningConfigOperationBody(context: ExecutionContext, input: CreateCodeSigningConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val ALLOWEDPUBLISHERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AllowedPublishers"))
    val CODESIGNINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningPolicies"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDPUBLISHERS_DESCRIPTOR)
        field(CODESIGNINGPOLICIES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Nested structures are written by the matching document serializer, passed as a function
        // reference; a null member adds no key.
        input.allowedPublishers?.let { field(ALLOWEDPUBLISHERS_DESCRIPTOR, it, ::serializeAllowedPublishersDocument) }
        input.codeSigningPolicies?.let { field(CODESIGNINGPOLICIES_DESCRIPTOR, it, ::serializeCodeSigningPoliciesDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        // Tags becomes a JSON object of string entries. An empty map still writes "Tags":{}, so
        // only a null map leaves the key out.
        if (input.tags != null) {
            mapField(TAGS_DESCRIPTOR) {
                input.tags.forEach { (key, value) ->
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
