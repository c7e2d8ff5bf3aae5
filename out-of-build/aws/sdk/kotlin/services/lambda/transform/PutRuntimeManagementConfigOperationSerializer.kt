/*
 * Builds the HTTP PUT request for a Lambda runtime-management-config call. The serializer class
 * sets the method and URL, with the function name as a path label and an optional Qualifier query
 * parameter. It then hands the request to the body function, which encodes the runtime version ARN
 * and update mode as JSON. The body is set before the Content-Type check runs.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.PutRuntimeManagementConfigRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.parameters
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class PutRuntimeManagementConfigOperationSerializer : HttpSerialize<PutRuntimeManagementConfigRequest> {
    override suspend fun serialize(context: ExecutionContext, input: PutRuntimeManagementConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The path is a fixed prefix plus the label-encoded function name, joined by slashes
            // after a leading slash. Encoding keeps characters such as '/' in the name from adding
            // path segments.
            path = listOf("2021-07-20", "functions", input.functionName.toString().encodeLabel(), "runtime-management-config").joinToString("/", prefix = "/")
            parameters {
                // Qualifier is sent only when set; with a null qualifier the URL carries no query
                // string from this block.
                if (input.qualifier != null) {
                    append("Qualifier", input.qualifier)
                }
            }
        }
        val payload = serializePutRuntimeManagementConfigOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing leaves any Content-Type already present untouched and adds JSON only when
        // none exists.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Both fields are optional and each is written only when non-null, so a request with neither field
 * yields a JSON object with no members.
 */
internal fun serializePutRuntimeManagementConfigOperationBody(context: ExecutionContext, input: PutRuntimeManagementConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val RUNTIMEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RuntimeVersionArn"))
    val UPDATERUNTIMEON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UpdateRuntimeOn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(RUNTIMEVERSIONARN_DESCRIPTOR)
        field(UPDATERUNTIMEON_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.runtimeVersionArn?.let { field(RUNTIMEVERSIONARN_DESCRIPTOR, it) }
        // The enum is written by its wire string value, not by its Kotlin name.
        input.updateRuntimeOn?.let { field(UPDATERUNTIMEON_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
