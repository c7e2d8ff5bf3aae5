package aws.sdk.kotlin.services.lambda.model

/**
 * One event of a response stream: a chunk of the payload, the completion event, or an event type
 * this code does not know.
 */
public sealed class InvokeWithResponseStreamResponseEvent {
    public data class InvokeComplete(val value: InvokeWithResponseStreamCompleteEvent) : InvokeWithResponseStreamResponseEvent()

    public data class PayloadChunk(val value: InvokeResponseStreamUpdate) : InvokeWithResponseStreamResponseEvent()

    public object SdkUnknown : InvokeWithResponseStreamResponseEvent() {
        override fun toString(): String = "SdkUnknown"
    }
}
