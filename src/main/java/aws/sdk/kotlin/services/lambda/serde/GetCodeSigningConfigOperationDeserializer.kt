package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.GetCodeSigningConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Any non-success status is turned into a thrown exception before a response is built.
 */
public class GetCodeSigningConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetCodeSigningConfigResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetCodeSigningConfigResponse {
        if (!call.response.status.isSuccess()) throwGetCodeSigningConfigError(context, call, payload)
        val builder = GetCodeSigningConfigResponse.Builder()
        // A null payload yields a response with no fields set rather than an error.
        if (payload != null) {
            deserializeGetCodeSigningConfigOperationBody(builder, payload)
        }
        // correctErrors runs before build, presumably filling required members left unset.
        builder.correctErrors()
        return builder.build()
    }
}
