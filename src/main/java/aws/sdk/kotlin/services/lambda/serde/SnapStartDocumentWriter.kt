/*
 * Wraps serializeSnapStartDocument in a stateless function object, so a SnapStart writer can be
 * passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.SnapStart
import aws.smithy.kotlin.runtime.serde.Serializer

internal object SnapStartDocumentWriter : (Serializer, SnapStart) -> Unit {
    override fun invoke(serializer: Serializer, config: SnapStart) {
        serializeSnapStartDocument(serializer, config)
    }
}
