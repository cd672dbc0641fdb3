/*
 * Holds a support bot URI and its install URI with a numeric type, carried through Android parcels
 * or built from two colon-joined Base64 strings. parse decodes both halves and passes them to
 * create, which chooses the type.
 */
package k.a.a.a.x.balance.bot

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

data class SupportBotUris(
    val botUri: Uri,
    val installUri: Uri,
    val type: Int
) : Parcelable {

    /**
     * Field order here must match createFromParcel: bot URI, install URI, then type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(botUri, flags)
        writeParcelable(installUri, flags)
        writeInt(type)
    }

    override fun describeContents() = 0

    class SupportBotUrisCreator : Parcelable.Creator<SupportBotUris> {
        override fun createFromParcel(parcel: Parcel) =
            SupportBotUris(
                parcel.readParcelable(SupportBotUris::class.java.classLoader)!!,
                parcel.readParcelable(SupportBotUris::class.java.classLoader)!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<out SupportBotUris?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupportBotUris> = SupportBotUrisCreator()

        @JvmStatic
        fun parse(value: String) =
            value.split(':', ignoreCase = true, limit = 2).also {
                // limit = 2 splits on the first colon only, and a string with no colon throws
                // here.
                if (it.size != 2) throw IllegalArgumentException("Value is not a serialized string: '$value'")
            }.run {
                try {
                    val botUri = Uri.parse(Base64.decode(this[0], Base64.DEFAULT).decodeToString())
                    val installUri = Uri.parse(Base64.decode(this[1], Base64.DEFAULT).decodeToString())
                    create(botUri, installUri)
                } catch (t: Throwable) {
                    // Any decoding or parsing failure becomes IllegalArgumentException with the
                    // input and cause.
                    throw IllegalArgumentException("Error on parsing uris from serialized string: '$value'", t)
                }
            }

        /**
         * Type is 0 for a tg scheme or an install link containing telegram, 1 for a wa.me bot
         * link, else -1, and the first check wins.
         */
        @JvmStatic
        fun create(botUri: Uri, installUri: Uri) =
            SupportBotUris(
                botUri,
                installUri,
                if (botUri.scheme == "tg" || installUri.toString().contains("telegram")) {
                    0
                } else if (botUri.toString().contains("wa.me")) {
                    1
                } else {
                    -1
                }
            )
    }
}
