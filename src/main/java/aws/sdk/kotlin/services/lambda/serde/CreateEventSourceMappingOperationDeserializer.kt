/*
 * Turns the HTTP response of a CreateEventSourceMapping call into a
 * CreateEventSourceMappingResponse, or into a thrown exception. The deserializer class checks the
 * status first. A non-success status goes to throwCreateEventSourceMappingError, which never
 * returns; only a success reaches deserializeCreateEventSourceMappingOperationBody, which fills a
 * response builder from the JSON body field by field. That builder is shared between the class and
 * the body function, and the class calls correctErrors and then build on it. Nested objects and
 * list elements are handed to per-shape document deserializers that read from the same
 * JsonDeserializer, so each of them must consume exactly its own value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateEventSourceMappingResponse
import aws.sdk.kotlin.services.lambda.model.EventSourcePosition
import aws.sdk.kotlin.services.lambda.model.FunctionResponseType
import aws.sdk.kotlin.services.lambda.model.LambdaException
import aws.sdk.kotlin.services.lambda.model.SourceAccessConfiguration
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Non-streaming: the whole body arrives as the payload bytes before deserialize runs, and the
 * class keeps no state between calls.
 */
class CreateEventSourceMappingOperationDeserializer : HttpDeserializer.NonStreaming<CreateEventSourceMappingResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateEventSourceMappingResponse {
        val response = call.response
        // isSuccess covers the 2xx range and anything else is treated as an error body. Because
        // the throw function returns Nothing, no response is built in that case.
        if (!response.status.isSuccess()) {
            throwCreateEventSourceMappingError(context, call, payload)
        }
        val builder = CreateEventSourceMappingResponse.Builder()
        // A null payload skips body parsing, so the response is built with every member left
        // unset.
        payload?.let { deserializeCreateEventSourceMappingOperationBody(builder, it) }
        // Runs after all body fields are set and before build, so it sees the final builder state.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws: a listed error code gives its typed exception, any other code a LambdaException.
 */
internal fun throwCreateEventSourceMappingError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached back to the response. The error
    // deserializers and setAseErrorMetadata below read the body from this wrapped response, not
    // from the original one.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // Reads the error code and message from the response headers and the JSON body. Any
        // exception raised here ends in a LambdaException that keeps the parse failure as its
        // cause and carries no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw LambdaException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only the five listed codes map to typed exceptions, and each deserializer builds its
    // exception from the same wrapped call and payload. Any other code gives a plain
    // LambdaException with the parsed message.
    val ex = when (errorDetails.code) {
        "InvalidParameterValueException" -> InvalidParameterValueExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceException" -> ServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> LambdaException(errorDetails.message)
    }
    // Attaches the response and the parsed error details to whichever exception was chosen, so a
    // plain LambdaException carries the same metadata as a typed one.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Reads the top-level JSON object in one pass. Each key is matched to a descriptor index and its
 * value is written to the matching builder property, so members missing from the body stay unset.
 */
internal fun deserializeCreateEventSourceMappingOperationBody(builder: CreateEventSourceMappingResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // Each descriptor pairs a JSON key with its serial kind. Keys are looked up by their
    // JsonSerialName, so the spelling here must match the body exactly, including case, as in
    // UUID.
    val AMAZONMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AmazonManagedKafkaEventSourceConfig"))
    val BATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BatchSize"))
    val BISECTBATCHONFUNCTIONERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BisectBatchOnFunctionError"))
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DocumentDBEventSourceConfig"))
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val FILTERCRITERIA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterCriteria"))
    val FILTERCRITERIAERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterCriteriaError"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    val FUNCTIONRESPONSETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionResponseTypes"))
    val LASTMODIFIED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("LastModified"))
    val LASTPROCESSINGRESULT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LastProcessingResult"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))
    val MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumBatchingWindowInSeconds"))
    val MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRecordAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val METRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MetricsConfig"))
    val PARALLELIZATIONFACTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ParallelizationFactor"))
    val PROVISIONEDPOLLERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedPollerConfig"))
    val QUEUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Queues"))
    val SCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScalingConfig"))
    val SELFMANAGEDEVENTSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SelfManagedEventSource"))
    val SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SelfManagedKafkaEventSourceConfig"))
    val SOURCEACCESSCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SourceAccessConfigurations"))
    val STARTINGPOSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StartingPosition"))
    val STARTINGPOSITIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartingPositionTimestamp"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATETRANSITIONREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateTransitionReason"))
    val TOPICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Topics"))
    val TUMBLINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TumblingWindowInSeconds"))
    val UUID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UUID"))
    // Registering the descriptors here is what lets findNextFieldIndex recognise their keys and
    // return the index compared in the when below. A descriptor left out of this block would never
    // be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AMAZONMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR)
        field(BATCHSIZE_DESCRIPTOR)
        field(BISECTBATCHONFUNCTIONERROR_DESCRIPTOR)
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR)
        field(EVENTSOURCEARN_DESCRIPTOR)
        field(FILTERCRITERIA_DESCRIPTOR)
        field(FILTERCRITERIAERROR_DESCRIPTOR)
        field(FUNCTIONARN_DESCRIPTOR)
        field(FUNCTIONRESPONSETYPES_DESCRIPTOR)
        field(LASTMODIFIED_DESCRIPTOR)
        field(LASTPROCESSINGRESULT_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR)
        field(MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
        field(METRICSCONFIG_DESCRIPTOR)
        field(PARALLELIZATIONFACTOR_DESCRIPTOR)
        field(PROVISIONEDPOLLERCONFIG_DESCRIPTOR)
        field(QUEUES_DESCRIPTOR)
        field(SCALINGCONFIG_DESCRIPTOR)
        field(SELFMANAGEDEVENTSOURCE_DESCRIPTOR)
        field(SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR)
        field(SOURCEACCESSCONFIGURATIONS_DESCRIPTOR)
        field(STARTINGPOSITION_DESCRIPTOR)
        field(STARTINGPOSITIONTIMESTAMP_DESCRIPTOR)
        field(STATE_DESCRIPTOR)
        field(STATETRANSITIONREASON_DESCRIPTOR)
        field(TOPICS_DESCRIPTOR)
        field(TUMBLINGWINDOWINSECONDS_DESCRIPTOR)
        field(UUID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex reports the end of the object with null. A repeated key
        // is handled each time it appears, so its later value overwrites the earlier one in the
        // builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested structures are delegated to shape-specific readers, each of which
                // consumes the whole nested object from the shared deserializer.
                AMAZONMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR.index -> builder.amazonManagedKafkaEventSourceConfig = deserializeAmazonManagedKafkaEventSourceConfigDocument(deserializer)
                BATCHSIZE_DESCRIPTOR.index -> builder.batchSize = deserializeInt()
                BISECTBATCHONFUNCTIONERROR_DESCRIPTOR.index -> builder.bisectBatchOnFunctionError = deserializeBoolean()
                DESTINATIONCONFIG_DESCRIPTOR.index -> builder.destinationConfig = deserializeDestinationConfigDocument(deserializer)
                DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR.index -> builder.documentDbEventSourceConfig = deserializeDocumentDbEventSourceConfigDocument(deserializer)
                EVENTSOURCEARN_DESCRIPTOR.index -> builder.eventSourceArn = deserializeString()
                FILTERCRITERIA_DESCRIPTOR.index -> builder.filterCriteria = deserializeFilterCriteriaDocument(deserializer)
                FILTERCRITERIAERROR_DESCRIPTOR.index -> builder.filterCriteriaError = deserializeFilterCriteriaErrorDocument(deserializer)
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                FUNCTIONRESPONSETYPES_DESCRIPTOR.index -> builder.functionResponseTypes =
                    deserializer.deserializeList(FUNCTIONRESPONSETYPES_DESCRIPTOR) {
                        val col0 = mutableListOf<FunctionResponseType>()
                        while (hasNextElement()) {
                            // deserializeNull moves the reader past the null token before
                            // continue. That way the next hasNextElement check looks at the
                            // following element instead of the same null.
                            val el0 = if (nextHasValue()) { deserializeString().let { FunctionResponseType.fromValue(it) } } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // LastModified arrives as epoch seconds, a JSON number; for example, 1.5 means one
                // and a half seconds past the epoch. StartingPositionTimestamp below uses the same
                // format.
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LASTPROCESSINGRESULT_DESCRIPTOR.index -> builder.lastProcessingResult = deserializeString()
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeEventSourceMappingLoggingConfigDocument(deserializer)
                MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR.index -> builder.maximumBatchingWindowInSeconds = deserializeInt()
                MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR.index -> builder.maximumRecordAgeInSeconds = deserializeInt()
                MAXIMUMRETRYATTEMPTS_DESCRIPTOR.index -> builder.maximumRetryAttempts = deserializeInt()
                METRICSCONFIG_DESCRIPTOR.index -> builder.metricsConfig = deserializeEventSourceMappingMetricsConfigDocument(deserializer)
                PARALLELIZATIONFACTOR_DESCRIPTOR.index -> builder.parallelizationFactor = deserializeInt()
                PROVISIONEDPOLLERCONFIG_DESCRIPTOR.index -> builder.provisionedPollerConfig = deserializeProvisionedPollerConfigDocument(deserializer)
                QUEUES_DESCRIPTOR.index -> builder.queues =
                    deserializer.deserializeList(QUEUES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SCALINGCONFIG_DESCRIPTOR.index -> builder.scalingConfig = deserializeScalingConfigDocument(deserializer)
                SELFMANAGEDEVENTSOURCE_DESCRIPTOR.index -> builder.selfManagedEventSource = deserializeSelfManagedEventSourceDocument(deserializer)
                SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR.index -> builder.selfManagedKafkaEventSourceConfig = deserializeSelfManagedKafkaEventSourceConfigDocument(deserializer)
                SOURCEACCESSCONFIGURATIONS_DESCRIPTOR.index -> builder.sourceAccessConfigurations =
                    deserializer.deserializeList(SOURCEACCESSCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<SourceAccessConfiguration>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeSourceAccessConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // StartingPosition is declared as an Enum but travels as a JSON string, which
                // EventSourcePosition.fromValue converts.
                STARTINGPOSITION_DESCRIPTOR.index -> builder.startingPosition = deserializeString().let { EventSourcePosition.fromValue(it) }
                STARTINGPOSITIONTIMESTAMP_DESCRIPTOR.index -> builder.startingPositionTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // State is kept as a plain string here, unlike the enum-typed members.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                STATETRANSITIONREASON_DESCRIPTOR.index -> builder.stateTransitionReason = deserializeString()
                TOPICS_DESCRIPTOR.index -> builder.topics =
                    deserializer.deserializeList(TOPICS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                TUMBLINGWINDOWINSECONDS_DESCRIPTOR.index -> builder.tumblingWindowInSeconds = deserializeInt()
                UUID_DESCRIPTOR.index -> builder.uuid = deserializeString()
                // null means no keys remain, which ends the loop. An unrecognised key falls to
                // skipValue, which consumes its whole value, nested objects included, so the next
                // lookup starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
