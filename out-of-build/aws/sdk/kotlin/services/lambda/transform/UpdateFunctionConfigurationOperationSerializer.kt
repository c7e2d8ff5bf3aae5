/*
 * Builds the JSON request body for an update-function-configuration call from an
 * UpdateFunctionConfigurationRequest. One field descriptor is created per JSON member and all of
 * them are registered in one object descriptor. A single struct is then opened on a
 * JsonSerializer, every non-null request property is written in a fixed order, and the struct is
 * closed. The accumulated bytes are returned. Nested structures are handed to per-type document
 * serializers passed as function references, and lists are written element by element.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Null properties are skipped rather than written as JSON null, so a request with only memorySize
 * set to 512 yields a struct containing just MemorySize.
 */
internal fun serializeUpdateFunctionConfigurationOperationBody(context: ExecutionContext, input: UpdateFunctionConfigurationRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on every call. Each pairs the JSON key with a SerialKind that tells
    // the serializer what kind of value follows.
    val DEADLETTERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeadLetterConfig"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Environment"))
    val EPHEMERALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EphemeralStorage"))
    val FILESYSTEMCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FileSystemConfigs"))
    val HANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Handler"))
    val IMAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ImageConfig"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val LAYERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Layers"))
    val MEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MemorySize"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Runtime"))
    val SNAPSTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnapStart"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val TRACINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TracingConfig"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcConfig"))
    // The object descriptor groups every field descriptor the struct below may write. A new member
    // needs a descriptor here as well as a write inside the struct.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEADLETTERCONFIG_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EPHEMERALSTORAGE_DESCRIPTOR)
        field(FILESYSTEMCONFIGS_DESCRIPTOR)
        field(HANDLER_DESCRIPTOR)
        field(IMAGECONFIG_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LAYERS_DESCRIPTOR)
        field(MEMORYSIZE_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(SNAPSTART_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(TRACINGCONFIG_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    // beginStruct opens the JSON object and apply writes its members into it. endStruct must run
    // before toByteArray, or the object would be left unterminated.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.deadLetterConfig?.let { field(DEADLETTERCONFIG_DESCRIPTOR, it, ::serializeDeadLetterConfigDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.environment?.let { field(ENVIRONMENT_DESCRIPTOR, it, ::serializeEnvironmentDocument) }
        input.ephemeralStorage?.let { field(EPHEMERALSTORAGE_DESCRIPTOR, it, ::serializeEphemeralStorageDocument) }
        // The list is written only when non-null. An empty but non-null list still produces an
        // empty array, which is distinct from omitting the key.
        if (input.fileSystemConfigs != null) {
            listField(FILESYSTEMCONFIGS_DESCRIPTOR) {
                // The null check just above is what guards this non-null assertion.
                for (el0 in input.fileSystemConfigs!!) {
                    // Each element is wrapped with the FileSystemConfig document serializer, so it
                    // is emitted as a nested object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeFileSystemConfigDocument))
                }
            }
        }
        input.handler?.let { field(HANDLER_DESCRIPTOR, it) }
        input.imageConfig?.let { field(IMAGECONFIG_DESCRIPTOR, it, ::serializeImageConfigDocument) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
        if (input.layers != null) {
            listField(LAYERS_DESCRIPTOR) {
                for (el0 in input.layers!!) {
                    // Layer entries are plain strings and are written directly, with no nested
                    // serializer.
                    serializeString(el0)
                }
            }
        }
        input.memorySize?.let { field(MEMORYSIZE_DESCRIPTOR, it) }
        input.revisionId?.let { field(REVISIONID_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
        // The enum's value string is written, not the Kotlin constant name.
        input.runtime?.let { field(RUNTIME_DESCRIPTOR, it.value) }
        input.snapStart?.let { field(SNAPSTART_DESCRIPTOR, it, ::serializeSnapStartDocument) }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
        input.tracingConfig?.let { field(TRACINGCONFIG_DESCRIPTOR, it, ::serializeTracingConfigDocument) }
        input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, ::serializeVpcConfigDocument) }
    }.endStruct()

    // This returns the bytes the serializer built up, which include the struct closed just above.
    return serializer.toByteArray()
}
