/*
 * Reads and writes UpdatePushStatusRequest as a JSON object keyed token, status and time, all
 * through one shared String adapter. Reading fills nullable locals in any key order, then requires
 * each of the three to be present. Writing always emits all three keys in a fixed order.
 */
package com.selronix.esputnik.data.impl.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePushStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePushStatusRequest>() {
    /**
     * The index order here defines the 0, 1 and 2 branches that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "status", "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): UpdatePushStatusRequest {
        var token: String? = null
        var status: String? = null
        var time: String? = null

        reader.beginObject()
        // A key repeated in the object simply overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, while a key that never appears is
                // reported only after the object ends.
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> time = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "time", reader)
                // Unknown property: skip both its name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"token":"a","status":"b"} this throws missingProperty for time, because the loop
        // never assigned it.
        return UpdatePushStatusRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePushStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("token")
            stringAdapter.toJson(this, value_.token)
            name("status")
            stringAdapter.toJson(this, value_.status)
            name("time")
            stringAdapter.toJson(this, value_.time)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatePushStatusRequest)"
}
