/*
 * Turns an UpdateCodeSigningConfigRequest into an HTTP PUT request. The serializer class sets the
 * method and the URL path from the request's ARN, then calls
 * serializeUpdateCodeSigningConfigOperationBody for the JSON payload. The body function declares
 * one field descriptor per JSON member and groups them in an object descriptor. It then writes
 * only the members that are non-null on the input. The returned bytes become the request body, and
 * a JSON content type is added unless one is already present.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateCodeSigningConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateCodeSigningConfigOperationSerializer : HttpSerialize<UpdateCodeSigningConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateCodeSigningConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The ARN reaches the service only through this path segment, since the JSON body
            // below has no descriptor for it.
            path = "/2020-04-22/code-signing-configs/${input.codeSigningConfigArn?.encodeLabel()}"
        }
        
        val payload = serializeUpdateCodeSigningConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type already on the builder; otherwise the body is
            // labelled as JSON.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateCodeSigningConfigOperationBody(context: ExecutionContext, input: UpdateCodeSigningConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and each pairs a JSON member name with the kind
    // the serializer emits. The object descriptor below lists the same three fields that the
    // struct block writes.
    val ALLOWEDPUBLISHERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AllowedPublishers"))
            val CODESIGNINGPOLICIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CodeSigningPolicies"))
            val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
            val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWEDPUBLISHERS_DESCRIPTOR)
                field(CODESIGNINGPOLICIES_DESCRIPTOR)
                field(DESCRIPTION_DESCRIPTOR)
            }
            
            
        serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // Each member is written only when it is non-null, so an absent member is left out of
            // the JSON instead of being sent as null. For example, a request with only a
            // description of "prod" yields {"Description":"prod"}. Nested structs are written by
            // their own document serializer functions.
            input.allowedPublishers?.let { field(ALLOWEDPUBLISHERS_DESCRIPTOR, it, ::serializeAllowedPublishersDocument) }
            input.codeSigningPolicies?.let { field(CODESIGNINGPOLICIES_DESCRIPTOR, it, ::serializeCodeSigningPoliciesDocument) }
            input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        }
        return serializer.toByteArray()
    
}
