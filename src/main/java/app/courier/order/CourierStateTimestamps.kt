/*
 * Records the optional time of each delivery step, from acceptance by the courier to delivery
 * confirmation, and carries the five times through a Parcel as serialized Date values.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class CourierStateTimestamps(
    val acceptedByCourierAt: Date?,
    val arrivedToSupplierAt: Date?,
    val orderPickedUpAt: Date?,
    val arrivedToUserAt: Date?,
    val deliveryConfirmedByCourierAt: Date?
) : Parcelable {
    /**
     * Reads the dates back in the order writeToParcel writes them; reordering either side would
     * put each time under the wrong step.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Date goes through writeSerializable, so a step that has not happened stays null
        // across the Parcel.
        parcel.writeSerializable(acceptedByCourierAt)
        parcel.writeSerializable(arrivedToSupplierAt)
        parcel.writeSerializable(orderPickedUpAt)
        parcel.writeSerializable(arrivedToUserAt)
        parcel.writeSerializable(deliveryConfirmedByCourierAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourierStateTimestamps> {
        override fun createFromParcel(parcel: Parcel): CourierStateTimestamps {
            return CourierStateTimestamps(parcel)
        }

        override fun newArray(size: Int): Array<CourierStateTimestamps?> {
            return arrayOfNulls(size)
        }
    }
}
