/*
 * Turns an AllowedPublishers value into a structured object that holds one list of strings,
 * driving the given Serializer through a struct scope and then a nested list scope.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.AllowedPublishers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the shape as a JSON object; a null member is left out.
 */
internal fun serializeAllowedPublishersDocument(serializer: Serializer, input: AllowedPublishers) {
    val SIGNINGPROFILEVERSIONARNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SigningProfileVersionArns"))
    // Built again on every call, this registers the only field the struct writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SIGNINGPROFILEVERSIONARNS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.signingProfileVersionArns?.let {
            listField(SIGNINGPROFILEVERSIONARNS_DESCRIPTOR) {
                // Elements are written in list order, and an empty list still yields the key with
                // no elements.
                for (el0 in it) {
                    serializeString(el0)
                }
            }
        }
    }
}
