// Stand-in for the smithy-kotlin runtime: percent-encoding of URL parts.
package aws.smithy.kotlin.runtime.text.encoding

/** Encodes every UTF-8 byte of a string as %XX unless it is one of [validChars]. */
public class PercentEncoding(private val validChars: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.encodeToByteArray()) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in validChars) append(c) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()

        public val SmithyLabel: PercentEncoding = PercentEncoding(UNRESERVED)
        public val Path: PercentEncoding = PercentEncoding(UNRESERVED + "!$&'()*+,;=:@".toSet())
    }
}
