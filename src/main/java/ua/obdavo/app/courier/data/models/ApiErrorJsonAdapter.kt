/*
 * Converts ApiError to and from a JSON object with the keys errors and statusCode, handing each
 * value to an adapter taken from the shared Moshi instance. Reading records in a bitmask whether
 * statusCode appeared, then builds the object through a defaults-aware constructor found by
 * reflection and cached, so an absent statusCode falls back to its declared default 0. Writing
 * always emits both keys in a fixed order.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ApiError data class moshi adapter.
 */
class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {

    /**
     * The index of each name here is the value selectName returns, so the order must match the 0
     * and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("errors", "statusCode"))

    private val nullableApiErrorAdapter: JsonAdapter<ApiErrorMessage> =
        moshi.adapter(
            ApiErrorMessage::class.java,
            emptySet<Annotation>(),
            "errors"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet<Annotation>(),
            "statusCode"
        )

    /**
     * Volatile so a constructor stored by one thread is seen by others; if two threads race, each
     * just repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    override fun fromJson(reader: JsonReader): ApiError {
        reader.beginObject()
        // All bits start set, meaning use the default; reading statusCode clears bit 1, so -1 and
        // 2.inv() gives -3 and the read value is used.
        var mask0 = -1
        var statusCode: Int?

        var errors: ApiErrorMessage? = null
        // Starts at 0 so a primitive int can always be passed, even when the mask tells the
        // constructor to ignore it.
        statusCode = 0
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails here, while an absent key fails later as a
                    // missing property; a repeated key keeps the last value.
                    errors = this.nullableApiErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
                }
                1 -> {
                    statusCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                    mask0 = mask0 and 2.inv()
                }
                else -> {
                    // Unknown keys are consumed and dropped so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective lookup runs only on the first parse; later calls reuse the stored
        // constructor.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor = ApiError::class.java.getDeclaredConstructor(
                ApiErrorMessage::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(
            errors ?: throw Util.missingProperty("errors", "errors", reader),
            statusCode,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value instead of writing JSON null, so nullable use needs the adapter wrapped
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        this.nullableApiErrorAdapter.toJson(writer, value_.errors)
        writer.name("statusCode")
        this.intAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
