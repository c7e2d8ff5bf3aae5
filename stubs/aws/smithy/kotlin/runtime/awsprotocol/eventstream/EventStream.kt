// Stand-in for the smithy-kotlin runtime: event-stream frames decoded, with both CRCs checked.
package aws.smithy.kotlin.runtime.awsprotocol.eventstream

import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.nio.ByteBuffer
import java.util.UUID
import java.util.zip.CRC32

/**
 * In this stub a header value is a plain object (Boolean, Byte, Short, Int, Long, ByteArray,
 * String, Instant or UUID), whereas the runtime wraps each value in a HeaderValue.
 */
public class Header(public val name: String, public val value: Any)

public class Message(public val headers: List<Header>, public val payload: ByteArray)

public sealed class MessageType {
    public data class Event(val shapeType: String) : MessageType()
    public data class Exception(val shapeType: String) : MessageType()
    public data class Error(val errorCode: String, val message: String?) : MessageType()
    public data class SdkUnknown(val messageType: String) : MessageType()
}

/** What the `:message-type` header and the headers beside it say this message is. */
public fun Message.type(): MessageType {
    fun header(name: String): String? = headers.firstOrNull { it.name == name }?.value?.toString()
    return when (val messageType = header(":message-type")) {
        "event" -> MessageType.Event(header(":event-type") ?: throw IllegalStateException("event message without :event-type"))
        "exception" -> MessageType.Exception(header(":exception-type") ?: throw IllegalStateException("exception message without :exception-type"))
        "error" -> MessageType.Error(header(":error-code") ?: throw IllegalStateException("error message without :error-code"), header(":error-message"))
        else -> MessageType.SdkUnknown(messageType.toString())
    }
}

/**
 * Splits [bytes] into messages: a prelude (total length, headers length, prelude CRC), the headers,
 * the payload and the CRC of all before it.
 */
public fun decodeFrames(bytes: ByteArray): Flow<Message> = flow {
    // Frames are taken from one whole byte array here, while the runtime's decodeFrames reads them
    // from a byte channel as they arrive.
    val buffer = ByteBuffer.wrap(bytes)
    while (buffer.hasRemaining()) emit(decodeMessage(buffer))
}

private fun crc(buffer: ByteBuffer, from: Int, length: Int): Int =
    CRC32().apply { update(buffer.array(), from, length) }.value.toInt()

private fun decodeMessage(buffer: ByteBuffer): Message {
    val start = buffer.position()
    check(buffer.remaining() >= 16) { "event-stream frame shorter than its prelude" }
    val totalLength = buffer.int
    val headersLength = buffer.int
    check(buffer.int == crc(buffer, start, 8)) { "event-stream prelude CRC mismatch" }
    check(totalLength >= 16 + headersLength && totalLength <= buffer.remaining() + 12) { "event-stream frame length $totalLength is invalid" }
    check(buffer.getInt(start + totalLength - 4) == crc(buffer, start, totalLength - 4)) { "event-stream message CRC mismatch" }

    val headersEnd = buffer.position() + headersLength
    val headers = mutableListOf<Header>()
    while (buffer.position() < headersEnd) {
        val name = ByteArray(buffer.get().toInt() and 0xff).also { buffer.get(it) }.decodeToString()
        val value: Any = when (val type = buffer.get().toInt()) {
            0 -> true
            1 -> false
            2 -> buffer.get()
            3 -> buffer.short
            4 -> buffer.int
            5 -> buffer.long
            6 -> ByteArray(buffer.short.toInt() and 0xffff).also { buffer.get(it) }
            7 -> ByteArray(buffer.short.toInt() and 0xffff).also { buffer.get(it) }.decodeToString()
            8 -> buffer.long.let { Instant.fromEpochSeconds(Math.floorDiv(it, 1000L), (Math.floorMod(it, 1000L) * 1_000_000).toInt()) }
            9 -> UUID(buffer.long, buffer.long)
            else -> throw IllegalStateException("unknown event-stream header type $type")
        }
        headers.add(Header(name, value))
    }
    val payload = ByteArray(start + totalLength - 4 - headersEnd).also { buffer.get(it) }
    buffer.position(start + totalLength)
    return Message(headers, payload)
}
