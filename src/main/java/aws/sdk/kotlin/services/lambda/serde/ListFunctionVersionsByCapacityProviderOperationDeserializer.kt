package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.ListFunctionVersionsByCapacityProviderResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Same flow as the other list deserializers: throw on a non-success status, otherwise fill the
 * builder from an optional body.
 */
internal class ListFunctionVersionsByCapacityProviderOperationDeserializer : HttpDeserializer.NonStreaming<ListFunctionVersionsByCapacityProviderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFunctionVersionsByCapacityProviderResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwListFunctionVersionsByCapacityProviderError(context, call, payload)
        }
        val builder = ListFunctionVersionsByCapacityProviderResponse.Builder()
        if (payload != null) {
            deserializeListFunctionVersionsByCapacityProviderOperationBody(builder, payload)
        }
        // correctErrors runs before build so that build can succeed even when the body left fields
        // unset.
        builder.correctErrors()
        return builder.build()
    }
}
