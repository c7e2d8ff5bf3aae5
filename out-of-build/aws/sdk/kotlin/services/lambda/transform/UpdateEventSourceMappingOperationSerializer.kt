/*
 * Builds the HTTP PUT request for updating an event source mapping from an
 * UpdateEventSourceMappingRequest. The serializer class puts the mapping's uuid in the URL path
 * and takes the JSON body from serializeUpdateEventSourceMappingOperationBody. That function
 * describes fifteen possible members with field descriptors and writes only those the input sets.
 * Scalars are written directly, nested structs through their document serializer functions, and
 * the two list members element by element. The resulting bytes become the body, labelled as JSON
 * unless a Content-Type is already present.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateEventSourceMappingRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateEventSourceMappingOperationSerializer : HttpSerialize<UpdateEventSourceMappingRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateEventSourceMappingRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // The uuid identifies the mapping only through this path segment, since no descriptor
            // for it exists in the JSON body.
            path = "/2015-03-31/event-source-mappings/${input.uuid?.encodeLabel()}"
        }
        
        val payload = serializeUpdateEventSourceMappingOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}

internal fun serializeUpdateEventSourceMappingOperationBody(context: ExecutionContext, input: UpdateEventSourceMappingRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // Each descriptor pairs a JSON member name with the kind the serializer emits, for example
    // Integer for BatchSize or List for FunctionResponseTypes. They are created on every call and
    // are not shared between calls.
    val BATCHSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("BatchSize"))
    val BISECTBATCHONFUNCTIONERROR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BisectBatchOnFunctionError"))
    val DESTINATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DestinationConfig"))
    val DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DocumentDBEventSourceConfig"))
    val ENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val FILTERCRITERIA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FilterCriteria"))
    val FUNCTIONNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("FunctionName"))
    val FUNCTIONRESPONSETYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("FunctionResponseTypes"))
    val MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumBatchingWindowInSeconds"))
    val MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRecordAgeInSeconds"))
    val MAXIMUMRETRYATTEMPTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("MaximumRetryAttempts"))
    val PARALLELIZATIONFACTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ParallelizationFactor"))
    val SCALINGCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ScalingConfig"))
    val SOURCEACCESSCONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SourceAccessConfigurations"))
    val TUMBLINGWINDOWINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("TumblingWindowInSeconds"))
    
    // The object descriptor lists the same fifteen descriptors that the struct block below uses.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BATCHSIZE_DESCRIPTOR)
        field(BISECTBATCHONFUNCTIONERROR_DESCRIPTOR)
        field(DESTINATIONCONFIG_DESCRIPTOR)
        field(DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR)
        field(ENABLED_DESCRIPTOR)
        field(FILTERCRITERIA_DESCRIPTOR)
        field(FUNCTIONNAME_DESCRIPTOR)
        field(FUNCTIONRESPONSETYPES_DESCRIPTOR)
        field(MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR)
        field(MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR)
        field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR)
        field(PARALLELIZATIONFACTOR_DESCRIPTOR)
        field(SCALINGCONFIG_DESCRIPTOR)
        field(SOURCEACCESSCONFIGURATIONS_DESCRIPTOR)
        field(TUMBLINGWINDOWINSECONDS_DESCRIPTOR)
    }
    
    // Members are checked one by one in a fixed order, and a null member is skipped entirely. For
    // example, a request that sets only enabled=false and batchSize=10 yields
    // {"BatchSize":10,"Enabled":false}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.batchSize?.let{field(BATCHSIZE_DESCRIPTOR, it)}
        input.bisectBatchOnFunctionError?.let{field(BISECTBATCHONFUNCTIONERROR_DESCRIPTOR, it)}
        input.destinationConfig?.let{field(DESTINATIONCONFIG_DESCRIPTOR, it, ::serializeDestinationConfigDocument)}
        input.documentDbEventSourceConfig?.let{field(DOCUMENTDBEVENTSOURCECONFIG_DESCRIPTOR, it, ::serializeDocumentDbEventSourceConfigDocument)}
        input.enabled?.let{field(ENABLED_DESCRIPTOR, it)}
        input.filterCriteria?.let{field(FILTERCRITERIA_DESCRIPTOR, it, ::serializeFilterCriteriaDocument)}
        input.functionName?.let{field(FUNCTIONNAME_DESCRIPTOR, it)}
        // The list is tested for null rather than for emptiness. An empty list is still written as
        // an empty JSON array, while a null list is omitted.
        if (input.functionResponseTypes != null) {
            listField(FUNCTIONRESPONSETYPES_DESCRIPTOR) {
                for(element0 in input.functionResponseTypes) {
                    // Each response type is written as its underlying string value, so two entries
                    // produce a two-element array of strings.
                    serializeString(element0.value)
                }
            }
        }
        input.maximumBatchingWindowInSeconds?.let{field(MAXIMUMBATCHINGWINDOWINSECONDS_DESCRIPTOR, it)}
        input.maximumRecordAgeInSeconds?.let{field(MAXIMUMRECORDAGEINSECONDS_DESCRIPTOR, it)}
        input.maximumRetryAttempts?.let{field(MAXIMUMRETRYATTEMPTS_DESCRIPTOR, it)}
        input.parallelizationFactor?.let{field(PARALLELIZATIONFACTOR_DESCRIPTOR, it)}
        input.scalingConfig?.let{field(SCALINGCONFIG_DESCRIPTOR, it, ::serializeScalingConfigDocument)}
        // The same null-versus-empty rule applies here: only a null list is left out of the body.
        if (input.sourceAccessConfigurations != null) {
            listField(SOURCEACCESSCONFIGURATIONS_DESCRIPTOR) {
                for(element0 in input.sourceAccessConfigurations) {
                    // Each access configuration is wrapped with its document serializer, which
                    // writes it as one element of the array.
                    serializeSdkSerializable(element0.asSdkSerializable(::serializeSourceAccessConfigurationDocument))
                }
            }
        }
        input.tumblingWindowInSeconds?.let{field(TUMBLINGWINDOWINSECONDS_DESCRIPTOR, it)}
    }
    
    // These bytes are the whole request payload, which serialize wraps in ByteArrayContent.
    return serializer.toByteArray()
}
