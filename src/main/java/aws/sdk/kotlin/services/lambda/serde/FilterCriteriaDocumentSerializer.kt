/*
 * Writes a FilterCriteria as a JSON object whose Filters member is an array of Filter objects. A
 * null filters list leaves the key out, while an empty list still writes the key with an empty
 * array.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.FilterCriteria
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeFilterCriteriaDocument(serializer: Serializer, input: FilterCriteria) {
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Filters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.filters != null) {
            listField(FILTERS_DESCRIPTOR) {
                for (element0 in input.filters) {
                    // asSdkSerializable wraps each Filter together with serializeFilterDocument,
                    // so the list writer can call it to write the nested object.
                    serializeSdkSerializable(element0.asSdkSerializable(::serializeFilterDocument))
                }
            }
        }
    }
}
