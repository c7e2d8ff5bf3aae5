/*
 * Writes a DestinationConfig as a JSON object with OnFailure and OnSuccess members, each a nested
 * object. Each member is written only when it is non-null, so an input with both members null
 * produces an empty object.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.DestinationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDestinationConfigDocument(serializer: Serializer, input: DestinationConfig) {
    val ONFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnFailure"))
    val ONSUCCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("OnSuccess"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ONFAILURE_DESCRIPTOR)
        field(ONSUCCESS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each nested member is passed with a function reference, so serializeOnFailureDocument or
        // serializeOnSuccessDocument writes the inner object as that member's value.
        input.onFailure?.let { field(ONFAILURE_DESCRIPTOR, it, ::serializeOnFailureDocument) }
        input.onSuccess?.let { field(ONSUCCESS_DESCRIPTOR, it, ::serializeOnSuccessDocument) }
    }
}
