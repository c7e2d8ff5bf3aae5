/*
 * Wraps a raw byte payload in a JSON deserializer and hands it to the document deserializer to
 * read the event.
 */
package aws.sdk.kotlin.services.lambda.transform

import aws.sdk.kotlin.services.lambda.model.InvokeWithResponseStreamCompleteEvent
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

internal fun deserializeInvokeWithResponseStreamCompleteEventPayload(payload: ByteArray): InvokeWithResponseStreamCompleteEvent {
    val deserializer = JsonDeserializer(payload)
    return deserializeInvokeWithResponseStreamCompleteEventDocument(deserializer)
}
