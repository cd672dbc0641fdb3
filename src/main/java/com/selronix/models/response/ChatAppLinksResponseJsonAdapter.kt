/*
 * Converts ChatAppLinksResponse to and from JSON. fromJson loops while reader.j() is true and
 * branches on reader.W(options): branch 0 reads storeLinks through storeLinksAdapter and records
 * in mask0 that it was seen. Afterwards the object is built through a cached reflective
 * constructor that keeps the Kotlin default for any parameter left unseen. toJson always writes
 * the android key, even when storeLinks is null.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class ChatAppLinksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAppLinksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val storeLinksAdapter: JsonAdapter<StoreLinksResponse?> =
      moshi.adapter<StoreLinksResponse?>(StoreLinksResponse::class.java, emptySet(), "storeLinks")

  /**
   * Filled on the first fromJson call and reused after that. Concurrent first calls may each look
   * it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ChatAppLinksResponse>? = null

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ChatAppLinksResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ChatAppLinksResponse {
    var storeLinks: StoreLinksResponse? = null
    // Starts with every bit set. Clearing bit 0 when android is read makes the constructor use the
    // read value, so input without android leaves storeLinks at its null default.
    var mask0 = -1
    reader.c()
    while (reader.j()) {
      when (reader.W(this@ChatAppLinksResponseJsonAdapter.options)) {
        0 -> {
          storeLinks = this@ChatAppLinksResponseJsonAdapter.storeLinksAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.b0()
          reader.c0()
        }
      }
    }
    reader.f()
    val localConstructor: Constructor<ChatAppLinksResponse>? = this@ChatAppLinksResponseJsonAdapter.constructorRef
        ?: ChatAppLinksResponse::class.java.getDeclaredConstructor(StoreLinksResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this@ChatAppLinksResponseJsonAdapter.constructorRef = it }
    val result = localConstructor!!.newInstance(
        storeLinks,
        mask0,
        null)
    return result
  }

  public override fun toJson(writer: JsonWriter, value: ChatAppLinksResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("android")
    this@ChatAppLinksResponseJsonAdapter.storeLinksAdapter.toJson(writer, value.storeLinks)
    writer.h()
  }
}
