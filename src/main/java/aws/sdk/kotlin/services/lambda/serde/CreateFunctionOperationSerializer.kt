/*
 * Builds the HTTP request for CreateFunction. The serializer class sets POST and a fixed path,
 * takes its body from serializeCreateFunctionOperationBody and adds a JSON content type. The body
 * function declares and registers one descriptor per request member and writes every non-null
 * member into a single JSON object, in the order of the statements. Nested structures are written
 * through document writer objects or function references, lists and the tag map through writer
 * objects built from the request, and enums through their value strings. Each call creates its own
 * serializer and descriptors.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionRequest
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

class CreateFunctionOperationSerializer : HttpSerializer.NonStreaming<CreateFunctionRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: CreateFunctionRequest
    ): HttpRequestBuilder {
        // A new builder is created on each call and returned with its method, URL, body and
        // content type set.
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every request member goes into the body; nothing is bound to the path, query or headers
        // here.
        builder.url { path.encoded = "/2015-03-31/functions" }
        val _serializedBody = serializeCreateFunctionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(_serializedBody)
        // The header is added only for a body that is not HttpBody.Empty, and setMissing keeps any
        // Content-Type already on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body for CreateFunction. A null property is left out of the body; an
 * empty list or map is still written.
 */
internal fun serializeCreateFunctionOperationBody(context: ExecutionContext, input: CreateFunctionRequest): ByteArray {
    // A fresh JsonSerializer is created per call; it collects the output that toByteArray returns
    // at the end.
    val serializer = JsonSerializer()

    // The names given to JsonSerialName become the JSON keys verbatim, so KMSKeyArn keeps its
    // upper-case letters on the wire.
    val ARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Architectures"))
    val CAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderConfig"))
    val CODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Code"))
    val CODESIGNINGCONFIGARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSigningConfigArn"))
    val DEADLETTERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeadLetterConfig"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DURABLECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DurableConfig"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Environment"))
    val EPHEMERALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EphemeralStorage"))
    val FILESYSTEMCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FileSystemConfigs"))
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val HANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Handler"))
    val IMAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ImageConfig"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val LAYERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Layers"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))
    val MEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MemorySize"))
    val PACKAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PackageType"))
    val PUBLISH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Publish"))
    val PUBLISHTO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PublishTo"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Runtime"))
    val SNAPSTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnapStart"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val TENANCYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TenancyConfig"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val TRACINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TracingConfig"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcConfig"))
    // The registration order here matches the order in which the members are written in the block
    // below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHITECTURES_DESCRIPTOR)
        field(CAPACITYPROVIDERCONFIG_DESCRIPTOR)
        field(CODE_DESCRIPTOR)
        field(CODESIGNINGCONFIGARN_DESCRIPTOR)
        field(DEADLETTERCONFIG_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DURABLECONFIG_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EPHEMERALSTORAGE_DESCRIPTOR)
        field(FILESYSTEMCONFIGS_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
        field(HANDLER_DESCRIPTOR)
        field(IMAGECONFIG_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LAYERS_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MEMORYSIZE_DESCRIPTOR)
        field(PACKAGETYPE_DESCRIPTOR)
        field(PUBLISH_DESCRIPTOR)
        field(PUBLISHTO_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(SNAPSTART_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(TENANCYCONFIG_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(TRACINGCONFIG_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Architectures writes each element's value string, so a two-element list gives a JSON
        // array of two strings.
        if (input.architectures != null) {
            listField(ARCHITECTURES_DESCRIPTOR) {
                for (el0 in input.architectures) {
                    serializeString(el0.value)
                }
            }
        }
        // Two kinds of nested writer are used: function references such as
        // ::serializeCapacityProviderConfigDocument, and named writer objects such as
        // FunctionCodeDocumentWriter. Both receive the non-null value.
        input.capacityProviderConfig?.let { field(CAPACITYPROVIDERCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderConfigDocument) }
        input.code?.let { field(CODE_DESCRIPTOR, it, FunctionCodeDocumentWriter) }
        input.codeSigningConfigArn?.let { field(CODESIGNINGCONFIGARN_DESCRIPTOR, it) }
        input.deadLetterConfig?.let { field(DEADLETTERCONFIG_DESCRIPTOR, it, DeadLetterConfigDocumentWriter) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.durableConfig?.let { field(DURABLECONFIG_DESCRIPTOR, it, ::serializeDurableConfigDocument) }
        input.environment?.let { field(ENVIRONMENT_DESCRIPTOR, it, EnvironmentDocumentWriter) }
        input.ephemeralStorage?.let { field(EPHEMERALSTORAGE_DESCRIPTOR, it, EphemeralStorageDocumentWriter) }
        // The list closures read their list from the request, so they run only when it is set.
        if (input.fileSystemConfigs != null) listField(FILESYSTEMCONFIGS_DESCRIPTOR, CreateFunctionFileSystemConfigsWriter(input))
        input.functionName?.let { field(FUNCTIONNAME_DESCRIPTOR, it) }
        input.handler?.let { field(HANDLER_DESCRIPTOR, it) }
        input.imageConfig?.let { field(IMAGECONFIG_DESCRIPTOR, it, ImageConfigDocumentWriter) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
        if (input.layers != null) listField(LAYERS_DESCRIPTOR, CreateFunctionLayersWriter(input))
        input.loggingConfig?.let { field(LOGGINGCONFIG_DESCRIPTOR, it, LoggingConfigDocumentWriter) }
        // MemorySize and Timeout are Ints written as JSON numbers. A value of 0 is still written,
        // since only null is tested.
        input.memorySize?.let { field(MEMORYSIZE_DESCRIPTOR, it) }
        // PackageType, PublishTo and Runtime are written as their value strings, so the enum's
        // wire form, not its Kotlin name, reaches the body.
        input.packageType?.let { field(PACKAGETYPE_DESCRIPTOR, it.value) }
        // Publish is tested only for null, so an explicit false is written as "Publish":false.
        input.publish?.let { field(PUBLISH_DESCRIPTOR, it) }
        input.publishTo?.let { field(PUBLISHTO_DESCRIPTOR, it.value) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
        input.runtime?.let { field(RUNTIME_DESCRIPTOR, it.value) }
        input.snapStart?.let { field(SNAPSTART_DESCRIPTOR, it, SnapStartDocumentWriter) }
        // Tags is written as a JSON object under the Tags key through CreateFunctionTagsWriter,
        // and the key is skipped entirely when the map is null.
        if (input.tags != null) mapField(TAGS_DESCRIPTOR, CreateFunctionTagsWriter(input))
        input.tenancyConfig?.let { field(TENANCYCONFIG_DESCRIPTOR, it, ::serializeTenancyConfigDocument) }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
        input.tracingConfig?.let { field(TRACINGCONFIG_DESCRIPTOR, it, TracingConfigDocumentWriter) }
        input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, VpcConfigDocumentWriter) }
    }
    // The struct block has already closed the JSON object by the time the bytes are taken.
    return serializer.toByteArray()
}
