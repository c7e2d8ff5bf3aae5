/*
 * Builds the HTTP request for creating a function URL configuration. The serializer sets POST,
 * builds the path from the function name, adds an optional Qualifier query parameter, and then
 * delegates the JSON body to the internal function below. That function declares descriptors for
 * three fields and writes only the ones that are non-null.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionUrlConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class CreateFunctionUrlConfigOperationSerializer : HttpSerializer.NonStreaming<CreateFunctionUrlConfigRequest> {
    override fun serialize(context: ExecutionContext, input: CreateFunctionUrlConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The function name is a path label, so a null value throws IllegalArgumentException
            // before any path segment is built.
            require(input.functionName != null) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2021-10-31"))
                add(PercentEncoding.Path.encode("functions"))
                // Only this segment comes from input, so it uses label encoding while the fixed
                // segments use path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("url"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // With a qualifier, the URL becomes
                // /2021-10-31/functions/{name}/url?Qualifier={qualifier}; without one, no query
                // string is added.
                if (input.qualifier != null) add("Qualifier", input.qualifier)
            }
        }
        val payload = serializeCreateFunctionUrlConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type the caller already set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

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
        // Null fields are skipped, so an input with all three fields null serializes to an empty
        // JSON object.
        input.authType?.let { field(AUTHTYPE_DESCRIPTOR, it.value) }
        // Cors is a nested structure written by serializeCorsDocument, while the two enum fields
        // are written as their string values.
        input.cors?.let { field(CORS_DESCRIPTOR, it, ::serializeCorsDocument) }
        input.invokeMode?.let { field(INVOKEMODE_DESCRIPTOR, it.value) }
    }

    return serializer.toByteArray()
}
