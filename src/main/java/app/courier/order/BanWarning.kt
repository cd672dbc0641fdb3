/*
 * Holds a ban warning's signature and message and carries both through a Parcel, writing the
 * signature first and then the message's fields inline.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable

data class BanWarning(
    val signature: String,
    val message: Message
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Message.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signature)
        // The message is written without a type tag, so the constructor must read it through
        // Message.CREATOR right after the signature.
        message.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BanWarning> {
        override fun createFromParcel(parcel: Parcel): BanWarning {
            return BanWarning(parcel)
        }

        override fun newArray(size: Int): Array<BanWarning?> {
            return arrayOfNulls(size)
        }
    }
}
