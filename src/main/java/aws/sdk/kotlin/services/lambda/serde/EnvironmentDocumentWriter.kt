/*
 * Exposes serializeEnvironmentDocument as a singleton (Serializer, Environment) function, usable
 * wherever a document writer is passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Environment
import aws.smithy.kotlin.runtime.serde.Serializer

internal object EnvironmentDocumentWriter : (Serializer, Environment) -> Unit {
    override fun invoke(serializer: Serializer, config: Environment) {
        serializeEnvironmentDocument(serializer, config)
    }
}
