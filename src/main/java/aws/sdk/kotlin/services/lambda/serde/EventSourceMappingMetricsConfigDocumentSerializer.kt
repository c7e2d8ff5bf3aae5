/*
 * Writes an EventSourceMappingMetricsConfig as a JSON object with an optional Metrics array of
 * strings.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventSourceMappingMetricsConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeEventSourceMappingMetricsConfigDocument(serializer: Serializer, input: EventSourceMappingMetricsConfig) {

    val metricsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Metrics"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(metricsDescriptor)
    }
    serializer.beginStruct(objDescriptor).apply {
        // A null list omits the member entirely, while an empty list still writes an empty array.
        input.metrics?.let { metrics ->
            listField(metricsDescriptor) {
                for (metricsCol0 in metrics) {
                    // Each element is written as its enum string value, in the list's order.
                    serializeString(metricsCol0.value)
                }
            }
        }
    }.endStruct()
}
