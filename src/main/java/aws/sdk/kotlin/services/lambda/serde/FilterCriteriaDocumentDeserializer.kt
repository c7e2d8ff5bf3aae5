/*
 * Reads a FilterCriteria from a JSON object whose only member, Filters, is an array of nested
 * Filter objects. deserializeFilterDocument parses each element on the shared deserializer. The
 * list built inside the deserializeList block is returned from it and becomes builder.filters.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.Filter
import aws.sdk.kotlin.services.lambda.model.FilterCriteria
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeFilterCriteriaDocument(deserializer: Deserializer): FilterCriteria {
    val builder = FilterCriteria.Builder()
    val FILTERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Filters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILTERS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FILTERS_DESCRIPTOR.index -> builder.filters =
                    deserializer.deserializeList(FILTERS_DESCRIPTOR) {
                        val col0 = mutableListOf<Filter>()
                        while (hasNextElement()) {
                            // A null element is consumed with deserializeNull and skipped, so
                            // [{...}, null] yields a one-item list. By contrast, the StackTrace
                            // reader in deserializeErrorObjectDocument throws on a null element.
                            val el0 = if (nextHasValue()) { deserializeFilterDocument(deserializer) } else { deserializeNull(); continue }
                            col0.add(el0)
                        }
                        // The list is the block's last expression, so deserializeList hands it
                        // back for the assignment. An empty array gives an empty list.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
