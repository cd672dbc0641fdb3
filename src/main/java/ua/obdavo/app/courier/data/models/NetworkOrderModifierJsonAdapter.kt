/*
 * Converts NetworkOrderModifier to and from a JSON object with Moshi. fromJson reads known keys
 * into local variables through per-field adapters and skips unknown keys. A bitmask records
 * whether the optional currency key appeared. The object is then built through a reflective
 * constructor that takes that mask and fills in defaults, and the constructor is looked up once
 * and cached. toJson writes the same five keys in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpreadOperator")
class NetworkOrderModifierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkOrderModifier>() {
  /**
   * selectName returns the position of the key in this list (0 for id through 4 for modifier), so
   * the when branches in fromJson must keep the same order; "currency_code" feeds the currency
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount",
      "currency_code", "price", "modifier")
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")
  private val amountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")
  private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")
  private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")
  private val modifierAdapter: JsonAdapter<NetworkModifier> =
      moshi.adapter(NetworkModifier::class.java, emptySet(), "modifier")

  @Volatile
  private var constructorRef: Constructor<NetworkOrderModifier>? = null

  override fun fromJson(reader: JsonReader): NetworkOrderModifier {
    var id: Long? = null
    var amount: Int? = null
    var currency: String? = null
    var price: Double? = null
    var modifier: NetworkModifier? = null
    // Every bit set means every defaultable parameter uses its default. Only bit 2 (currency) is
    // ever cleared, so with currency present the mask becomes -1 and 0xFFFFFFFB, which is -5.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here; a key that never appears is
        // caught later by missingProperty.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> {
          currency = currencyAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null replaces the
          // constructor default for currency.
          _mask0 = _mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        4 -> modifier = modifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifier",
            "modifier", reader)
        -1 -> {
          /*
          * Unknown name, skip it.
          */
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature is the five properties in declaration order, then the int mask, then
    // DEFAULT_CONSTRUCTOR_MARKER. It must match NetworkOrderModifier exactly, or
    // getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NetworkOrderModifier> = constructorRef ?:
        NetworkOrderModifier::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, String::class.java, Double::class.javaPrimitiveType,
            NetworkModifier::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // Required values are checked in argument order, so the first missing one among id, amount,
    // price and modifier is the one reported. The null last argument fills the marker slot.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency,
        price ?: throw Util.missingProperty("price","price",reader),
        modifier ?: throw Util.missingProperty("modifier","modifier",reader), 
        _mask0,
        null
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers that need nulls wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: NetworkOrderModifier?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("currency_code")
    currencyAdapter.toJson(writer, value.currency)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("modifier")
    modifierAdapter.toJson(writer, value.modifier)
    writer.endObject()
  }

  /**
   * The capacity 48 is only a starting buffer size for the builder and does not limit the output.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("NetworkOrderModifier").append(')') }
}
