/*
 * Converts the response of a get-function-configuration call into a
 * GetFunctionConfigurationResponse or a thrown Lambda exception. The public deserializer checks
 * the status and sends failures to throwGetFunctionConfigurationError. A non-null success body
 * goes to deserializeGetFunctionConfigurationOperationBody, which fills the builder before
 * correctErrors and build run. The body reader registers one descriptor per JSON key, then loops
 * over the keys present. Scalars are read directly and enum-kind values are mapped from strings.
 * Lists are built element by element, and nested objects go to per-shape document helpers reading
 * from the same deserializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Architecture
import aws.sdk.kotlin.services.lambda.model.FileSystemConfig
import aws.sdk.kotlin.services.lambda.model.GetFunctionConfigurationResponse
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.LastUpdateStatus
import aws.sdk.kotlin.services.lambda.model.LastUpdateStatusReasonCode
import aws.sdk.kotlin.services.lambda.model.Layer
import aws.sdk.kotlin.services.lambda.model.PackageType
import aws.sdk.kotlin.services.lambda.model.Runtime
import aws.sdk.kotlin.services.lambda.model.State
import aws.sdk.kotlin.services.lambda.model.StateReasonCode
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Holds no fields; all per-response state lives in the builder created inside each deserialize
 * call.
 */
class GetFunctionConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionConfigurationResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetFunctionConfigurationResponse {
        val response = call.response
        // A non-success status never reaches the builder, because the error helper always throws.
        if (!response.status.isSuccess()) {
            throwGetFunctionConfigurationError(context, call, payload)
        }

        val builder = GetFunctionConfigurationResponse.Builder()
        // With no payload the builder stays empty, and correctErrors and build still run, so
        // callers get a response object rather than null.
        if (payload != null) {
            deserializeGetFunctionConfigurationOperationBody(builder, payload)
        }
        // correctErrors runs on every successful path, including an empty body, before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Each branch throws directly, with metadata attached through also. A known code yields its typed
 * exception; any other code falls out of the when to the generic throw at the end.
 */
private fun throwGetFunctionConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // copy the response so that the payload can be read again
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    // Parsing uses the original response headers and the raw payload. The wrapped call is needed
    // only for the typed deserializers and the metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that is not a readable restJson1 error becomes a LambdaException wrapping the
        // parse failure, with response metadata but null error details.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // Matching is on the exact code string. The empty else lets every unlisted code fall through
    // to the generic throw below.
    when (errorDetails.code) {
        "ServiceException" -> throw ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedCall.response, errorDetails) }
        "InvalidParameterValueException" -> throw InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedCall.response, errorDetails) }
        "TooManyRequestsException" -> throw TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedCall.response, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedCall.response, errorDetails) }
        else -> {}
    }

    // Reached only for codes not matched above. The message from the parsed error details becomes
    // the exception message.
    throw LambdaException(errorDetails.message).also { setAseErrorMetadata(it, wrappedCall.response, errorDetails) }
}

/**
 * Reads the JSON object of a successful response into the builder. Each key present sets one
 * builder property, and keys absent from the body leave their property untouched.
 */
