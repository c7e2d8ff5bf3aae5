package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetFunctionConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps a GetFunctionConfiguration HTTP response to a response object. A non-success status goes to
 * the error helper.
 */
class GetFunctionConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetFunctionConfigurationResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetFunctionConfigurationResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetFunctionConfigurationError(context, call, payload)
        }

        val builder = GetFunctionConfigurationResponse.Builder()
        // With a null payload the body is not read, and correctErrors and build still run on an
        // empty builder.
        if (payload != null) {
            deserializeGetFunctionConfigurationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
