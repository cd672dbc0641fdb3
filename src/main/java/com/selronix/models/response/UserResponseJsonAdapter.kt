/*
 * Reads and writes UserResponse as a JSON object with privacy_policy and terms_of_service, both
 * through one String adapter. Neither property has a default, so fromJson calls the constructor
 * directly, with no mask or reflection. toJson writes both keys in a fixed order.
 */
package com.selronix.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("privacy_policy", "terms_of_service")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "privacyPolicy")

    override fun fromJson(reader: JsonReader): UserResponse {
        var privacyPolicy: String? = null
        var termsOfService: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately via unexpectedNull, whereas an absent key only
                // fails after endObject.
                0 -> privacyPolicy = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("privacyPolicy", "privacy_policy", reader)
                1 -> termsOfService = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("termsOfService", "terms_of_service", reader)
                -1 -> {
                    // Unrecognised keys are discarded together with their values, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key throws missingProperty, naming both the Kotlin property and the JSON key,
        // once the whole object has been consumed.
        return UserResponse(
            privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy", "privacy_policy", reader),
            termsOfService = termsOfService ?: throw Util.missingProperty("termsOfService", "terms_of_service", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("privacy_policy")
        stringAdapter.toJson(writer, value.privacyPolicy)
        writer.name("terms_of_service")
        stringAdapter.toJson(writer, value.termsOfService)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}