private fun deserializeGetFunctionConfigurationOperationBody(builder: GetFunctionConfigurationResponse.Builder, payload: ByteArray) {
    // One JsonDeserializer over the whole payload is shared by the struct loop, the list readers
    // and every nested document helper, so reading moves through the bytes strictly in sequence.
    val deserializer = JsonDeserializer(payload)
    // Each descriptor's SerialKind states the JSON shape expected: List for arrays, Struct for
    // nested objects, Enum for strings later mapped to model enums, and Long or Integer for
    // numbers. CodeSize is Long, while MemorySize and Timeout are Integer.
    val ARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Architectures"))
    val CAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderConfig"))
    val CODESHA256_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSha256"))
    val CODESIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("CodeSize"))
    val CONFIGSHA256_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigSha256"))
    val DEADLETTERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DeadLetterConfig"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DURABLECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DurableConfig"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Environment"))
    val EPHEMERALSTORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EphemeralStorage"))
    val FILESYSTEMCONFIGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FileSystemConfigs"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val HANDLER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Handler"))
    val IMAGECONFIGRESPONSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ImageConfigResponse"))
    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KMSKeyArn"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastModified"))
    val LASTUPDATESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LastUpdateStatus"))
    val LASTUPDATESTATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastUpdateStatusReason"))
    val LASTUPDATESTATUSREASONCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("LastUpdateStatusReasonCode"))
    val LAYERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Layers"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))
    val MASTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MasterArn"))
    val MEMORYSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MemorySize"))
    val PACKAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("PackageType"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RevisionId"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Role"))
    val RUNTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Runtime"))
    val RUNTIMEVERSIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RuntimeVersionConfig"))
    val SIGNINGJOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SigningJobArn"))
    val SIGNINGPROFILEVERSIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SigningProfileVersionArn"))
    val SNAPSTART_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SnapStart"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("State"))
    val STATEREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateReason"))
    val STATEREASONCODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StateReasonCode"))
    val TENANCYCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TenancyConfig"))
    val TIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Timeout"))
    val TRACINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TracingConfig"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val VPCCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("VpcConfig"))
    // Only descriptors registered here are fields findNextFieldIndex can report. A descriptor
    // declared above but left out of this block is not among them.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARCHITECTURES_DESCRIPTOR)
        field(CAPACITYPROVIDERCONFIG_DESCRIPTOR)
        field(CODESHA256_DESCRIPTOR)
        field(CODESIZE_DESCRIPTOR)
        field(CONFIGSHA256_DESCRIPTOR)
        field(DEADLETTERCONFIG_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DURABLECONFIG_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(EPHEMERALSTORAGE_DESCRIPTOR)
        field(FILESYSTEMCONFIGS_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
        field(HANDLER_DESCRIPTOR)
        field(IMAGECONFIGRESPONSE_DESCRIPTOR)
        field(KMSKEYARN_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(LASTUPDATESTATUS_DESCRIPTOR)
        field(LASTUPDATESTATUSREASON_DESCRIPTOR)
        field(LASTUPDATESTATUSREASONCODE_DESCRIPTOR)
        field(LAYERS_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MASTERARN_DESCRIPTOR)
        field(MEMORYSIZE_DESCRIPTOR)
        field(PACKAGETYPE_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(RUNTIME_DESCRIPTOR)
        field(RUNTIMEVERSIONCONFIG_DESCRIPTOR)
        field(SIGNINGJOBARN_DESCRIPTOR)
        field(SIGNINGPROFILEVERSIONARN_DESCRIPTOR)
        field(SNAPSTART_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATEREASON_DESCRIPTOR)
        field(STATEREASONCODE_DESCRIPTOR)
        field(TENANCYCONFIG_DESCRIPTOR)
        field(TIMEOUT_DESCRIPTOR)
        field(TRACINGCONFIG_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(VPCCONFIG_DESCRIPTOR)
    }

    // deserializeStruct consumes one JSON object. Inside the block, findNextFieldIndex and the
    // deserializeX calls act on that object's current key and value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop has no exit besides the null branch at the bottom, which findNextFieldIndex
        // yields once the object has no more keys.
        while (true) {
            // Each branch reads the value of its key, so the next findNextFieldIndex call starts
            // at the following key. Unknown keys go to skipValue so that position still advances.
            when (findNextFieldIndex()) {
                // Architectures arrive as a JSON array of strings. The finished list replaces
                // whatever the builder held for this property.
                ARCHITECTURES_DESCRIPTOR.index -> builder.architectures =
                    deserializer.deserializeList(ARCHITECTURES_DESCRIPTOR) {
                        val col0 = mutableListOf<Architecture>()
                        // hasNextElement ends the loop at the closing bracket, so an empty array
                        // yields an empty list rather than null.
                        while (hasNextElement()) {
                            // A JSON null element fails the whole response. For ["a", null] the
                            // first element is added, then the second raises
                            // DeserializationException, and nothing is assigned to the builder.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Architectures'.")
                            // Each string is mapped on its own through Architecture.fromValue, so
                            // an array of three names gives a three-element list in the same
                            // order.
                            val el0 = deserializeString().let { Architecture.fromValue(it) }
                            col0.add(el0)
                        }
                        col0
                    }
                // Struct-kind fields go to document helpers that read the nested object from the
                // same deserializer and return a model instance.
                CAPACITYPROVIDERCONFIG_DESCRIPTOR.index -> builder.capacityProviderConfig = deserializeCapacityProviderConfigDocument(deserializer)
                CODESHA256_DESCRIPTOR.index -> builder.codeSha256 = deserializeString()
                CODESIZE_DESCRIPTOR.index -> builder.codeSize = deserializeLong()
                CONFIGSHA256_DESCRIPTOR.index -> builder.configSha256 = deserializeString()
                DEADLETTERCONFIG_DESCRIPTOR.index -> builder.deadLetterConfig = deserializeDeadLetterConfigDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DURABLECONFIG_DESCRIPTOR.index -> builder.durableConfig = deserializeDurableConfigDocument(deserializer)
                // Environment, SnapStart, TracingConfig and VpcConfig are read with helpers named
                // for response shapes rather than the shapes that share the field's name.
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentResponseDocument(deserializer)
                EPHEMERALSTORAGE_DESCRIPTOR.index -> builder.ephemeralStorage = deserializeEphemeralStorageDocument(deserializer)
                // FileSystemConfigs and Layers follow the Architectures pattern, but each element
                // is a nested object read by its own document helper. Null elements are rejected
                // the same way.
                FILESYSTEMCONFIGS_DESCRIPTOR.index -> builder.fileSystemConfigs =
                    deserializer.deserializeList(FILESYSTEMCONFIGS_DESCRIPTOR) {
                        val col0 = mutableListOf<FileSystemConfig>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'FileSystemConfigs'.")
                            // The helper gets the outer deserializer, which is positioned at the
                            // current array element.
                            val el0 = deserializeFileSystemConfigDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONNAME_DESCRIPTOR.index -> builder.functionName = deserializeString()
                HANDLER_DESCRIPTOR.index -> builder.handler = deserializeString()
                IMAGECONFIGRESPONSE_DESCRIPTOR.index -> builder.imageConfigResponse = deserializeImageConfigResponseDocument(deserializer)
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString()
                // Enum-kind values are read as plain strings and converted with the enum's
                // fromValue, so the JSON holds the enum's string form, not a number.
                LASTUPDATESTATUS_DESCRIPTOR.index -> builder.lastUpdateStatus = LastUpdateStatus.fromValue(deserializeString())
                LASTUPDATESTATUSREASON_DESCRIPTOR.index -> builder.lastUpdateStatusReason = deserializeString()
                LASTUPDATESTATUSREASONCODE_DESCRIPTOR.index -> builder.lastUpdateStatusReasonCode = LastUpdateStatusReasonCode.fromValue(deserializeString())
                LAYERS_DESCRIPTOR.index -> builder.layers =
                    deserializer.deserializeList(LAYERS_DESCRIPTOR) {
                        val col0 = mutableListOf<Layer>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'Layers'.")
                            val el0 = deserializeLayerDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)
                MASTERARN_DESCRIPTOR.index -> builder.masterArn = deserializeString()
                MEMORYSIZE_DESCRIPTOR.index -> builder.memorySize = deserializeInt()
                // PackageType, Runtime, State and StateReasonCode use the same string-to-enum
                // conversion as LastUpdateStatus.
                PACKAGETYPE_DESCRIPTOR.index -> builder.packageType = PackageType.fromValue(deserializeString())
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                RUNTIME_DESCRIPTOR.index -> builder.runtime = Runtime.fromValue(deserializeString())
                RUNTIMEVERSIONCONFIG_DESCRIPTOR.index -> builder.runtimeVersionConfig = deserializeRuntimeVersionConfigDocument(deserializer)
                SIGNINGJOBARN_DESCRIPTOR.index -> builder.signingJobArn = deserializeString()
                SIGNINGPROFILEVERSIONARN_DESCRIPTOR.index -> builder.signingProfileVersionArn = deserializeString()
                SNAPSTART_DESCRIPTOR.index -> builder.snapStart = deserializeSnapStartResponseDocument(deserializer)
                STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONCODE_DESCRIPTOR.index -> builder.stateReasonCode = StateReasonCode.fromValue(deserializeString())
                TENANCYCONFIG_DESCRIPTOR.index -> builder.tenancyConfig = deserializeTenancyConfigDocument(deserializer)
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                TRACINGCONFIG_DESCRIPTOR.index -> builder.tracingConfig = deserializeTracingConfigResponseDocument(deserializer)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigResponseDocument(deserializer)
                // no more fields in the struct
                null -> break
                else -> skipValue()
            }
        }
    }
}
