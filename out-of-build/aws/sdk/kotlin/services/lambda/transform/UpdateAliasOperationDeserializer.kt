/*
 * Reads an UpdateAlias HTTP response: a non-success status goes to throwUpdateAliasError, and
 * otherwise the body, when present, fills a response builder.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.UpdateAliasResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UpdateAliasOperationDeserializer : HttpDeserialize<UpdateAliasResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): UpdateAliasResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdateAliasError(context, call)
        }
        val builder = UpdateAliasResponse.Builder()
        val payload = response.body.readAll()
        // A null body skips parsing, so the response is built with no body fields set.
        if (payload != null) {
            deserializeUpdateAliasOperationBody(builder, payload)
        }
        // correctErrors runs on both the parsed path and the empty-body path, just before build.
        builder.correctErrors()
        return builder.build()
    }
}
