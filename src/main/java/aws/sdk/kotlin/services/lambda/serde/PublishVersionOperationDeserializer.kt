/*
 * Turns the body of a PublishVersion HTTP response into either a thrown exception or a filled-in
 * response builder. throwPublishVersionError parses the restJson1 error code, hands the payload to
 * the deserializer for that code, attaches error metadata and throws the result.
 * deserializePublishVersionOperationBody builds a table of field descriptors and streams the JSON
 * object once, assigning each recognised member to the builder and delegating nested structures to
 * per-shape helpers that read from the same deserializer. Neither function calls the other; both
 * work from payload bytes that were already read from the response.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Architecture
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.LastUpdateStatus
import aws.sdk.kotlin.services.lambda.model.LastUpdateStatusReasonCode
import aws.sdk.kotlin.services.lambda.model.PackageType
import aws.sdk.kotlin.services.lambda.model.PublishVersionResponse
import aws.sdk.kotlin.services.lambda.model.Runtime
import aws.sdk.kotlin.services.lambda.model.State
import aws.sdk.kotlin.services.lambda.model.StateReasonCode
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Always throws, so the return type is Nothing. Control flows in three steps: parse the generic
 * error shape, pick a typed exception by error code, then stamp service error metadata onto it. A
 * malformed error body still produces a LambdaException rather than escaping as a raw parse
 * failure.
 */
internal fun throwPublishVersionError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray,
): Nothing {
    val response = call.response
    // The payload has already been read into memory, so a response carrying those bytes and a copy
    // of the call holding it are built here. The per-code deserializers and the metadata helper
    // receive this wrapped call, not the original one.
    val wrappedResponse = response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // Headers are read from the original response, while the code and message come from the
        // parsed headers and bytes together. Any exception from this parse is caught below.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The parse failure becomes the cause of a generic LambdaException. Its metadata is set
        // with null error details because no code or message could be recovered.
        val parseError = LambdaException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(parseError, wrappedCall.response, null)
        throw parseError
    }

    // The branch is chosen by exact string match on the parsed code. For example, a code of
    // "TooManyRequestsException" is routed to TooManyRequestsExceptionDeserializer, which receives
    // the wrapped call and the same payload. A code that matches none of the eight names falls to
    // a plain LambdaException built from the parsed message only, and so does a missing code.
    val finalException = when (errorDetails.code) {
        "CodeStorageExceededException" -> CodeStorageExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FunctionVersionsPerCapacityProviderLimitExceededException" -> FunctionVersionsPerCapacityProviderLimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "PreconditionFailedException" -> PreconditionFailedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }

    // Metadata is applied after the typed exception is built, so every branch above, including the
    // fallback, gets the same request and response details before it is thrown.
    setAseErrorMetadata(finalException, wrappedResponse, errorDetails)
    throw finalException
}

/**
 * Fills the builder in place and returns nothing. A member absent from the JSON leaves the
 * builder's existing value untouched. If a member appears twice, the later value overwrites the
 * earlier one. Members the table does not know are skipped.
 */
