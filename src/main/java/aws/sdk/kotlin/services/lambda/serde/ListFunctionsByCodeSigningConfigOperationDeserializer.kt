package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionsByCodeSigningConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer for ListFunctionsByCodeSigningConfig operation HTTP response
 */
class ListFunctionsByCodeSigningConfigOperationDeserializer :
    HttpDeserializer.NonStreaming<ListFunctionsByCodeSigningConfigResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): ListFunctionsByCodeSigningConfigResponse {
        val response = call.response
        // Any non-2xx status goes to the error path, which always throws, so the body parsing
        // below only runs on success.
        if (!response.status.isSuccess()) {
            throwListFunctionsByCodeSigningConfigError(context, call, payload)
        }

        val builder = ListFunctionsByCodeSigningConfigResponse.Builder()
        // A null payload leaves every field unset instead of failing.
        if (payload != null) {
            deserializeListFunctionsByCodeSigningConfigOperationBody(builder, payload)
        }

        // Runs before build() so the response can be built even when the body was empty or
        // partial.
        builder.correctErrors()
        return builder.build()
    }
}
