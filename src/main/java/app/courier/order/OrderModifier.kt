/*
 * Records a chosen Modifier together with its id, amount and a BalanceValue price, and compares
 * instances by all four fields. In the parcel the price travels through Java serialization, while
 * the modifier is written inline through its own writeToParcel. CREATOR reads both back in the
 * same order.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import app.model.BalanceValue

class OrderModifier(val id: Long, val amount: Int, val price: BalanceValue, val modifier: Modifier) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is OrderModifier -> false
            id != other.id -> false
            amount != other.amount -> false
            price != other.price -> false
            modifier != other.modifier -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount
        result = 31 * result + price.hashCode()
        result = 31 * result + modifier.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderModifier(id=$id, amount=$amount, price=$price, modifier=$modifier)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(amount)
        // This relies on BalanceValue being Serializable; the reader casts the result back to a
        // non-null BalanceValue, so a null or another type in this slot throws on read.
        parcel.writeSerializable(price)
        modifier.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderModifier> {
            override fun createFromParcel(parcel: Parcel) = OrderModifier(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readSerializable() as BalanceValue,
                    Modifier.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<OrderModifier>(size)
        }
    }
}
