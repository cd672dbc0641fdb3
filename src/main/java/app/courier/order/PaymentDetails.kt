/*
 * Describes a priced payment or place entry with an optional type, price and tax, plus a required
 * currency and enabled flag, and moves it through an Android Parcel. Each nullable scalar is
 * written behind a 1/0 presence flag, and enums travel as their constant names. createFromParcel
 * must consume fields in the same order writeToParcel emits them. toString gives a reflective dump
 * that masks annotated fields.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import app.courier.flow.NoTargetAnnotation
import app.model.CurrencyUnit

data class PaymentDetails(
    val id: Long?,
    val type: PlaceType?,
    val price: Double?,
    val tax: Double?,
    val currency: CurrencyUnit,
    val name: String?,
    val code: String?,
    val tags: List<String>?,
    val options: List<String>?,
    val enabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetails> = object : Parcelable.Creator<PaymentDetails> {

            // Enum constants are rebuilt with valueOf on the stored name, so a parcel holding a
            // name no longer in the enum throws IllegalArgumentException. currency has no flag and
            // is always read.
            override fun createFromParcel(source: Parcel): PaymentDetails = PaymentDetails(
                    if (source.readInt() != 0) source.readLong() else null,
                    if (source.readInt() != 0) PlaceType.valueOf(source.readString()!!) else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    CurrencyUnit.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.createStringArrayList(),
                    source.createStringArrayList(),
                    source.readInt() != 0)

            override fun newArray(size: Int): Array<PaymentDetails?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.id != null) {
            dest.writeInt(1)
            dest.writeLong(this.id)
        } else {
            dest.writeInt(0)
        }
        // type is stored by its constant name, not by its value string, so the reader must use
        // valueOf rather than matching on value.
        if (this.type != null) {
            dest.writeInt(1)
            dest.writeString(this.type.name)
        } else {
            dest.writeInt(0)
        }
        if (this.price != null) {
            dest.writeInt(1)
            dest.writeDouble(this.price)
        } else {
            dest.writeInt(0)
        }
        if (this.tax != null) {
            dest.writeInt(1)
            dest.writeDouble(this.tax)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.currency.name)
        dest.writeString(this.name)
        dest.writeString(this.code)
        // writeStringList writes -1 for a null list, and createStringArrayList turns that back
        // into null, so no extra flag is needed here.
        dest.writeStringList(this.tags)
        dest.writeStringList(this.options)
        // The Boolean goes out as int 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt((if (this.enabled) 1 else 0))
    }

    /**
     * value holds a lowercase string, but writeToParcel uses name instead.
     */
    enum class PlaceType(val value: String) {
        RESTAURANT("restaurant"),
        OTHER("other");

        companion object
    }


    // Lists every property by reflection; values of annotated properties are masked.
    override fun toString(): String {
        val out = StringBuilder(128).append(PaymentDetails::class.java.simpleName).append("(")
        var sep = ""
        for (p in w.g.c.w.l.h.v1(PaymentDetails::class)) {
            val fName = p.name
            val fNoPrint = p.annotations.any { it is NoTargetAnnotation }
            val v = p.get(this)
            out.append(sep).append(fName).append("=")
            if (v == null) {
                out.append("null")
            } else if (fNoPrint) {
                out.append("*hidden*")
            } else if (v is Array<*>) {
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
