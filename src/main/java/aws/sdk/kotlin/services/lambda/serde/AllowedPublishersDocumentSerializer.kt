package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AllowedPublishers
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes a AllowedPublishers as a JSON object. The shape has no members, so the object is empty.
 */
internal fun serializeAllowedPublishersDocument(serializer: Serializer, input: AllowedPublishers) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }
}
