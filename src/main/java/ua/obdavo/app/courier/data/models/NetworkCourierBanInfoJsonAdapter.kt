/*
 * Reads and writes NetworkCourierBanInfo as a JSON object with the keys finished_at and reason.
 * fromJson collects both values while scanning the object, then checks after endObject that each
 * was seen. toJson writes them back in the same fixed order, using the Instant and String adapters
 * Moshi supplies.
 */
package ua.obdavo.app.courier.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class NetworkCourierBanInfoJsonAdapter(

    moshi: Moshi

) : JsonAdapter<NetworkCourierBanInfo>() {

    /**
     * Position in this list is the number selectName returns: 0 for finished_at and 1 for reason.
     */
    private val options: JsonReader.Options =

        JsonReader.Options.of("finished_at", "reason")

    private val untilAdapter: JsonAdapter<Instant> =

        moshi.adapter(Instant::class.java, emptySet(), "until")

    private val reasonAdapter: JsonAdapter<String> =

        moshi.adapter(String::class.java, emptySet(), "reason")



    override fun toString(): String =

        "GeneratedJsonAdapter(NetworkCourierBanInfo)"



    override fun fromJson(

        reader: JsonReader

    ): NetworkCourierBanInfo {

        reader.beginObject()

        var until: Instant? = null

        var reason: String? = null

        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown keys return -1 and are skipped with their values, so extra server
                    // fields do not fail parsing.
                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    until = untilAdapter.fromJson(reader)

                    // An explicit JSON null is rejected here, as a separate error from a missing
                    // key, which is reported after the loop.
                    if (until == null) throw Util.unexpectedNull("until", "finished_at", reader)

                }

                1 -> {

                    reason = reasonAdapter.fromJson(reader)

                    if (reason == null) throw Util.unexpectedNull("reason", "reason", reader)

                }

            }

        }

        reader.endObject()

        // Both properties are required, so an object lacking either one fails instead of producing
        // a partly filled ban.
        if (until == null) throw Util.missingProperty("until", "finished_at", reader)

        if (reason == null) throw Util.missingProperty("reason", "reason", reader)

        return NetworkCourierBanInfo(

            until = until,

            reason = reason

        )

    }



    override fun toJson(

        writer: JsonWriter,

        value: NetworkCourierBanInfo?

    ) {

        // Null is refused; callers writing an optional ban must wrap the adapter with nullSafe().
        if (value == null) {

            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        }



        writer.beginObject()

        writer.name("finished_at")

        untilAdapter.toJson(writer, value.until)

        writer.name("reason")

        reasonAdapter.toJson(writer, value.reason)

        writer.endObject()

    }

}
