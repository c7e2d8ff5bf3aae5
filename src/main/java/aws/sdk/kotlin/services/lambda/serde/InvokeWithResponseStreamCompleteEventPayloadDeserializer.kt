/*
 * Parses a complete-event payload by wrapping the raw bytes in a JsonDeserializer and handing it
 * to the document deserializer.
 */
package aws.sdk.kotlin.services.lambda.serde

import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamCompleteEvent
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

fun deserializeInvokeWithResponseStreamCompleteEventPayload(payload: ByteArray): InvokeWithResponseStreamCompleteEvent {
    val deserializer = JsonDeserializer(payload)
    return deserializeInvokeWithResponseStreamCompleteEventDocument(deserializer)
}
