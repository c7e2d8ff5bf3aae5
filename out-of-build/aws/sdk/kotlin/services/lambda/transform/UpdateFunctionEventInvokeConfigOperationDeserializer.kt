/*
 * Turns the HTTP response of the update-function-event-invoke-config call into a response object:
 * non-success statuses go to the error handler, otherwise any body fills a builder, which is then
 * built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionEventInvokeConfigResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateFunctionEventInvokeConfigOperationDeserializer : HttpDeserialize<UpdateFunctionEventInvokeConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateFunctionEventInvokeConfigResponse {
        // Non-success statuses are handed to the error path before the body is read.
        if (!response.status.isSuccess()) throwUpdateFunctionEventInvokeConfigError(context, response)
        
        val builder = UpdateFunctionEventInvokeConfigResponse.Builder()
        
        val payload: ByteArray? = response.body.readAll()
        
        // With no body, nothing is deserialized and the builder is built as it stands.
        if (payload != null) {
            builder.deserializeUpdateFunctionEventInvokeConfigOperationBody(payload)
        }

        return builder.build()
    }
}
