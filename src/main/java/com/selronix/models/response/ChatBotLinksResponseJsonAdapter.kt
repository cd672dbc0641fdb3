/*
 * Converts ChatBotLinksResponse to and from JSON. fromJson loops while reader.j() is true and
 * branches on reader.W(options). Each of the three branches reads its field through one shared
 * nullable string adapter and clears that field's bit in mask0. The -1 branch handles names
 * outside options. The values and the mask then go to a cached reflective constructor, which
 * supplies defaults for fields never seen. toJson writes all three keys in a fixed order, null
 * values included.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class ChatBotLinksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatBotLinksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("viber", "telegram", "whatsapp")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "viber")

  @Volatile
  private var constructorRef: Constructor<ChatBotLinksResponse>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatBotLinksResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatBotLinksResponse {
    var viber: String? = null
    var telegram: String? = null
    var whatsapp: String? = null
    // Bit i stands for the i-th constructor parameter. For example, input holding only telegram
    // clears bit 1 and gives 0xfffffffd. Bits 0 and 2 stay set, so viber and whatsapp take their
    // null default while telegram keeps the read value. A key that appears twice just overwrites
    // the earlier value.
    var mask0 = -1
    reader.c()
    while (reader.j()) {
      when (reader.W(this@ChatBotLinksResponseJsonAdapter.options)) {
        0 -> {
          viber = this@ChatBotLinksResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          telegram = this@ChatBotLinksResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          whatsapp = this@ChatBotLinksResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.b0()
          reader.c0()
        }
      }
    }
    reader.f()
    // Looks up the constructor that takes the three strings plus an Int mask and a marker, which
    // is passed as null below. The result is cached in constructorRef, so the reflective lookup is
    // skipped on later calls.
    val localConstructor: Constructor<ChatBotLinksResponse>? = this@ChatBotLinksResponseJsonAdapter.constructorRef
        ?: ChatBotLinksResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@ChatBotLinksResponseJsonAdapter.constructorRef = it }
    val result = localConstructor!!.newInstance(
        viber,
        telegram,
        whatsapp,
        mask0,
        null)
    return result
  }

  public override fun toJson(writer: JsonWriter, value: ChatBotLinksResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("viber")
    this@ChatBotLinksResponseJsonAdapter.nullableStringAdapter.toJson(writer, value.viber)
    writer.s("telegram")
    this@ChatBotLinksResponseJsonAdapter.nullableStringAdapter.toJson(writer, value.telegram)
    writer.s("whatsapp")
    this@ChatBotLinksResponseJsonAdapter.nullableStringAdapter.toJson(writer, value.whatsapp)
    writer.h()
  }
}
