/*
 * Reads one JSON object into an EventSourceMappingConfiguration by walking its keys and routing
 * each one, by field index, to a branch that reads the value. Local field descriptors pair each
 * JSON key with the kind of value expected, and the object descriptor registers them so that
 * findNextFieldIndex can turn a key into a descriptor index. Scalars are read straight from the
 * field iterator, arrays are read element by element, and nested objects go to their own document
 * deserializers, which share the same deserializer and stream position. Every value lands on one
 * builder, which is corrected and built only after the object's end is reached.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventSourceMappingConfiguration
import aws.sdk.kotlin.services.lambda.model.EventSourcePosition
import aws.sdk.kotlin.services.lambda.model.FunctionResponseType
import aws.sdk.kotlin.services.lambda.model.SourceAccessConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one JSON object into an EventSourceMappingConfiguration. Keys that are absent leave the
 * builder member unset, and keys not listed below are skipped.
 */
internal fun deserializeEventSourceMappingConfigurationDocument(deserializer: Deserializer): EventSourceMappingConfiguration {
    // The single mutable builder collects every member. Each branch below assigns exactly one of
    // its members, and any member whose key never appears stays unset.
    val builder = EventSourceMappingConfiguration.Builder()
    // The descriptors are rebuilt on every call. The string given to JsonSerialName is the key
    // looked for in the JSON object, and the SerialKind states the shape of value expected under
    // it.
    val AMAZONMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AmazonManagedKafkaEventSourceConfig"))
    val BATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BatchSize"))
    val BISECTBATCHONFUNCTIONERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BisectBatchOnFunctionError"))
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DocumentDBEventSourceConfig"))
    val EVENTSOURCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceArn"))
    val FILTERCRITERIA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterCriteria"))
    val FILTERCRITERIAERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterCriteriaError"))
    val FUNCTIONARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionArn"))
    // Descriptors of List kind serve twice: they identify the key here, and they are passed to
    // deserializeList below to frame the array.
    val FUNCTIONRESPONSETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionResponseTypes"))
    // The Timestamp kind only marks the shape; the wire format is chosen at the read site with
    // TimestampFormat.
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
    // Although this is declared with Enum kind, its branch reads a plain string and then converts
    // it.
    val STARTINGPOSITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StartingPosition"))
    val STARTINGPOSITIONTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("StartingPositionTimestamp"))
    val STATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("State"))
    val STATETRANSITIONREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StateTransitionReason"))
    val TOPICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Topics"))
    val TUMBLINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TumblingWindowInSeconds"))
    val UUID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("UUID"))
    // Only descriptors registered here can be matched by findNextFieldIndex. A descriptor left out
    // of this list has its key fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            // Each field call here gives its descriptor the index that the when branches compare
            // against. A descriptor declared above but not passed to field would never be matched.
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

    // The lambda runs with a field iterator as its receiver, so the unqualified calls such as
    // findNextFieldIndex and deserializeInt act on it. Nested structs and lists are instead handed
    // the outer deserializer.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label names this loop so that the null branch can leave it from inside the when.
        loop@ while (true) {
            // A null index marks the end of the object. If a key appears twice, the later value
            // overwrites the earlier one on the builder.
            when (findNextFieldIndex()) {
                // Nested structs are read by passing the same deserializer, which consumes the
                // inner object in place before the loop resumes.
                AMAZONMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR.index -> builder.amazonManagedKafkaEventSourceConfig = deserializeAmazonManagedKafkaEventSourceConfigDocument(deserializer)
                // Scalar branches read one value and overwrite the builder member. For example,
                // {"BatchSize": 10, "UUID": "abc"} takes this branch, then the UUID branch, and
                // then the null branch, leaving batchSize 10 and uuid "abc".
                BATCHSIZE_DESCRIPTOR.index -> builder.batchSize = deserializeInt()
                BISECTBATCHONFUNCTIONERROR_DESCRIPTOR.index -> builder.bisectBatchOnFunctionError = deserializeBoolean()
                DESTINATIONCONFIG_DESCRIPTOR.index -> builder.destinationConfig = deserializeDestinationConfigDocument(deserializer)
                DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR.index -> builder.documentDbEventSourceConfig = deserializeDocumentDbEventSourceConfigDocument(deserializer)
                EVENTSOURCEARN_DESCRIPTOR.index -> builder.eventSourceArn = deserializeString()
                FILTERCRITERIA_DESCRIPTOR.index -> builder.filterCriteria = deserializeFilterCriteriaDocument(deserializer)
                FILTERCRITERIAERROR_DESCRIPTOR.index -> builder.filterCriteriaError = deserializeFilterCriteriaErrorDocument(deserializer)
                FUNCTIONARN_DESCRIPTOR.index -> builder.functionArn = deserializeString()
                // Each occurrence of this key builds a fresh list that replaces the member, so a
                // repeated key does not merge with the earlier list.
                FUNCTIONRESPONSETYPES_DESCRIPTOR.index -> builder.functionResponseTypes =
                    deserializer.deserializeList(FUNCTIONRESPONSETYPES_DESCRIPTOR) {
                        // The list is local to one run of the lambda, which is why a second
                        // occurrence of the key starts empty.
                        val col0 = mutableListOf<FunctionResponseType>()
                        // The loop ends when hasNextElement reports no more elements in the array,
                        // and the collected list then becomes the lambda's result.
                        while (hasNextElement()) {
                            // A JSON null element is consumed and then dropped by continue, so the
                            // list can be shorter than the array. For example, ["a", null, "b"]
                            // yields two entries. An empty array yields an empty list, not null.
                            val el0 = if (nextHasValue()) { deserializeString().let { FunctionResponseType.fromValue(it) } } else { deserializeNull(); continue }
                            // Only elements that had a value reach this add, because null elements
                            // leave the iteration through continue first.
                            col0.add(el0)
                        }
                        // As the lambda's last expression, this list is what deserializeList
                        // returns and what is assigned to the builder.
                        col0
                    }
                // The timestamp is read as epoch seconds.
                LASTMODIFIED_DESCRIPTOR.index -> builder.lastModified = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // LastProcessingResult is stored as the raw string, unlike StartingPosition, which
                // is mapped to EventSourcePosition.
                LASTPROCESSINGRESULT_DESCRIPTOR.index -> builder.lastProcessingResult = deserializeString()
                LOGGINGCONFIG_DESCRIPTOR.index -> builder.loggingConfig = deserializeEventSourceMappingLoggingConfigDocument(deserializer)
                MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR.index -> builder.maximumBatchingWindowInSeconds = deserializeInt()
                MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR.index -> builder.maximumRecordAgeInSeconds = deserializeInt()
                MAXIMUMRETRYATTEMPTS_DESCRIPTOR.index -> builder.maximumRetryAttempts = deserializeInt()
                METRICSCONFIG_DESCRIPTOR.index -> builder.metricsConfig = deserializeEventSourceMappingMetricsConfigDocument(deserializer)
                PARALLELIZATIONFACTOR_DESCRIPTOR.index -> builder.parallelizationFactor = deserializeInt()
                PROVISIONEDPOLLERCONFIG_DESCRIPTOR.index -> builder.provisionedPollerConfig = deserializeProvisionedPollerConfigDocument(deserializer)
                // Queues follows the same pattern as the other string lists: a fresh list per
                // occurrence, with null elements consumed and dropped.
                QUEUES_DESCRIPTOR.index -> builder.queues =
                    deserializer.deserializeList(QUEUES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // The same null-dropping rule applies here, so a stored queue list
                            // never holds null entries.
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                SCALINGCONFIG_DESCRIPTOR.index -> builder.scalingConfig = deserializeScalingConfigDocument(deserializer)
                SELFMANAGEDEVENTSOURCE_DESCRIPTOR.index -> builder.selfManagedEventSource = deserializeSelfManagedEventSourceDocument(deserializer)
                SELFMANAGEDKAFKAEVENTSOURCECONFIG_DESCRIPTOR.index -> builder.selfManagedKafkaEventSourceConfig = deserializeSelfManagedKafkaEventSourceConfigDocument(deserializer)
                // Each element here is a whole object, so every non-null array entry goes through
                // deserializeSourceAccessConfigurationDocument before being added.
                SOURCEACCESSCONFIGURATIONS_DESCRIPTOR.index -> builder.sourceAccessConfigurations =
                    deserializer.deserializeList(SOURCEACCESSCONFIGURATIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<SourceAccessConfiguration>()
                        while (hasNextElement()) {
                            // A null element is skipped here as well, and each non-null element is
                            // read as a full nested object.
                            val el0 = if (nextHasValue()) { deserializeSourceAccessConfigurationDocument(deserializer) } else { deserializeNull(); continue }
                            // The nested deserializer has consumed the whole element object by
                            // this point, so the next hasNextElement call sees the following array
                            // entry.
                            col0.add(el0)
                        }
                        // An array such as [{...}, null] yields a one-element list, and an empty
                        // array yields an empty list rather than an unset member.
                        col0
                    }
                // The wire string is mapped through EventSourcePosition.fromValue rather than
                // stored raw.
                STARTINGPOSITION_DESCRIPTOR.index -> builder.startingPosition = deserializeString().let { EventSourcePosition.fromValue(it) }
                // This is parsed the same way as LastModified, as epoch seconds.
                STARTINGPOSITIONTIMESTAMP_DESCRIPTOR.index -> builder.startingPositionTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // State is kept as a plain string with no enum mapping, so any value sent is
                // stored unchanged.
                STATE_DESCRIPTOR.index -> builder.state = deserializeString()
                STATETRANSITIONREASON_DESCRIPTOR.index -> builder.stateTransitionReason = deserializeString()
                // Topics uses the same element rule as Queues. For example, ["t1", null, "t2"]
                // becomes the two-entry list of t1 and t2.
                TOPICS_DESCRIPTOR.index -> builder.topics =
                    deserializer.deserializeList(TOPICS_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // nextHasValue is checked before reading so that a JSON null is
                            // consumed with deserializeNull instead of being read as a string.
                            val el0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        col0
                    }
                // TumblingWindowInSeconds is read as an Int like the other seconds-based settings,
                // and no range check happens here.
                TUMBLINGWINDOWINSECONDS_DESCRIPTOR.index -> builder.tumblingWindowInSeconds = deserializeInt()
                UUID_DESCRIPTOR.index -> builder.uuid = deserializeString()
                // Breaking out of the loop returns from the struct lambda, which lets
                // deserializeStruct finish the object before correctErrors runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the whole object has been read, so it sees every member set above, and
    // it must come before build().
    builder.correctErrors()
    // The returned model holds the last value read for each key that appeared, plus any changes
    // made by correctErrors.
    return builder.build()
}
