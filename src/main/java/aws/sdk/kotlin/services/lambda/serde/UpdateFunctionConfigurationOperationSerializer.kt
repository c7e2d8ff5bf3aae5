/*
 * Turns an UpdateFunctionConfigurationRequest into the bytes of a JSON request body. It builds one
 * field descriptor per JSON key and registers them all in an object descriptor. It then walks the
 * request's properties in a fixed order, writing each one that is set into a single JSON object.
 * Nested structures go through per-type document serializers passed by reference, and lists are
 * written element by element. Each call builds its own serializer and descriptors.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionConfigurationRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * Returns the complete body; a request whose properties are all null yields an empty JSON object,
 * since no field gets written.
 */
internal fun serializeUpdateFunctionConfigurationOperationBody(
    context: ExecutionContext,
    input: UpdateFunctionConfigurationRequest,
): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor pairs a JSON key with the kind of value written under it; the key string is
    // exactly what appears in the output.
    val CAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderConfig"))

    val DEADLETTERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeadLetterConfig"))

    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))

    val DURABLECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DurableConfig"))

    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Environment"))

    val EPHEMERALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EphemeralStorage"))

    val FILESYSTEMCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FileSystemConfigs"))

    val HANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Handler"))

    val IMAGECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ImageConfig"))

    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))

    val LAYERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Layers"))

    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))

    val MEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MemorySize"))

    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))

    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))

    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Runtime"))

    val SNAPSTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnapStart"))

    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))

    val TRACINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TracingConfig"))

    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcConfig"))

    // Lists every field the struct may contain; the serializeStruct block below writes only those
    // whose values are present.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYPROVIDERCONFIG_DESCRIPTOR)
        field(DEADLETTERCONFIG_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DURABLECONFIG_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EPHEMERALSTORAGE_DESCRIPTOR)
        field(FILESYSTEMCONFIGS_DESCRIPTOR)
        field(HANDLER_DESCRIPTOR)
        field(IMAGECONFIG_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LAYERS_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MEMORYSIZE_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(SNAPSTART_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(TRACINGCONFIG_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    // Fields are written in the order of these calls, and a null property skips its call, so the
    // key is left out rather than written as null. For example, a request with only description
    // "x" and timeout 30 serializes to {"Description":"x","Timeout":30}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Struct-valued fields pass a function reference that writes the nested object's own
        // members under this key.
        input.capacityProviderConfig?.let { field(CAPACITYPROVIDERCONFIG_DESCRIPTOR, it, ::serializeCapacityProviderConfigDocument) }
        input.deadLetterConfig?.let { field(DEADLETTERCONFIG_DESCRIPTOR, it, ::serializeDeadLetterConfigDocument) }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.durableConfig?.let { field(DURABLECONFIG_DESCRIPTOR, it, ::serializeDurableConfigDocument) }
        input.environment?.let { field(ENVIRONMENT_DESCRIPTOR, it, ::serializeEnvironmentDocument) }
        input.ephemeralStorage?.let { field(EPHEMERALSTORAGE_DESCRIPTOR, it, ::serializeEphemeralStorageDocument) }
        // A null list omits the key, but an empty list still opens and closes the array, giving
        // "FileSystemConfigs":[].
        if (input.fileSystemConfigs != null) {
            listField(FILESYSTEMCONFIGS_DESCRIPTOR) {
                for (el0 in input.fileSystemConfigs) {
                    // Each element is wrapped with its document serializer so it is written as a
                    // nested JSON object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeFileSystemConfigDocument))
                }
            }
        }
        input.handler?.let { field(HANDLER_DESCRIPTOR, it) }
        input.imageConfig?.let { field(IMAGECONFIG_DESCRIPTOR, it, ::serializeImageConfigDocument) }
        input.kmsKeyArn?.let { field(KMSKEYARN_DESCRIPTOR, it) }
        if (input.layers != null) {
            listField(LAYERS_DESCRIPTOR) {
                for (el0 in input.layers) {
                    // Layers holds plain strings, so each element is written directly as a JSON
                    // string with no wrapper.
                    serializeString(el0)
                }
            }
        }
        input.loggingConfig?.let { field(LOGGINGCONFIG_DESCRIPTOR, it, ::serializeLoggingConfigDocument) }
        input.memorySize?.let { field(MEMORYSIZE_DESCRIPTOR, it) }
        input.revisionId?.let { field(REVISIONID_DESCRIPTOR, it) }
        input.role?.let { field(ROLE_DESCRIPTOR, it) }
        // The enum is written through its value property, so the JSON carries that value rather
        // than the enum object itself.
        input.runtime?.let { field(RUNTIME_DESCRIPTOR, it.value) }
        input.snapStart?.let { field(SNAPSTART_DESCRIPTOR, it, ::serializeSnapStartDocument) }
        input.timeout?.let { field(TIMEOUT_DESCRIPTOR, it) }
        input.tracingConfig?.let { field(TRACINGCONFIG_DESCRIPTOR, it, ::serializeTracingConfigDocument) }
        input.vpcConfig?.let { field(VPCCONFIG_DESCRIPTOR, it, ::serializeVpcConfigDocument) }
    }

    // Runs after serializeStruct has closed the object, so the bytes hold the finished JSON
    // document.
    return serializer.toByteArray()
}
