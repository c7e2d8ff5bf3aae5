/*
 * Covers the create and list operations for event source mappings. The create serializer must
 * flatten a deeply nested request into one JSON body, with enums written as their wire strings and
 * the timestamp as epoch seconds. The nesting covers filters, destinations, Kafka schema registry
 * settings, logging, metrics and poller limits. The list serializer carries all of its inputs in
 * the query instead. The deserializers are checked against rich bodies with unknown keys, unknown
 * enum values, fractional timestamps and an absent body, and create is checked to throw the
 * exception named by a __type member.
 */
package aws.sdk.kotlin.services.lambda

import aws.sdk.kotlin.services.lambda.model.CreateEventSourceMappingRequest
import aws.sdk.kotlin.services.lambda.model.EventSourceMappingMetric
import aws.sdk.kotlin.services.lambda.model.EventSourceMappingSystemLogLevel
import aws.sdk.kotlin.services.lambda.model.EventSourcePosition
import aws.sdk.kotlin.services.lambda.model.Filter
import aws.sdk.kotlin.services.lambda.model.FunctionResponseType
import aws.sdk.kotlin.services.lambda.model.KafkaSchemaRegistryAccessConfig
import aws.sdk.kotlin.services.lambda.model.ListEventSourceMappingsRequest
import aws.sdk.kotlin.services.lambda.model.ResourceConflictException
import aws.sdk.kotlin.services.lambda.model.SchemaRegistryEventRecordFormat
import aws.sdk.kotlin.services.lambda.serde.CreateEventSourceMappingOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.CreateEventSourceMappingOperationSerializer
import aws.sdk.kotlin.services.lambda.serde.ListEventSourceMappingsOperationDeserializer
import aws.sdk.kotlin.services.lambda.serde.ListEventSourceMappingsOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class EventSourceMappingsTest {
    @Test
    fun createRequest() {
        val request = CreateEventSourceMappingOperationSerializer().write(CreateEventSourceMappingRequest {
            batchSize = 10
            // false is a set value and must be written, not dropped the way null is.
            enabled = false
            eventSourceArn = "arn:kafka"
            functionName = "my-fn"
            functionResponseTypes = listOf(FunctionResponseType.ReportBatchItemFailures)
            startingPosition = EventSourcePosition.AtTimestamp
            startingPositionTimestamp = Instant.fromEpochSeconds(1700000000)
            topics = listOf("orders")
            // Each filter pattern is itself JSON but is held as a plain string, so the expected
            // body shows it escaped inside quotes.
            filterCriteria { filters = listOf(Filter { pattern = """{"a":[1]}""" }, Filter { pattern = "{}" }) }
            destinationConfig { onFailure { destination = "arn:queue" } }
            selfManagedKafkaEventSourceConfig {
                consumerGroupId = "group"
                schemaRegistryConfig {
                    schemaRegistryUri = "https://registry"
                    eventRecordFormat = SchemaRegistryEventRecordFormat.Json
                    accessConfigs = listOf(KafkaSchemaRegistryAccessConfig { type = "BASIC_AUTH"; uri = "arn:secret" })
                }
            }
            loggingConfig { systemLogLevel = EventSourceMappingSystemLogLevel.Warn }
            metricsConfig { metrics = listOf(EventSourceMappingMetric.EventCount) }
            provisionedPollerConfig { minimumPollers = 1; maximumPollers = 5 }
        })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/2015-03-31/event-source-mappings", request.url.toString())
        assertEquals("application/json", request.headers["Content-Type"])
        // Enum members are written as their wire strings: AtTimestamp as AT_TIMESTAMP, Warn as
        // WARN and Json as JSON, while ReportBatchItemFailures and EventCount keep their own
        // spelling. StartingPositionTimestamp is written as the whole number 1700000000. The
        // string is matched exactly, so nested key order, such as MinimumPollers before
        // MaximumPollers, is part of the check.
        assertEquals(
            """{"BatchSize":10,"DestinationConfig":{"OnFailure":{"Destination":"arn:queue"}},"Enabled":false,""" +
                """"EventSourceArn":"arn:kafka","FilterCriteria":{"Filters":[{"Pattern":"{\"a\":[1]}"},{"Pattern":"{}"}]},""" +
                """"FunctionName":"my-fn","FunctionResponseTypes":["ReportBatchItemFailures"],""" +
                """"LoggingConfig":{"SystemLogLevel":"WARN"},"MetricsConfig":{"Metrics":["EventCount"]},""" +
                """"ProvisionedPollerConfig":{"MinimumPollers":1,"MaximumPollers":5},""" +
                """"SelfManagedKafkaEventSourceConfig":{"ConsumerGroupId":"group","SchemaRegistryConfig":{""" +
                """"SchemaRegistryURI":"https://registry","EventRecordFormat":"JSON","AccessConfigs":[{"Type":"BASIC_AUTH","URI":"arn:secret"}]}},""" +
                """"StartingPosition":"AT_TIMESTAMP","StartingPositionTimestamp":1700000000,"Topics":["orders"]}""",
            request.bodyText,
        )
        // A request with nothing set still yields an empty JSON object as its body.
        assertEquals("{}", CreateEventSourceMappingOperationSerializer().write(CreateEventSourceMappingRequest {}).bodyText)
    }

    @Test
    fun createResponse() {
        // Status 202 is read as a success here.
        val response = CreateEventSourceMappingOperationDeserializer().read(
            202,
            """{"UUID":"u-1","State":"Creating","BatchSize":100,"StartingPosition":"LATEST","LastModified":1700000000.5,
               "Unknown":{"x":[1,2]},"FilterCriteria":{"Filters":[{"Pattern":"{}"}]},
               "DestinationConfig":{"OnFailure":{"Destination":"arn:q"}},"FilterCriteriaError":{"ErrorCode":"E","Message":"m"},
               "LoggingConfig":{"SystemLogLevel":"INFO"},"MetricsConfig":{"Metrics":["EventCount"]},
               "ProvisionedPollerConfig":{"MinimumPollers":2},"SelfManagedKafkaEventSourceConfig":{"ConsumerGroupId":"g",
               "SchemaRegistryConfig":{"EventRecordFormat":"SOURCE","SchemaValidationConfigs":[{"Attribute":"VALUE"}]}}}""",
        )
        // The body places an unmodelled Unknown object, holding an array, before most members, so
        // every member after it must still be read, as the checks below confirm.
        assertEquals("u-1", response.uuid)
        assertEquals("Creating", response.state)
        assertEquals(100, response.batchSize)
        assertEquals(EventSourcePosition.Latest, response.startingPosition)
        // 1700000000.5 is read as 1700000000 seconds plus 500_000_000 nanoseconds.
        assertEquals(Instant.fromEpochSeconds(1700000000, 500_000_000), response.lastModified)
        // The pattern comes back as the raw text {} rather than being parsed, and single() also
        // checks that exactly one filter was read.
        assertEquals("{}", response.filterCriteria?.filters?.single()?.pattern)
        assertEquals("arn:q", response.destinationConfig?.onFailure?.destination)
        assertEquals("m", response.filterCriteriaError?.message)
        assertEquals(EventSourceMappingSystemLogLevel.Info, response.loggingConfig?.systemLogLevel)
        assertEquals(listOf(EventSourceMappingMetric.EventCount), response.metricsConfig?.metrics)
        assertEquals(2, response.provisionedPollerConfig?.minimumPollers)
        val registry = response.selfManagedKafkaEventSourceConfig?.schemaRegistryConfig
        assertEquals(SchemaRegistryEventRecordFormat.Source, registry?.eventRecordFormat)
        // SOURCE maps to Source, and the validation list holds one entry whose Attribute is VALUE.
        assertEquals("VALUE", registry?.schemaValidationConfigs?.single()?.attribute)
    }

    @Test
    fun createErrorBecomesTypedException() {
        val ex = assertFailsWith<ResourceConflictException> {
            // No error header is passed, so the exception type here comes from the __type member
            // of the body, and its message from the lower-case message key.
            CreateEventSourceMappingOperationDeserializer().read(409, """{"__type":"ResourceConflictException","message":"exists"}""")
        }
        assertEquals("exists", ex.message)
    }

    @Test
    fun listRequestQueryHoldsOnlySetValues() {
        val request = ListEventSourceMappingsOperationSerializer().write(ListEventSourceMappingsRequest {
            eventSourceArn = "arn:aws:sqs:q"
            functionName = "my-fn"
            marker = "m/1"
            maxItems = 50
        })
        assertEquals(HttpMethod.GET, request.method)
        // Colons and slashes in query values are percent-encoded, ':' as %3A and '/' as %2F. The
        // parameters appear in the order EventSourceArn, FunctionName, Marker, MaxItems.
        assertEquals(
            "/2015-03-31/event-source-mappings?EventSourceArn=arn%3Aaws%3Asqs%3Aq&FunctionName=my-fn&Marker=m%2F1&MaxItems=50",
            request.url.toString(),
        )
        val bare = ListEventSourceMappingsOperationSerializer().write(ListEventSourceMappingsRequest { maxItems = 1 })
        // Unset members add no query parameter, which leaves only MaxItems=1.
        assertEquals("/2015-03-31/event-source-mappings?MaxItems=1", bare.url.toString())
    }

    @Test
    fun listResponse() {
        val response = ListEventSourceMappingsOperationDeserializer().read(
            200,
            """{"NextMarker":"next","EventSourceMappings":[
                {"UUID":"a","LastModified":1700000000,"Queues":["q1"],"ScalingConfig":{"MaximumConcurrency":5},
                 "SourceAccessConfigurations":[{"Type":"VPC_SUBNET","URI":"subnet:1"}],
                 "SelfManagedEventSource":{"Endpoints":{"KAFKA_BOOTSTRAP_SERVERS":["b1:9092","b2:9092"]}},
                 "DocumentDBEventSourceConfig":{"DatabaseName":"db","FullDocument":"Default"},
                 "AmazonManagedKafkaEventSourceConfig":{"ConsumerGroupId":"g"},"FunctionResponseTypes":["ReportBatchItemFailures"],
                 "MetricsConfig":{"Metrics":["EventCount"]},"ProvisionedPollerConfig":{"MinimumPollers":1,"MaximumPollers":3},
                 "LoggingConfig":{"SystemLogLevel":"WARN"},"FilterCriteriaError":{"ErrorCode":"E","Message":"bad filter"}},
                {"UUID":"b","StartingPosition":"SOMEWHERE_NEW","State":"Unheard"}]}""",
        )
        assertEquals("next", response.nextMarker)
        // Destructuring takes the first two mappings, and !! makes the test fail at once if the
        // list was not read.
        val (first, second) = response.eventSourceMappings!!
        assertEquals(Instant.fromEpochSeconds(1700000000), first.lastModified)
        assertEquals(listOf("q1"), first.queues)
        assertEquals(5, first.scalingConfig?.maximumConcurrency)
        assertEquals("subnet:1", first.sourceAccessConfigurations?.single()?.uri)
        // Endpoints is a map from a string key to a list of strings, and the list keeps its order.
        assertEquals(mapOf("KAFKA_BOOTSTRAP_SERVERS" to listOf("b1:9092", "b2:9092")), first.selfManagedEventSource?.endpoints)
        assertEquals("db", first.documentDbEventSourceConfig?.databaseName)
        assertEquals("g", first.amazonManagedKafkaEventSourceConfig?.consumerGroupId)
        assertEquals(listOf(FunctionResponseType.ReportBatchItemFailures), first.functionResponseTypes)
        assertEquals(listOf(EventSourceMappingMetric.EventCount), first.metricsConfig?.metrics)
        assertEquals(3, first.provisionedPollerConfig?.maximumPollers)
        assertEquals(EventSourceMappingSystemLogLevel.Warn, first.loggingConfig?.systemLogLevel)
        assertEquals("bad filter", first.filterCriteriaError?.message)
        // An enum string the model does not know is kept as SdkUnknown holding the raw text. State
        // is a plain string, so Unheard is kept exactly as sent.
        assertEquals(EventSourcePosition.SdkUnknown("SOMEWHERE_NEW"), second.startingPosition)
        assertEquals("Unheard", second.state)

        // Reading with no body at all gives a response whose members are null rather than empty
        // lists or strings.
        val empty = ListEventSourceMappingsOperationDeserializer().read(200)
        assertNull(empty.eventSourceMappings)
        assertNull(empty.nextMarker)
    }
}
