package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.PutProvisionedConcurrencyConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutProvisionedConcurrencyConfigOperationDeserializer : HttpDeserialize<PutProvisionedConcurrencyConfigResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): PutProvisionedConcurrencyConfigResponse {
        val response = call.response
        // Any non-success status goes to the error path before the body is read as a response.
        if (!response.status.isSuccess()) {
            throwPutProvisionedConcurrencyConfigError(context, call)
        }
        val builder = PutProvisionedConcurrencyConfigResponse.Builder()
        // A null from readAll leaves every body field unset on the builder.
        response.body.readAll()?.let { deserializePutProvisionedConcurrencyConfigOperationBody(builder, it) }

        builder.correctErrors()
        return builder.build()
    }
}
