/*
 * Describes a modifier by id, title, alcohol flag and a list of VariationUnits, comparing and
 * hashing on all four fields, including the list contents. For parcelling, the units are written
 * inline through their own writeToParcel and rebuilt through VariationUnits.CREATOR, so both sides
 * must consume exactly the same number of values per unit.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable

class Modifier(val id: Long, val title: String, val alcohol: Boolean, val units: List<VariationUnits>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Modifier -> false
            id != other.id -> false
            title != other.title -> false
            alcohol != other.alcohol -> false
            units != other.units -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (alcohol) 1 else 0)
        result = 31 * result + units.hashCode()
        return result
    }

    override fun toString(): String {
        return "Modifier(id=$id, title=$title, alcohol=$alcohol, units=$units)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        // The flag travels as an int, true as 1 and false as 0; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (alcohol) 1 else 0)
        // The count goes first so the reader knows how many unit records follow; with two units
        // the layout is the int 2, then the first unit's fields, then the second's.
        parcel.writeInt(units.size)
        for (unit in units) {
            unit.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Modifier> {
            override fun createFromParcel(parcel: Parcel): Modifier {
                val id = parcel.readLong()
                val title = parcel.readString()!!
                val alcohol = parcel.readInt() != 0
                val unitCount = parcel.readInt()
                val units = ArrayList<VariationUnits>(unitCount)
                repeat(unitCount) {
                    units.add(VariationUnits.CREATOR.createFromParcel(parcel))
                }
                return Modifier(id, title, alcohol, units)
            }
            override fun newArray(size: Int) = arrayOfNulls<Modifier>(size)
        }
    }
}
