/*
 * Wraps serializeVpcConfigDocument in a stateless function object, so a VpcConfig writer can be
 * passed as a value.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.VpcConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object VpcConfigDocumentWriter : (Serializer, VpcConfig) -> Unit {
    override fun invoke(serializer: Serializer, config: VpcConfig) {
        serializeVpcConfigDocument(serializer, config)
    }
}
