/*
 * Copies each tag of the request into a map field as one key-value entry.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.CreateFunctionRequest
import aws.smithy.kotlin.runtime.serde.MapSerializer

internal class CreateFunctionTagsWriter(private val input: CreateFunctionRequest) : (MapSerializer) -> Unit {
    override fun invoke(mapField: MapSerializer) {
        // The !! throws if tags is null; entries are written in the map's iteration order.
        for ((key, value) in input.tags!!) {
            mapField.entry(key, value)
        }
    }
}
