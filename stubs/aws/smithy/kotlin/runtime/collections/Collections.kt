// Stand-in for the smithy-kotlin runtime: typed attributes and a map holding several values a key.
package aws.smithy.kotlin.runtime.collections

public class AttributeKey<T : Any>(public val name: String) {
    override fun toString(): String = name
}

public class MutableAttributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?
}

public class MutableMultiMap<K, V> {
    private val values = linkedMapOf<K, MutableList<V>>()

    public val entries: List<Pair<K, V>> get() = values.flatMap { (k, vs) -> vs.map { k to it } }

    public fun add(key: K, value: V): Boolean = values.getOrPut(key) { mutableListOf() }.add(value)

    public fun addAll(key: K, items: Collection<V>): Boolean = values.getOrPut(key) { mutableListOf() }.addAll(items)
}
