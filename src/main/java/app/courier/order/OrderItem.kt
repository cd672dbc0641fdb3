/*
 * Represents one line of an order: an optional Variation, an amount, and the options and modifiers
 * chosen for it. As a data class it gets equality from its constructor fields, while the
 * Parcelable code is written by hand. writeToParcel emits the fields in a fixed order and CREATOR
 * reads them back in that same order, handing nested records to the CREATORs of Variation,
 * OrderItemOption and OrderModifier.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
        val id: Long,
        val orderId: Long,
        val variation: Variation?,
        val amount: Int,
        val orderedItemOptions: List<OrderItemOption>,
        val orderedModifiers: List<OrderModifier>) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(parcel: Parcel): OrderItem {
                val id = parcel.readLong()
                val orderId = parcel.readLong()
                // Reads the presence flag written by writeToParcel; a zero means no variation data
                // follows, so the next int read is already the amount.
                val variation = if (parcel.readInt() != 0) Variation.CREATOR.createFromParcel(parcel) else null
                val amount = parcel.readInt()
                val optionCount = parcel.readInt()
                val orderedItemOptions = ArrayList<OrderItemOption>(optionCount)
                repeat(optionCount) {
                    orderedItemOptions.add(OrderItemOption.CREATOR.createFromParcel(parcel))
                }
                val modifierCount = parcel.readInt()
                val orderedModifiers = ArrayList<OrderModifier>(modifierCount)
                repeat(modifierCount) {
                    orderedModifiers.add(OrderModifier.CREATOR.createFromParcel(parcel))
                }
                return OrderItem(id, orderId, variation, amount, orderedItemOptions, orderedModifiers)
            }
            override fun newArray(size: Int) = arrayOfNulls<OrderItem>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(orderId)
        // Presence flag followed by the variation, if any
        if (variation != null) {
            dest.writeInt(1)
            variation.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(amount)
        // Each list is written as its size followed by that many nested records, which is what the
        // repeat loops in CREATOR rely on.
        dest.writeInt(orderedItemOptions.size)
        for (option in orderedItemOptions) {
            option.writeToParcel(dest, 0)
        }
        dest.writeInt(orderedModifiers.size)
        for (modifier in orderedModifiers) {
            modifier.writeToParcel(dest, 0)
        }
    }
}
