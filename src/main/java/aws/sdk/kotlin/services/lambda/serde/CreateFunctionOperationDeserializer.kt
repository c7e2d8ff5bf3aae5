/*
 * Turns a CreateFunction HTTP response into a CreateFunctionResponse or a thrown exception.
 * CreateFunctionOperationDeserializer routes a non-success status to throwCreateFunctionError,
 * which always throws. Otherwise deserializeCreateFunctionOperationBody fills a shared response
 * builder from the JSON body, and then correctErrors and build run. The body function matches each
 * JSON key to a descriptor index and stores the decoded value; nested objects and list elements go
 * to per-shape document readers that share the same JsonDeserializer. Enum members are read as
 * strings and converted with each type's fromValue.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Architecture
import aws.sdk.kotlin.services.lambda.model.CreateFunctionResponse
import aws.sdk.kotlin.services.lambda.model.FileSystemConfig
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
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Expects the whole body in the payload. It holds no state, so one instance can serve any number
 * of calls.
 */
class CreateFunctionOperationDeserializer : HttpDeserializer.NonStreaming<CreateFunctionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateFunctionResponse {
        val response = call.response
        // Only a non-success status reaches the error path. Since throwCreateFunctionError returns
        // Nothing, the lines after this check run only for a success.
        if (!response.status.isSuccess()) {
            throwCreateFunctionError(context, call, payload)
        }
        val builder = CreateFunctionResponse.Builder()
        // With no payload, every member of the builder stays unset.
        payload?.let { deserializeCreateFunctionOperationBody(builder, it) }
        // Called once all body fields are set, just before build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. The nine listed error codes give typed exceptions and any other code gives a
 * LambdaException, each carrying the response and the parsed error details.
 */
internal fun throwCreateFunctionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The consumed payload is attached back to the response so that the exception deserializers
    // and setAseErrorMetadata can still read the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The error code and message come from the headers and the JSON body. If this parsing
        // throws, the error becomes a LambdaException with the parse failure as its cause and null
        // error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The message names restJson1, the protocol whose error layout RestJsonErrorDeserializer
        // expects.
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // The cases are compared for plain string equality, so their order does not matter. A code not
    // listed yields a LambdaException carrying only the parsed message.
    val e = when (errorDetails.code) {
        "CodeStorageExceededException" -> CodeStorageExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CodeSigningConfigNotFoundException" -> CodeSigningConfigNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidCodeSignatureException" -> InvalidCodeSignatureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CodeVerificationFailedException" -> CodeVerificationFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Metadata is attached after the exception is selected, so typed and fallback exceptions carry
    // the same response and error details.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * Fills the builder in a single pass over the top-level JSON object. Keys absent from the body
 * leave their members unset, and keys not described here are skipped.
 */
internal fun deserializeCreateFunctionOperationBody(builder: CreateFunctionResponse.Builder, payload: ByteArray) {
    // The reader works directly on the payload bytes, and the descriptors below are rebuilt on
    // every call.
    val deserializer = JsonDeserializer(payload)
    // Each descriptor's JsonSerialName must match the response key exactly, including case, as in
    // KMSKeyArn.
    val ARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Architectures"))
    val CAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderConfig"))
    val CODESHA256_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSha256"))
    // CodeSize is read as a Long, so sizes above Int.MAX_VALUE (2147483647) still fit.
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
    // LastModified is a plain string in this response, unlike the epoch-seconds timestamp of the
    // event source mapping response, so no time parsing happens here.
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
    // Registering each descriptor here is what lets findNextFieldIndex map its key to the index
    // that is compared in the when below.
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object. A repeated key is
        // handled each time it appears, so its last value wins.
        loop@while (true) {
            when (findNextFieldIndex())  {
                ARCHITECTURES_DESCRIPTOR.index -> builder.architectures =
                    deserializer.deserializeList(ARCHITECTURES_DESCRIPTOR) {
                        val col0 = ArrayList<Architecture>()
                        while (hasNextElement()) {
                            // null elements are consumed and dropped
                            if (!nextHasValue()) { deserializeNull(); continue }
                            val el0 = deserializeString().let { Architecture.fromValue(it) }
                            col0.add(el0)
                        }
                        col0
                    }
                // Struct members are read by document deserializers that consume the whole nested
                // object from the same reader.
                CAPACITYPROVIDERCONFIG_DESCRIPTOR.index -> builder.capacityProviderConfig = deserializeCapacityProviderConfigDocument(deserializer)
                CODESHA256_DESCRIPTOR.index -> builder.codeSha256 = deserializeString()
                CODESIZE_DESCRIPTOR.index -> builder.codeSize = deserializeLong()
                CONFIGSHA256_DESCRIPTOR.index -> builder.configSha256 = deserializeString()
                DEADLETTERCONFIG_DESCRIPTOR.index -> builder.deadLetterConfig = deserializeDeadLetterConfigDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DURABLECONFIG_DESCRIPTOR.index -> builder.durableConfig = deserializeDurableConfigDocument(deserializer)
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentResponseDocument(deserializer)
                EPHEMERALSTORAGE_DESCRIPTOR.index -> builder.ephemeralStorage = deserializeEphemeralStorageDocument(deserializer)
                FILESYSTEMCONFIGS_DESCRIPTOR.index -> builder.fileSystemConfigs =
                    deserializer.deserializeList(FILESYSTEMCONFIGS_DESCRIPTOR) {
                        val col0 = ArrayList<FileSystemConfig>()
                        while (hasNextElement()) {
                            // deserializeNull moves past the null token before continue, so the
                            // next hasNextElement looks at the following element.
                            if (!nextHasValue()) { deserializeNull(); continue }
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
                // LastUpdateStatus, its reason code, PackageType, Runtime, State and
                // StateReasonCode are all declared as Enum but arrive as JSON strings, which the
                // fromValue of each type converts.
                LASTUPDATESTATUS_DESCRIPTOR.index -> builder.lastUpdateStatus = LastUpdateStatus.fromValue(deserializeString())
                LASTUPDATESTATUSREASON_DESCRIPTOR.index -> builder.lastUpdateStatusReason = deserializeString()
                LASTUPDATESTATUSREASONCODE_DESCRIPTOR.index -> builder.lastUpdateStatusReasonCode = LastUpdateStatusReasonCode.fromValue(deserializeString())
                LAYERS_DESCRIPTOR.index -> builder.layers =
                    deserializer.deserializeList(LAYERS_DESCRIPTOR) {
                        val col0 = ArrayList<Layer>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) { deserializeNull(); continue }
                            val el0 = deserializeLayerDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                // LoggingConfig here is read by deserializeLoggingConfigDocument, a different
                // reader from the one the event source mapping response uses for its LoggingConfig
                // key.
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)
                MASTERARN_DESCRIPTOR.index -> builder.masterArn = deserializeString()
                MEMORYSIZE_DESCRIPTOR.index -> builder.memorySize = deserializeInt()
                PACKAGETYPE_DESCRIPTOR.index -> builder.packageType = PackageType.fromValue(deserializeString())
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                RUNTIME_DESCRIPTOR.index -> builder.runtime = Runtime.fromValue(deserializeString())
                RUNTIMEVERSIONCONFIG_DESCRIPTOR.index -> builder.runtimeVersionConfig = deserializeRuntimeVersionConfigDocument(deserializer)
                SIGNINGJOBARN_DESCRIPTOR.index -> builder.signingJobArn = deserializeString()
                SIGNINGPROFILEVERSIONARN_DESCRIPTOR.index -> builder.signingProfileVersionArn = deserializeString()
                SNAPSTART_DESCRIPTOR.index -> builder.snapStart = deserializeSnapStartResponseDocument(deserializer)
                // Unlike in the event source mapping response, State here is converted to the
                // State enum rather than kept as a string.
                STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONCODE_DESCRIPTOR.index -> builder.stateReasonCode = StateReasonCode.fromValue(deserializeString())
                TENANCYCONFIG_DESCRIPTOR.index -> builder.tenancyConfig = deserializeTenancyConfigDocument(deserializer)
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                TRACINGCONFIG_DESCRIPTOR.index -> builder.tracingConfig = deserializeTracingConfigResponseDocument(deserializer)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigResponseDocument(deserializer)
                // null ends the loop. Any unknown key goes to skipValue, which consumes its value,
                // nested objects included, so the next lookup starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
