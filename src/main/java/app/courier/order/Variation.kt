/*
 * Describes a product variation with an optional price, status, alcohol flag and measured units,
 * parcelled field by field. Nullable scalars and the units list each get a 1/0 presence flag, and
 * the price is serialized. Each unit is written inline through VariationUnits, so read and write
 * order must match.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import app.model.BalanceValue

data class Variation(
    val id: Long?,
    val title: String?,
    val price: BalanceValue?,
    val status: String?,
    val alcohol: Boolean?,
    val units: List<VariationUnits>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Variation> = object : Parcelable.Creator<Variation> {

            // price has no flag; it relies on readSerializable returning null where
            // writeSerializable wrote a null.
            override fun createFromParcel(source: Parcel): Variation = Variation(
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readSerializable() as BalanceValue?,
                source.readString(),
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) {
                    // For a list of size 2, the loop calls createFromParcel twice, and each call
                    // consumes one unit's string, flag and optional double in sequence.
                    val listSize = source.readInt()
                    ArrayList<VariationUnits>(listSize).apply {
                        var i = listSize
                        while (i != 0) {
                            add(VariationUnits.CREATOR.createFromParcel(source))
                            i -= 1
                        }
                    }
                } else {
                    null
                }
            )

            override fun newArray(size: Int): Array<Variation?> = arrayOfNulls(size)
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
        dest.writeString(this.title)
        dest.writeSerializable(this.price)
        dest.writeString(this.status)
        // alcohol takes two ints: the presence flag, then 1 or 0 for the value.
        if (this.alcohol != null) {
            dest.writeInt(1)
            dest.writeInt((if (this.alcohol) 1 else 0))
        } else {
            dest.writeInt(0)
        }
        if (this.units != null) {
            dest.writeInt(1)
            dest.writeInt(this.units.size)
            for (units in this.units) {
                units.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }


}
