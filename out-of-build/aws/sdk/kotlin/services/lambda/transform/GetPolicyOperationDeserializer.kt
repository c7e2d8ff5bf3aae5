/*
 * Turns a get-policy HTTP reply into a GetPolicyResponse. Non-success statuses are handed to
 * throwGetPolicyError; otherwise any body bytes are parsed into a builder that is corrected and
 * built.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.GetPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPolicyOperationDeserializer : HttpDeserialize<GetPolicyResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetPolicyResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetPolicyError(context, call)

        val builder = GetPolicyResponse.Builder()
        // A null from readAll skips parsing, leaving the builder unfilled before correctErrors.
        response.body.readAll()?.let { deserializeGetPolicyOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
