// Stand-in for the smithy-kotlin runtime: a point in time on java.time, and its wire formats.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.time.format.DateTimeFormatter

/**
 * This stub has only two formats, whereas the smithy-kotlin TimestampFormat also offers others,
 * such as RFC_5322.
 */
public enum class TimestampFormat { ISO_8601, EPOCH_SECONDS }

public class Instant(internal val value: java.time.Instant) {
    public val epochSeconds: Long get() = value.epochSecond
    public val nanosecondsOfSecond: Int get() = value.nano

    public fun format(fmt: TimestampFormat): String = when (fmt) {
        TimestampFormat.ISO_8601 -> DateTimeFormatter.ISO_INSTANT.format(value)
        TimestampFormat.EPOCH_SECONDS -> BigDecimal.valueOf(epochSeconds).add(BigDecimal.valueOf(nanosecondsOfSecond.toLong(), 9))
            .stripTrailingZeros().toPlainString()
    }

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = format(TimestampFormat.ISO_8601)

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant = Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))

        public fun fromEpochSeconds(seconds: String): Instant {
            val decimal = BigDecimal(seconds)
            val whole = decimal.setScale(0, java.math.RoundingMode.FLOOR)
            return fromEpochSeconds(whole.longValueExact(), decimal.subtract(whole).movePointRight(9).toInt())
        }
    }
}
