/*
 * Builds the HTTP GET request that lists a function's durable executions. The function name goes
 * into the path, and each other input field that is set becomes a query parameter. The serializer
 * only returns a request builder; nothing is sent here and no body is written.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListDurableExecutionsByFunctionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

class ListDurableExecutionsByFunctionOperationSerializer : HttpSerializer.NonStreaming<ListDurableExecutionsByFunctionRequest> {
    override fun serialize(context: ExecutionContext, input: ListDurableExecutionsByFunctionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Checked before any path segment is added, so a null name fails with
            // IllegalArgumentException and no path is built.
            requireNotNull(input.functionName) { "functionName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("2025-12-01"))
                add(PercentEncoding.Path.encode("functions"))
                // The name uses label encoding, while the literal segments around it use Path
                // encoding.
                add(PercentEncoding.SmithyLabel.encode(input.functionName))
                add(PercentEncoding.Path.encode("durable-executions"))
            }
            // A parameter is added only when its field is non-null, so unset fields leave no key
            // in the query. Numbers and booleans use toString; for example, maxItems 50 gives
            // MaxItems=50.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.durableExecutionName?.let { add("DurableExecutionName", it) }
                input.marker?.let { add("Marker", it) }
                input.maxItems?.let { add("MaxItems", it.toString()) }
                input.qualifier?.let { add("Qualifier", it) }
                input.reverseOrder?.let { add("ReverseOrder", it.toString()) }
                // Both time bounds are formatted as ISO 8601 text.
                input.startedAfter?.let { add("StartedAfter", it.format(TimestampFormat.ISO_8601)) }
                input.startedBefore?.let { add("StartedBefore", it.format(TimestampFormat.ISO_8601)) }
                // The Statuses key is repeated once per list entry, and each entry carries the
                // enum's value string.
                input.statuses?.let { addAll("Statuses", it.map { v -> v.value } ) }
            }
        }
        return builder
    }
}
