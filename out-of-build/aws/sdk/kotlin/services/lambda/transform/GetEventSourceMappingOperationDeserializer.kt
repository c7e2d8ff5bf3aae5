/*
 * Turns the HTTP reply to a GetEventSourceMapping call into a GetEventSourceMappingResponse.
 * Non-success statuses go to throwGetEventSourceMappingError, while successful bodies are read
 * whole and parsed into the builder before it is built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetEventSourceMappingResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetEventSourceMappingOperationDeserializer : HttpDeserialize<GetEventSourceMappingResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetEventSourceMappingResponse {
        // The error function returns Nothing, so the parsing below runs only on success.
        if (!call.response.status.isSuccess()) {
            throwGetEventSourceMappingError(context, call)
        }

        val builder = GetEventSourceMappingResponse.Builder()
        val payload = call.response.body.readAll()
        // When the body is absent, parsing is skipped and the builder is built with nothing set
        // from the payload.
        if (payload != null) {
            deserializeGetEventSourceMappingOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
