package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateFunctionUrlConfigResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

/**
 * Turns an UpdateFunctionUrlConfig HTTP response into the typed response, or throws the mapped
 * service error.
 */
class UpdateFunctionUrlConfigOperationDeserializer : HttpDeserialize<UpdateFunctionUrlConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateFunctionUrlConfigResponse {
        // Any non-success status never returns here; the error helper always throws.
        if (!response.status.isSuccess()) {
            throwUpdateFunctionUrlConfigError(context, response)
        }

        val builder = UpdateFunctionUrlConfigResponse.Builder()
        // A null body leaves every field unset rather than failing.
        response.body.readAll()?.let { deserializeUpdateFunctionUrlConfigOperationBody(builder, it) }
        return builder.build()
    }
}
