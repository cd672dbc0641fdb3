/*
 * Pairs a unit name with an optional numeric value and parcels them as a string followed by a
 * flagged double.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable

data class VariationUnits(val unit: String?, val value: Double?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VariationUnits> = object : Parcelable.Creator<VariationUnits> {

            override fun createFromParcel(source: Parcel): VariationUnits = VariationUnits(
                source.readString(),
                if (source.readInt() != 0) source.readDouble() else null
            )

            override fun newArray(size: Int): Array<VariationUnits?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This is written directly into Variation's parcel, so the order must stay in step with both
     * createFromParcel here and Variation's read loop.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.unit)
        if (this.value != null) {
            dest.writeInt(1)
            dest.writeDouble(this.value)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Nothing in this class ties unit to these constants. UNKNOWN's value is uppercase, unlike the
     * rest.
     */
    enum class UnitType(val value: String) {
        QUANTITY("quantity"),
        WEIGHT("weight"),
        VOLUME("volume"),
        SIZE("size"),
        UNKNOWN("UNKNOWN");
    }
}