internal fun deserializePublishVersionOperationBody(builder: PublishVersionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    
    // These descriptors are rebuilt on every call. The when below compares findNextFieldIndex()
    // with each descriptor's index, so every descriptor matched there must also be registered in
    // OBJ_DESCRIPTOR.
    val ARCHITECTURES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Architectures"))
    val CAPACITYPROVIDERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CapacityProviderConfig"))
    val CODESHA256_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CodeSha256"))
    // CodeSize is declared Long and read with deserializeLong, while MemorySize and Timeout are
    // declared Integer and read with deserializeInt. Changing a kind here means changing the
    // matching read call below.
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
    // Enum-kind members are read from JSON as strings and converted by the model type's fromValue
    // in the dispatch below.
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
    

    // Groups all forty member descriptors into the object descriptor that deserializeStruct uses
    // to map JSON keys to field indices.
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

    // Reads one field per iteration. Each branch must consume exactly that field's value so the
    // stream is positioned at the next key when findNextFieldIndex is called again.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // A JSON array is collected into a fresh list that replaces any earlier builder
                // value. A null element is rejected: for ["x86_64", null], the first element is
                // added and the second throws DeserializationException, leaving architectures
                // unset.
                ARCHITECTURES_DESCRIPTOR.index -> builder.architectures = buildList {
                    deserializer.deserializeList(ARCHITECTURES_DESCRIPTOR) {
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeString()
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Architectures'.")
                            }
                            // Each string is converted with Architecture.fromValue before it is
                            // added.
                            add(Architecture.fromValue(el0))
                        }
                    }
                }
                // Nested objects are handed to a helper that keeps reading from the same
                // deserializer. That helper must consume the whole sub-object so this loop can
                // resume at the next key.
                CAPACITYPROVIDERCONFIG_DESCRIPTOR.index -> builder.capacityProviderConfig = deserializeCapacityProviderConfigDocument(deserializer)
                CODESHA256_DESCRIPTOR.index -> builder.codeSha256 = deserializeString()
                CODESIZE_DESCRIPTOR.index -> builder.codeSize = deserializeLong()
                CONFIGSHA256_DESCRIPTOR.index -> builder.configSha256 = deserializeString()
                DEADLETTERCONFIG_DESCRIPTOR.index -> builder.deadLetterConfig = deserializeDeadLetterConfigDocument(deserializer)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DURABLECONFIG_DESCRIPTOR.index -> builder.durableConfig = deserializeDurableConfigDocument(deserializer)
                ENVIRONMENT_DESCRIPTOR.index -> builder.environment = deserializeEnvironmentResponseDocument(deserializer)
                EPHEMERALSTORAGE_DESCRIPTOR.index -> builder.ephemeralStorage = deserializeEphemeralStorageDocument(deserializer)
                // Same list pattern as Architectures, but each element is a nested object parsed
                // by the FileSystemConfig helper. A null element throws instead of being skipped.
                FILESYSTEMCONFIGS_DESCRIPTOR.index -> builder.fileSystemConfigs = buildList {
                    deserializer.deserializeList(FILESYSTEMCONFIGS_DESCRIPTOR) {
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeFileSystemConfigDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'FileSystemConfigs'.")
                            }
                            add(el0)
                        }
                    }
                }
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONNAME_DESCRIPTOR.index -> builder.functionName = deserializeString()
                HANDLER_DESCRIPTOR.index -> builder.handler = deserializeString()
                IMAGECONFIGRESPONSE_DESCRIPTOR.index -> builder.imageConfigResponse = deserializeImageConfigResponseDocument(deserializer)
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeString()
                // LastUpdateStatus arrives as a string and is mapped with
                // LastUpdateStatus.fromValue. LastUpdateStatusReasonCode, PackageType, Runtime,
                // State and StateReasonCode are handled the same way.
                LASTUPDATESTATUS_DESCRIPTOR.index -> builder.lastUpdateStatus = LastUpdateStatus.fromValue(deserializeString())
                LASTUPDATESTATUSREASON_DESCRIPTOR.index -> builder.lastUpdateStatusReason = deserializeString()
                LASTUPDATESTATUSREASONCODE_DESCRIPTOR.index -> builder.lastUpdateStatusReasonCode = LastUpdateStatusReasonCode.fromValue(deserializeString())
                // Layers follow the same pattern as FileSystemConfigs. Each non-null element is
                // parsed by deserializeLayerDocument, and a null element aborts the whole body
                // with DeserializationException.
                LAYERS_DESCRIPTOR.index -> builder.layers = buildList {
                    deserializer.deserializeList(LAYERS_DESCRIPTOR) {
                        while(hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeLayerDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Layers'.")
                            }
                            add(el0)
                        }
                    }
                }
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeLoggingConfigDocument(deserializer)
                MASTERARN_DESCRIPTOR.index -> builder.masterArn = deserializeString()
                // Read as Int to match the Integer kind declared for MemorySize.
                MEMORYSIZE_DESCRIPTOR.index -> builder.memorySize = deserializeInt()
                PACKAGETYPE_DESCRIPTOR.index -> builder.packageType = PackageType.fromValue(deserializeString())
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                ROLE_DESCRIPTOR.index -> builder.role = deserializeString()
                RUNTIME_DESCRIPTOR.index -> builder.runtime = Runtime.fromValue(deserializeString())
                RUNTIMEVERSIONCONFIG_DESCRIPTOR.index -> builder.runtimeVersionConfig = deserializeRuntimeVersionConfigDocument(deserializer)
                SIGNINGJOBARN_DESCRIPTOR.index -> builder.signingJobArn = deserializeString()
                SIGNINGPROFILEVERSIONARN_DESCRIPTOR.index -> builder.signingProfileVersionArn = deserializeString()
                // SnapStart, like TracingConfig, Environment and VpcConfig, is parsed with its
                // response-specific helper rather than the request shape.
                SNAPSTART_DESCRIPTOR.index -> builder.snapStart = deserializeSnapStartResponseDocument(deserializer)
                STATE_DESCRIPTOR.index -> builder.state = State.fromValue(deserializeString())
                STATEREASON_DESCRIPTOR.index -> builder.stateReason = deserializeString()
                STATEREASONCODE_DESCRIPTOR.index -> builder.stateReasonCode = StateReasonCode.fromValue(deserializeString())
                TENANCYCONFIG_DESCRIPTOR.index -> builder.tenancyConfig = deserializeTenancyConfigDocument(deserializer)
                TIMEOUT_DESCRIPTOR.index -> builder.timeout = deserializeInt()
                TRACINGCONFIG_DESCRIPTOR.index -> builder.tracingConfig = deserializeTracingConfigResponseDocument(deserializer)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                VPCCONFIG_DESCRIPTOR.index -> builder.vpcConfig = deserializeVpcConfigResponseDocument(deserializer)
                // A null index means the object has no more fields, so the loop ends. Any other
                // index, such as a key missing from OBJ_DESCRIPTOR, has its value consumed by
                // skipValue so parsing stays aligned with the stream.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
