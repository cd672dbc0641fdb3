/*
 * Maps StartupInfoResponse to and from a JSON object with three required string keys and an
 * optional policy_links object. One string adapter serves all three version keys, while the nested
 * section goes through the PolicyLinksResponse adapter. fromJson collects values key by key and
 * tracks in mask0 whether policy_links appeared. Only after endObject does it check that the
 * required strings were found, then it calls the cached defaults constructor. toJson writes all
 * four keys in a fixed order.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

internal class StartupInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StartupInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimal_android_client_version",
        "minimal_android_courier_version",
        "minimal_android_partner_version", "policy_links"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "minAppClientVersion"
    )

    private val policyLinksResponseAdapter: JsonAdapter<PolicyLinksResponse?> = moshi.adapter(
        PolicyLinksResponse::class.java,
        emptySet(),
        "policyLinks"
    )

    /**
     * Filled on the first fromJson call and reused afterwards; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StartupInfoResponse>? = null

    override fun fromJson(reader: JsonReader): StartupInfoResponse {
        var minAppClientVersion: String? = null
        var minAppCourierVersion: String? = null
        var minAppPartnerVersion: String? = null
        var policyLinks: PolicyLinksResponse? = null
        // Only bit 3, the fourth constructor parameter, has a declared default; bits 0 to 2 stay
        // set, but Kotlin's defaults constructor ignores the bits of parameters without defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any required version throws right away, naming both the
                    // Kotlin property and the JSON key; a repeated key keeps its last value.
                    minAppClientVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minAppClientVersion",
                            "minimal_android_client_version", reader
                        )
                }
                1 -> {
                    minAppCourierVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minAppCourierVersion",
                            "minimal_android_courier_version", reader
                        )
                }
                2 -> {
                    minAppPartnerVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minAppPartnerVersion",
                            "minimal_android_partner_version", reader
                        )
                }
                3 -> {
                    policyLinks = policyLinksResponseAdapter.fromJson(reader)
                    // Example: with policy_links present, -1 and 0xfffffff7 clears bit 3, so the
                    // parsed value, even a JSON null, is used instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<StartupInfoResponse> = constructorRef
            ?:
                StartupInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, PolicyLinksResponse::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Missing required keys are detected here in parameter order, so the first absent one
        // among the client, courier and partner versions is the one reported.
        return localConstructor.newInstance(
            minAppClientVersion
                ?: throw Util.missingProperty("minAppClientVersion",
                        "minimal_android_client_version", reader),
            minAppCourierVersion
                ?: throw Util.missingProperty("minAppCourierVersion",
                        "minimal_android_courier_version", reader),
            minAppPartnerVersion
                ?: throw Util.missingProperty("minAppPartnerVersion",
                        "minimal_android_partner_version", reader),
            policyLinks,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: StartupInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimal_android_client_version")
        stringAdapter.toJson(writer, value.minAppClientVersion)
        writer.name("minimal_android_courier_version")
        stringAdapter.toJson(writer, value.minAppCourierVersion)
        writer.name("minimal_android_partner_version")
        stringAdapter.toJson(writer, value.minAppPartnerVersion)
        writer.name("policy_links")
        policyLinksResponseAdapter.toJson(writer, value.policyLinks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartupInfoResponse)"
}
