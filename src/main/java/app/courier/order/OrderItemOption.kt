/*
 * Pairs an ItemOption with an id and an amount, and compares instances by all three fields. For
 * parcelling, the id and amount are written first and the nested ItemOption follows inline.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable

class OrderItemOption(val id: Long, val amount: Int, val itemOption: ItemOption) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is OrderItemOption -> false
            id != other.id -> false
            amount != other.amount -> false
            itemOption != other.itemOption -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // The amount is an Int and serves directly as its own hash.
        result = 31 * result + amount
        result = 31 * result + itemOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderItemOption(id=$id, amount=$amount, itemOption=$itemOption)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(amount)
        itemOption.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderItemOption> {
            // Arguments are evaluated left to right, so the id, the amount and then the ItemOption
            // fields are consumed from the parcel exactly as writeToParcel laid them out.
            override fun createFromParcel(parcel: Parcel) = OrderItemOption(
                    parcel.readLong(),
                    parcel.readInt(),
                    ItemOption.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<OrderItemOption>(size)
        }
    }
}
