/*
 * Holds a postal address, phone and optional id, and carries them across Android Parcel
 * boundaries. createFromParcel must read fields in the exact order writeToParcel writes them, and
 * toString gives a reflective dump with masking.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import app.courier.flow.NoTargetAnnotation

data class ContactDetails(
    var id: Long? = null,
    var line1: String? = null,
    var line2: String? = null,
    var city: String? = null,
    var region: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var phone: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactDetails> = object : Parcelable.Creator<ContactDetails> {

            override fun createFromParcel(source: Parcel): ContactDetails = ContactDetails(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<ContactDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 1/0 flag comes before the id because a primitive long cannot carry null. When id is
        // null, only the 0 is written and the reader skips the long.
        if (this.id != null) {
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        } else {
            dest.writeInt(0)
        }
        // The seven strings need no flag, since Parcel strings can themselves be null.
        dest.writeString(this.line1)
        dest.writeString(this.line2)
        dest.writeString(this.city)
        dest.writeString(this.region)
        dest.writeString(this.postalCode)
        dest.writeString(this.country)
        dest.writeString(this.phone)
    }


    // Lists every property by reflection; values of annotated properties are masked.
    override fun toString(): String {
        val out = StringBuilder(128).append(ContactDetails::class.java.simpleName).append("(")
        var sep = ""
        for (p in w.g.c.w.l.h.v1(ContactDetails::class)) {
            val fName = p.name
            // A masked property that is null still prints null, because the null check runs before
            // the mask check.
            val fNoPrint = p.annotations.any { it is NoTargetAnnotation }
            val v = p.get(this)
            out.append(sep).append(fName).append("=")
            if (v == null) {
                out.append("null")
            } else if (fNoPrint) {
                out.append("*hidden*")
            } else if (v is Array<*>) {
                // Arrays are wrapped in a one-element array before formatting, and the first and
                // last characters of the result are dropped.
                val vA = arrayOfNulls<Any>(1)
                vA[0] = v
                val s1 = w.g.c.w.l.h.Y(vA)
                out.append(s1, 1, s1.length - 1)
            } else {
                out.append(v)
            }
            sep = ", "
        }
        out.append(")")
        return out.toString()
    }


}
