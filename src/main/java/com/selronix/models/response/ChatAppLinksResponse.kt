/*
 * Defines the model for the key android, holding optional store links that default to null.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatAppLinksResponse(
        @Json(name = "android") val storeLinks: StoreLinksResponse? = null
)
