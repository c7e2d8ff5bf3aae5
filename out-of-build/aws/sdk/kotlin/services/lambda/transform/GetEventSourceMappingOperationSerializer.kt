/*
 * Builds the HTTP GET request that fetches one event source mapping, putting the request's uuid
 * after fixed leading path segments.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetEventSourceMappingRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class GetEventSourceMappingOperationSerializer : HttpSerialize<GetEventSourceMappingRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetEventSourceMappingRequest):
        HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // joinToString with prefix "/" makes an absolute path, so ["a","b"] becomes "/a/b".
            // encodeLabel escapes the uuid text so it fills one path segment.
            path = listOf("2015-03-31","event-source-mappings",input.uuid.toString().encodeLabel()).joinToString(separator = "/", prefix = "/")
        }
        return builder
    }
}
