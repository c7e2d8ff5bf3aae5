/*
 * Writes the request's layers into a list field as plain strings, keeping the list's order.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class CreateFunctionLayersWriter(private val input: CreateFunctionRequest) : (ListSerializer) -> Unit {
    override fun invoke(listField: ListSerializer) {
        // The !! throws if layers is null, so call this only when layers is present.
        for (el0 in input.layers!!) {
            listField.serializeString(el0)
        }
    }
}
