/*
 * Accepts every input and maps a MultipleScaleImage to its first entry's url, or "" if there is
 * none.
 */
package app.courier.titles

import app.courier.order.MultipleScaleImage
import v.p.b

class FirstTitleMapper : b {

    override fun a(data: Any): Boolean {
        return true
    }

    override fun b(data: Any): Any {
        val scaledImage = data as MultipleScaleImage
        return scaledImage.entries.getOrNull(0)?.url ?: ""
    }

}
