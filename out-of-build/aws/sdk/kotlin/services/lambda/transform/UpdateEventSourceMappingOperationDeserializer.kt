/*
 * Turns the HTTP reply to an UpdateEventSourceMapping call into an
 * UpdateEventSourceMappingResponse. An unsuccessful status goes to
 * throwUpdateEventSourceMappingError first. After that, any body is parsed into a response
 * builder, which is corrected and then built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateEventSourceMappingResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateEventSourceMappingOperationDeserializer : HttpDeserialize<UpdateEventSourceMappingResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateEventSourceMappingResponse {
        val response = call.response
        // The status is checked before the body is read, so error replies go to the error function
        // ahead of any success parsing.
        if(!response.status.isSuccess()) {
            throwUpdateEventSourceMappingError(context, call)
        }
        val builder = UpdateEventSourceMappingResponse.Builder()
        val contents = response.body.readAll()
        // readAll may yield null when there is no body; then no fields are filled, but
        // correctErrors still runs before build.
        if(contents != null) {
            deserializeUpdateEventSourceMappingOperationBody(builder, contents)
        }
        builder.correctErrors()
        return builder.build()
    }
}
