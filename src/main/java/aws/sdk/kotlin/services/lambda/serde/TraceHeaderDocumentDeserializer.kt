/*
 * Reads a JSON object into a TraceHeader, keeping only the "XAmznTraceId" string member. The
 * descriptor lists that one known field. The loop asks the deserializer for the next known field
 * index, stores the string on the builder, skips any other key and stops at null. The builder is
 * then finished and built.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.TraceHeader
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeTraceHeaderDocument(deserializer: Deserializer): TraceHeader {
    val builder = TraceHeader.Builder()
    val XAMZNTRACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("XAmznTraceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(XAMZNTRACEID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A repeated "XAmznTraceId" key overwrites the earlier assignment, so the last
                // value wins.
                XAMZNTRACEID_DESCRIPTOR.index -> builder.xAmznTraceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
