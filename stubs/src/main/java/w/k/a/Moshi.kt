// Stand-in names for Moshi (com.squareup.moshi) as the decompiled JSON adapters call it, in both the
// obfuscated form (c0_2, o, t_2, y_2) and the half-real one (Moshi, JsonAdapter, JsonReader,
// JsonWriter). Each wraps and hands on to the real Moshi class.
package w.k.a

import java.lang.reflect.Type

/** Moshi, as `moshi.d(type, annotations, name)`. */
open class c0_2(val delegate: com.squareup.moshi.Moshi) {
    fun <T> d(type: Type?, annotations: Set<Annotation>, fieldName: String): o<T> =
        DelegatingAdapter(delegate.adapter(type!!, annotations, fieldName))
}

/** Moshi, as `moshi.adapter(type, annotations, name)`. */
class Moshi(delegate: com.squareup.moshi.Moshi) : c0_2(delegate) {
    fun <T> adapter(type: Type?, annotations: Set<Annotation>, fieldName: String): JsonAdapter<T> =
        DelegatingAdapter(delegate.adapter(type!!, annotations, fieldName))

    /**
     * Lets a real Moshi find the generated adapters that are built on these names: for a class with a
     * `<Name>JsonAdapter` whose constructor takes [Moshi] or [c0_2], that adapter, null-safe as Moshi's own.
     */
    object GeneratedAdapterFactory : com.squareup.moshi.JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: com.squareup.moshi.Moshi): com.squareup.moshi.JsonAdapter<*>? {
            if (annotations.isNotEmpty()) return null
            val raw = com.squareup.moshi.Types.getRawType(type)
            // Unlike Moshi's own lookup, this never checks for @JsonClass(generateAdapter = true),
            // so any class with a matching JsonAdapter class is taken.
            val adapterClass = try {
                Class.forName(raw.name.replace('$', '_') + "JsonAdapter", true, raw.classLoader)
            } catch (e: ClassNotFoundException) {
                return null
            }
            // Only a one-argument constructor is used. Moshi also tries one taking the type
            // arguments, so generic classes get null here.
            val constructor = adapterClass.declaredConstructors.firstOrNull {
                it.parameterTypes.size == 1 && c0_2::class.java.isAssignableFrom(it.parameterTypes[0])
            } ?: return null
            constructor.isAccessible = true
            return (constructor.newInstance(Moshi(moshi)) as com.squareup.moshi.JsonAdapter<*>).nullSafe()
        }
    }
}

/** JsonAdapter, as `a(reader)` and `f(writer, value)`. */
abstract class o<T> : com.squareup.moshi.JsonAdapter<T>() {
    abstract fun a(reader: t_2): T?
    abstract fun f(writer: y_2, value_: T?)

    override fun fromJson(reader: com.squareup.moshi.JsonReader): T? = a(JsonReader(reader))
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: T?) = f(JsonWriter(writer), value)
}

/** JsonAdapter, as `fromJson(reader)` and `toJson(writer, value)`. */
abstract class JsonAdapter<T> : o<T>() {
    abstract fun fromJson(reader: JsonReader): T?
    abstract fun toJson(writer: JsonWriter, value: T?)

    override fun a(reader: t_2): T? = fromJson(reader as? JsonReader ?: JsonReader(reader.delegate))
    override fun f(writer: y_2, value_: T?) = toJson(writer as? JsonWriter ?: JsonWriter(writer.delegate), value_)
}

private class DelegatingAdapter<T>(private val adapter: com.squareup.moshi.JsonAdapter<T>) : JsonAdapter<T>() {
    override fun fromJson(reader: JsonReader): T? = adapter.fromJson(reader.delegate)
    override fun toJson(writer: JsonWriter, value: T?) = adapter.toJson(writer.delegate, value)
}

/** JsonReader, as `c() j() W(options) b0() c0() f()`. */
open class t_2(val delegate: com.squareup.moshi.JsonReader) {
    open class a(val delegate: com.squareup.moshi.JsonReader.Options) {
        companion object {
            fun a(vararg names: String) = a(com.squareup.moshi.JsonReader.Options.of(*names))
        }
    }

    fun c() = delegate.beginObject()
    fun j(): Boolean = delegate.hasNext()
    fun W(options: a): Int = delegate.selectName(options.delegate)
    fun b0() = delegate.skipName()
    fun c0() = delegate.skipValue()
    fun f() = delegate.endObject()
}

/** JsonReader, as `beginObject() hasNext() selectName(options) skipName() skipValue() endObject()`. */
class JsonReader(delegate: com.squareup.moshi.JsonReader) : t_2(delegate) {
    class Options(delegate: com.squareup.moshi.JsonReader.Options) : t_2.a(delegate) {
        companion object {
            fun of(vararg names: String) = Options(com.squareup.moshi.JsonReader.Options.of(*names))
        }
    }

    fun beginObject() = c()
    fun hasNext(): Boolean = j()
    fun selectName(options: Options): Int = W(options)
    fun skipName() = b0()
    fun skipValue() = c0()
    fun endObject() = f()
}

/** JsonWriter, as `c() s(name) h()`. */
open class y_2(val delegate: com.squareup.moshi.JsonWriter) {
    fun c() { delegate.beginObject() }
    fun s(name: String) { delegate.name(name) }
    fun h() { delegate.endObject() }
}

/** JsonWriter, as `beginObject() name(name) endObject()`. */
class JsonWriter(delegate: com.squareup.moshi.JsonWriter) : y_2(delegate) {
    fun beginObject() = c()
    fun name(name: String) = s(name)
    fun endObject() = h()
}
