/*
 * Holds a title, body and button text as a Parcelable value with field-by-field equality, so it
 * can be put into Android bundles and compared with other instances.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable

class Message(val title: String, val body: String, val button: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Message -> false
            title != other.title -> false
            body != other.body -> false
            button != other.button -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "Message(title=$title, body=$body, button=$button)"
    }

    /**
     * The three strings are written in the same order that CREATOR reads them back; changing one
     * order without the other swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(button)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Message> {
            // Each read is forced non-null with !!, so a parcel holding a null string in any slot
            // throws instead of producing a Message.
            override fun createFromParcel(parcel: Parcel) = Message(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }
}
