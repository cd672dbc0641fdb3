/*
 * Converts NetworkSupplier to and from a JSON object with Moshi. fromJson walks the keys, decodes
 * each one through a shared adapter and clears one bit of a ten-bit mask for every key it sees. It
 * then calls a cached reflective constructor that applies defaults for the bits still set. Because
 * every property has a default, no key is required. toJson writes all ten keys in declaration
 * order.
 */
package ua.obdavo.app.courier.data.models

import java.lang.reflect.Constructor
import w.g.c.w.l.h
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpreadOperator")
class NetworkSupplierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSupplier>() {
  /**
   * The positions 0 to 9 in this list are the when branches in fromJson; "phone_contacts",
   * "email_contacts" and "currency_code" feed phones, emails and currency.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "latitude",
      "longitude", "title", "address", "phone_contacts", "email_contacts", "open", "currency_code")
  /**
   * Object-type adapters accept JSON null, so these fields store null instead of throwing.
   */
  private val idAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")
  /**
   * One Double adapter serves both latitude and longitude, just as typeAdapter serves type, title,
   * address and currency.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")
  /**
   * The same list adapter decodes and encodes both phones and emails.
   */
  private val phonesAdapter: JsonAdapter<List<String>?> = moshi.adapter(h.Y2(
      List::class.java, String::class.java), emptySet(), "phones")
  /**
   * The primitive Boolean adapter is why a JSON null for open must be rejected in fromJson.
   */
  private val openAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "open")

  @Volatile
  private var constructorRef: Constructor<NetworkSupplier>? = null

  override fun fromJson(reader: JsonReader): NetworkSupplier {
    var id: Long? = null
    var type: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var title: String? = null
    var address: String? = null
    var phones: List<String>? = null
    var emails: List<String>? = null
    var open: Boolean = false
    var currency: String? = null
    // Bit n stands for the nth constructor parameter; a set bit means "use the default". For JSON
    // with only id and open, bits 0 and 8 are cleared, which gives 0xFFFFFEFE, or -258.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, which matches the null default of these
          // nullable fields.
          _mask0 = _mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          latitude = doubleAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          longitude = doubleAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          title = typeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          address = typeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          phones = phonesAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          emails = phonesAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          // A JSON null for open throws. An absent key leaves bit 8 set, so the constructor
          // applies its false default.
          open = openAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open", "open", reader)
          _mask0 = _mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          currency = typeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFDFF.toInt()
        }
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
    // The ten property types in declaration order, then the mask and the marker, must match
    // NetworkSupplier's constructor exactly, or the lookup throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<NetworkSupplier> = constructorRef ?:
        NetworkSupplier::class.java.getDeclaredConstructor(Long::class.javaObjectType,
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            String::class.java, String::class.java, List::class.java, List::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
        }
    // Locals for absent keys are passed as placeholders; the constructor ignores them wherever the
    // mask bit is still set.
    return localConstructor.newInstance(
        id,
        type,
        latitude,
        longitude,
        title,
        address,
        phones,
        emails,
        open,
        currency,
        _mask0,
        null
    )
  }

  /**
   * A null value throws; nullable values need nullSafe(). Null fields still go through their
   * adapters, one key at a time.
   */
  override fun toJson(writer: JsonWriter, value: NetworkSupplier?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("title")
    typeAdapter.toJson(writer, value.title)
    writer.name("address")
    typeAdapter.toJson(writer, value.address)
    writer.name("phone_contacts")
    phonesAdapter.toJson(writer, value.phones)
    writer.name("email_contacts")
    phonesAdapter.toJson(writer, value.emails)
    writer.name("open")
    openAdapter.toJson(writer, value.open)
    writer.name("currency_code")
    typeAdapter.toJson(writer, value.currency)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkSupplier").append(')') }
}
