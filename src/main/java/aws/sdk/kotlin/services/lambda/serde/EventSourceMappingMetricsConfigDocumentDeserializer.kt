/*
 * Reads one JSON object into an EventSourceMappingMetricsConfig. The only recognized member,
 * Metrics, is an array whose string elements are each converted with
 * EventSourceMappingMetric.fromValue and collected in order. Other members are skipped, and the
 * loop ends when findNextFieldIndex returns null. The builder then gets correctErrors and build.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.EventSourceMappingMetric
import aws.sdk.kotlin.services.lambda.model.EventSourceMappingMetricsConfig
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeEventSourceMappingMetricsConfigDocument(deserializer: Deserializer): EventSourceMappingMetricsConfig {
    val builder = EventSourceMappingMetricsConfig.Builder()
    val metricsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Metrics"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(metricsDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                metricsDescriptor.index -> {
                    // The finished list replaces builder.metrics outright. If Metrics is absent,
                    // the property stays unset; an empty array yields an empty list because
                    // hasNextElement is false from the start.
                    builder.metrics = deserializer.deserializeList(metricsDescriptor) {
                        val col0 = mutableListOf<EventSourceMappingMetric>()
                        while (hasNextElement()) {
                            // list elements must not be null
                            if (!nextHasValue()) {
                                // For example, an array holding one string and then a null adds
                                // the first metric and then throws here, so no partial config is
                                // returned.
                                throw DeserializationException("Invalid server response, missing required field from 'Metrics'.")
                            }
                            val el0 = deserializeString().let { EventSourceMappingMetric.fromValue(it) }
                            col0.add(el0)
                        }
                        col0
                    }
                }
                null -> {
                    break@loop
                }
                else -> {
                    skipValue()
                }
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
