// Stand-in for the smithy-kotlin runtime: JSON written and read through jackson-core's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

/** The name a member has in JSON. */
public class JsonSerialName(public val name: String) : FieldTrait

private val jsonFactory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw IllegalStateException("field descriptor has no JsonSerialName")

public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val json = jsonFactory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { json.writeStartObject() }
    override fun endStruct() = json.writeEndObject()
    override fun endList() = json.writeEndArray()
    override fun endMap() = json.writeEndObject()

    override fun toByteArray(): ByteArray {
        json.flush()
        return out.toByteArray()
    }

    override fun serializeBoolean(value: Boolean) = json.writeBoolean(value)
    override fun serializeInt(value: Int) = json.writeNumber(value)
    override fun serializeDouble(value: Double) = json.writeNumber(value)
    override fun serializeString(value: String) = json.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    override fun serializeInstant(value: Instant, format: TimestampFormat) {
        if (format == TimestampFormat.EPOCH_SECONDS) json.writeNumber(value.format(format)) else json.writeString(value.format(format))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) = named(descriptor) { serializeBoolean(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Int) = named(descriptor) { serializeInt(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Double) = named(descriptor) { serializeDouble(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: String) = named(descriptor) { serializeString(value) }
    // A blob is written as a base64 string.
    override fun field(descriptor: SdkFieldDescriptor, value: ByteArray) = named(descriptor) { json.writeBinary(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) = named(descriptor) { serializeInstant(value, format) }
    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) = named(descriptor) { value.serialize(this) }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) = named(descriptor) {
        json.writeStartArray()
        block()
        endList()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) = named(descriptor) {
        json.writeStartObject()
        block()
        endMap()
    }

    override fun entry(key: String, value: String?) {
        json.writeFieldName(key)
        if (value == null) json.writeNull() else json.writeString(value)
    }

    private inline fun named(descriptor: SdkFieldDescriptor, write: () -> Unit) {
        json.writeFieldName(descriptor.serialName)
        write()
    }
}

/**
 * Reads a JSON document token by token. Each read of a value first moves to its token, so nested
 * structures read the same way at every depth. A member whose value is null counts as absent.
 */
public class JsonDeserializer(payload: ByteArray) :
    Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = jsonFactory.createParser(payload)
    private var peeked = false
    private val objects = ArrayDeque<SdkObjectDescriptor>()

    private fun next(): JsonToken? = try {
        if (peeked) {
            peeked = false
            parser.currentToken()
        } else {
            parser.nextToken()
        }
    } catch (e: JsonParseException) {
        throw DeserializationException("invalid JSON: ${e.originalMessage}", e)
    }

    private fun peek(): JsonToken? = next().also { peeked = true }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = next()
        if (token == null || token !in tokens) throw DeserializationException("expected ${tokens.joinToString()} but found $token")
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        // An empty document is an object with no members.
        if (peek() == null) return this
        expect(JsonToken.START_OBJECT)
        objects.addLast(descriptor)
        return this
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { expect(JsonToken.START_ARRAY) }
    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    override fun findNextFieldIndex(): Int? {
        while (true) {
            when (next()) {
                null -> return null
                JsonToken.END_OBJECT -> {
                    objects.removeLastOrNull()
                    return null
                }
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    if (peek() == JsonToken.VALUE_NULL) {
                        next()
                        continue
                    }
                    return objects.last().fields.firstOrNull { field ->
                        field.traits.any { it is JsonSerialName && it.name == name }
                    }?.index ?: -1
                }
                else -> throw DeserializationException("expected a member name but found ${parser.currentToken()}")
            }
        }
    }

    override fun skipValue() {
        val token = next()
        if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
    }

    override fun hasNextElement(): Boolean = if (peek() == JsonToken.END_ARRAY) { next(); false } else true

    override fun hasNextEntry(): Boolean = if (peek() == JsonToken.END_OBJECT) { next(); false } else true

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeBoolean(): Boolean = expect(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    /**
     * Only JSON numbers are accepted here, while the runtime also reads the strings NaN, Infinity
     * and -Infinity as doubles.
     */
    override fun deserializeDouble(): Double {
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.doubleValue
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    /**
     * The format argument is ignored here: every timestamp, whether number or string, is parsed as
     * epoch seconds, while the runtime parses it according to the given format.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT, JsonToken.VALUE_STRING)
        return try {
            Instant.fromEpochSeconds(parser.text)
        } catch (e: RuntimeException) {
            throw DeserializationException("invalid timestamp: ${parser.text}", e)
        }
    }
}
