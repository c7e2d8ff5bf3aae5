/*
 * Builds the HTTP request for AddLayerVersionPermission. The serializer class sets the POST
 * method, the label-encoded URL path and the optional RevisionId query parameter. It then calls
 * the body function, which writes the four optional policy fields as a JSON object, and attaches
 * those bytes as the request body with a JSON content type.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.AddLayerVersionPermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

public class AddLayerVersionPermissionOperationSerializer : HttpSerialize<AddLayerVersionPermissionRequest> {
    override suspend fun serialize(context: ExecutionContext, input: AddLayerVersionPermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Segments are joined with a leading slash, so layerName "my-layer" and versionNumber
            // 3 give /2018-10-31/layers/my-layer/versions/3/policy; each label is encoded before
            // joining.
            path = listOf("2018-10-31",  "layers", "${input.layerName}".encodeLabel(),  "versions",
                    "${input.versionNumber}".encodeLabel(),  "policy",).joinToString(separator="/", prefix="/")
            parameters {
                // RevisionId travels in the query string, not the JSON body, and only when it is
                // non-null.
                input.revisionId?.let { append("RevisionId", it) }
            }
        }
        val payload = serializeAddLayerVersionPermissionOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves a Content-Type already present on the builder unchanged and adds
        // application/json only when none is set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type","application/json")
        }
        return builder
    }
}

/**
 * Each null field is left out of the JSON object rather than written as null, so a request with
 * all four fields null yields an empty object {}.
 */
internal fun serializeAddLayerVersionPermissionOperationBody(context: ExecutionContext, input: AddLayerVersionPermissionRequest): ByteArray {
    val serializer = JsonSerializer()

    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Action"))
    val ORGANIZATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationId"))
    val PRINCIPAL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Principal"))
    val STATEMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StatementId"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(ORGANIZATIONID_DESCRIPTOR)
        field(PRINCIPAL_DESCRIPTOR)
        field(STATEMENTID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.action?.let { field(ACTION_DESCRIPTOR, it) }
        input.organizationId?.let { field(ORGANIZATIONID_DESCRIPTOR, it) }
        input.principal?.let { field(PRINCIPAL_DESCRIPTOR, it) }
        input.statementId?.let { field(STATEMENTID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
