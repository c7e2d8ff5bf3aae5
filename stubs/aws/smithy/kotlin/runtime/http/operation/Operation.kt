// Stand-in for the smithy-kotlin runtime: what turns an input into a request and a response into an output.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public sealed interface HttpSerializer<T> {
    public interface NonStreaming<T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public sealed interface HttpDeserializer<T> {
    /** Gets the whole body as [payload], or null when there was none. */
    public interface NonStreaming<T> : HttpDeserializer<T> {
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }

    /** Reads the body itself, as it arrives. */
    public interface Streaming<T> : HttpDeserializer<T> {
        public suspend fun deserialize(context: ExecutionContext, call: HttpCall): T
    }
}
