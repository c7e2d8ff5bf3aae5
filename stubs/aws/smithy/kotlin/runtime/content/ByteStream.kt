// Stand-in for the smithy-kotlin runtime: a body of bytes.
package aws.smithy.kotlin.runtime.content

public abstract class ByteStream {
    public abstract fun bytes(): ByteArray

    public companion object {
        public fun fromBytes(bytes: ByteArray): ByteStream = object : ByteStream() {
            override fun bytes(): ByteArray = bytes
        }
    }
}
