/*
 * Represents one image offered at several sizes, each Entry pairing a Dimension with a URL.
 * Entries and dimensions are Serializable and comparable, with Dimension ordered by pixel area, so
 * a list of entries can be sorted from smallest to largest. Dimension can also be parsed from text
 * such as "640x480".
 */
package app.courier.order

import java.io.Serializable

/**
 * Images with multiple scales
 */
class MultipleScaleImage(val entries: List<Entry>) : Serializable {

    override fun equals(other: Any?): Boolean =
        if (other === this) true else
            (other as? MultipleScaleImage)?.entries == entries

    override fun hashCode() = entries.hashCode()

    /**
     * Only each entry's dimension is printed, so URLs are left out of the string.
     */
    override fun toString() = "MultipleScaleImage(entries=[" + entries.joinToString(",") { it.dimension.toString() } + "])"

    class Entry(val dimension: Dimension, val url: String) : Serializable, Comparable<Entry> {

        override fun compareTo(other: Entry) = dimension.compareTo(other.dimension)

        operator fun component1() = dimension
        operator fun component2() = url

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is Entry -> false
                dimension != other.dimension -> false
                url != other.url -> false
                else -> true
            }

        override fun hashCode(): Int {
            var result = dimension.hashCode()
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "Entry(dimension=$dimension, url=$url)"
        }
    }

    class Dimension(val width: Int, val height: Int) : Serializable, Comparable<Dimension> {
        companion object {
            /**
             * The digit pair may be surrounded by non-digit text, so "icon_64x48.png" yields 64 by
             * 48, while "a1b64x48" fails because the leading \D* cannot skip the 1.
             */
            private val pattern by lazy { """\D*(\d+)x(\d+)\D*""".toRegex() }

            /** Reads a dimension such as "640x480"; null where the text holds none. */
            operator fun invoke(text: String): Dimension? =
                pattern.matchEntire(text)?.destructured?.let { (width, height) -> Dimension(width.toInt(), height.toInt()) }
        }

        /**
         * Ordering uses area alone, so 100x20 and 40x50 both give 2000 and compare as equal even
         * though equals returns false for them.
         */
        override fun compareTo(other: Dimension) = (width * height).compareTo(other.width * other.height)

        override fun toString() = "${width}x${height}"

        override fun equals(other: Any?) =
            when {
                this === other -> true
                other !is Dimension -> false
                width != other.width -> false
                height != other.height -> false
                else -> true
            }

        override fun hashCode() = width * 31 + height
    }
}
