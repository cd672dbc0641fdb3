/*
 * Represents a priced option of an item, with an alcohol flag and its variation units, and carries
 * it through a Parcel.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import app.model.BalanceValue

data class ItemOption(
    val id: Long,
    val title: String,
    val price: BalanceValue,
    val alcohol: Boolean,
    val units: List<VariationUnits>
) : Parcelable {

    /**
     * The units list is read as a count followed by that many units, each built by
     * VariationUnits.CREATOR; a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readSerializable() as BalanceValue,
        parcel.readInt() != 0,
        mutableListOf<VariationUnits>().also { units ->
            repeat(parcel.readInt()) {
                units.add(VariationUnits.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeSerializable(price)
        parcel.writeInt(if (alcohol) 1 else 0)
        // The size is written before the units so the constructor knows how many to read.
        parcel.writeInt(units.size)
        units.forEach { unit ->
            unit.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemOption> {
        override fun createFromParcel(parcel: Parcel): ItemOption {
            return ItemOption(parcel)
        }

        override fun newArray(size: Int): Array<ItemOption?> {
            return arrayOfNulls(size)
        }
    }
}
