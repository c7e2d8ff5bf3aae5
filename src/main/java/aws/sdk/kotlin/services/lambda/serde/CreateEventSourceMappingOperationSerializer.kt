/*
 * Builds the HTTP request for CreateEventSourceMapping. The serializer class fixes the method and
 * path, gets the JSON body bytes from serializeCreateEventSourceMappingOperationBody and sets the
 * content type. The body function declares one descriptor per request member, registers them, and
 * writes each non-null member in turn into a single JSON object. Nested structures go through
 * their own document serializers, and enums and timestamps through their wire forms. Nothing is
 * kept between calls: every invocation builds fresh descriptors and a fresh serializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateEventSourceMappingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

class CreateEventSourceMappingOperationSerializer : HttpSerializer.NonStreaming<CreateEventSourceMappingRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: CreateEventSourceMappingRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed and already encoded. No request member is placed in the URL, so all
        // input travels in the body.
        builder.url { path.encoded = "/2015-03-31/event-source-mappings" }
        val _serializedBody = serializeCreateEventSourceMappingOperationBody(context, input)
        // The body is built before any header is set, so the Content-Type decision below can
        // inspect it.
        builder.body = HttpBody.fromBytes(_serializedBody)
        // Content-Type is added only when the body is not HttpBody.Empty. setMissing leaves a
        // value already set on the builder untouched.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Builds the JSON request body. Members left null are not written.
 */
internal fun serializeCreateEventSourceMappingOperationBody(context: ExecutionContext, input: CreateEventSourceMappingRequest): ByteArray {
    val serializer = JsonSerializer()

    // Descriptors are local to each call, and their order in OBJ_DESCRIPTOR matches the order in
    // which the members are written below.
    val BATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BatchSize"))
    val BISECTBATCHONFUNCTIONERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BisectBatchOnFunctionError"))
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val FILTERCRITERIA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterCriteria"))
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val FUNCTIONRESPONSETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionResponseTypes"))
    val LOGGINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LoggingConfig"))
    val MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumBatchingWindowInSeconds"))
    val MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRecordAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val METRICSCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("MetricsConfig"))
    val PARALLELIZATIONFACTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ParallelizationFactor"))
    val PROVISIONEDPOLLERCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedPollerConfig"))
    val QUEUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Queues"))
    val SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SelfManagedKafkaEventSourceConfig"))
    val STARTINGPOSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StartingPosition"))
    val STARTINGPOSITIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartingPositionTimestamp"))
    val TOPICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Topics"))
    val TUMBLINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TumblingWindowInSeconds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BATCHSIZE_DESCRIPTOR)
        field(BISECTBATCHONFUNCTIONERROR_DESCRIPTOR)
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(EVENTSOURCEARN_DESCRIPTOR)
        field(FILTERCRITERIA_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
        field(FUNCTIONRESPONSETYPES_DESCRIPTOR)
        field(LOGGINGCONFIG_DESCRIPTOR)
        field(MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR)
        field(MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
        field(METRICSCONFIG_DESCRIPTOR)
        field(PARALLELIZATIONFACTOR_DESCRIPTOR)
        field(PROVISIONEDPOLLERCONFIG_DESCRIPTOR)
        field(QUEUES_DESCRIPTOR)
        field(SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR)
        field(STARTINGPOSITION_DESCRIPTOR)
        field(STARTINGPOSITIONTIMESTAMP_DESCRIPTOR)
        field(TOPICS_DESCRIPTOR)
        field(TUMBLINGWINDOWINSECONDS_DESCRIPTOR)
    }

    // Keys are written in the order these statements run. Each member is guarded by a null check
    // alone, so an unset member leaves no key, while zero or false values are still written.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.batchSize?.let { field(BATCHSIZE_DESCRIPTOR, it) }
        input.bisectBatchOnFunctionError?.let { field(BISECTBATCHONFUNCTIONERROR_DESCRIPTOR, it) }
        // Structure members are handed to document serializer functions that write the nested JSON
        // object.
        input.destinationConfig?.let { field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument) }
        // Enabled is tested only for null, so false is sent as an explicit "Enabled":false rather
        // than being left out.
        input.enabled?.let { field(ENABLED_DESCRIPTOR, it) }
        input.eventSourceArn?.let { field(EVENTSOURCEARN_DESCRIPTOR, it) }
        input.filterCriteria?.let { field(FILTERCRITERIA_DESCRIPTOR, it, ::serializeFilterCriteriaDocument) }
        input.functionName?.let { field(FUNCTIONNAME_DESCRIPTOR, it) }
        // A non-null but empty list still writes "FunctionResponseTypes":[]. Each enum element is
        // written as its value string.
        if (input.functionResponseTypes != null) {
            listField(FUNCTIONRESPONSETYPES_DESCRIPTOR) {
                for (element0 in input.functionResponseTypes) {
                    serializeString(element0.value)
                }
            }
        }
        input.loggingConfig?.let { field(LOGGINGCONFIG_DESCRIPTOR, it, ::serializeEventSourceMappingLoggingConfigDocument) }
        input.maximumBatchingWindowInSeconds?.let { field(MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR, it) }
        input.maximumRecordAgeInSeconds?.let { field(MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR, it) }
        input.maximumRetryAttempts?.let { field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR, it) }
        input.metricsConfig?.let { field(METRICSCONFIG_DESCRIPTOR, it, ::serializeEventSourceMappingMetricsConfigDocument) }
        input.parallelizationFactor?.let { field(PARALLELIZATIONFACTOR_DESCRIPTOR, it) }
        input.provisionedPollerConfig?.let { field(PROVISIONEDPOLLERCONFIG_DESCRIPTOR, it, ::serializeProvisionedPollerConfigDocument) }
        // Queues, and Topics below, write their strings as given, one array element each; for
        // example, ["q1"] becomes "Queues":["q1"].
        if (input.queues != null) {
            listField(QUEUES_DESCRIPTOR) {
                for (element0 in input.queues) {
                    serializeString(element0)
                }
            }
        }
        // This writer is referenced as an extension on Serializer rather than as a top-level
        // function, but it is passed to field the same way as the other document writers.
        input.selfManagedKafkaEventSourceConfig?.let { field(SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR, it, Serializer::serializeSelfManagedKafkaEventSourceConfigDocument) }
        // The enum is written as its value string, not as the Kotlin constant name.
        input.startingPosition?.let { field(STARTINGPOSITION_DESCRIPTOR, it.value) }
        // Timestamps are written as epoch seconds, the same format the response deserializer reads
        // back.
        input.startingPositionTimestamp?.let { field(STARTINGPOSITIONTIMESTAMP_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
        if (input.topics != null) {
            listField(TOPICS_DESCRIPTOR) {
                for (element0 in input.topics) {
                    serializeString(element0)
                }
            }
        }
        input.tumblingWindowInSeconds?.let { field(TUMBLINGWINDOWINSECONDS_DESCRIPTOR, it) }
    }

    // Returns the finished JSON; the struct block above has already closed the object when this
    // runs.
    return serializer.toByteArray()
}
