/*
 * Exposes serializeFunctionCodeDocument as a singleton (Serializer, FunctionCode) function, usable
 * wherever a document writer is passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FunctionCode
import aws.smithy.kotlin.runtime.serde.Serializer

internal object FunctionCodeDocumentWriter : (Serializer, FunctionCode) -> Unit {
    override fun invoke(serializer: Serializer, config: FunctionCode) {
        serializeFunctionCodeDocument(serializer, config)
    }
}
