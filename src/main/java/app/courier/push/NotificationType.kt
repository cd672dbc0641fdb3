/*
 * Turns incoming push data into one of a closed set of notification kinds, each of which can
 * travel inside an Intent as a Parcelable. fromRemoteMessage reads the Firebase data map.
 * fromIntent first looks for an already parcelled kind and otherwise reads the same string keys
 * from the extras. Every kind is built with a fixed array of ExecutionMode channels. Kinds with no
 * payload are singletons, and each kind defines its own parcel layout, which its CREATOR must read
 * back in the same order.
 */
package app.courier.push

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.courier.common.state.ExecutionMode
import com.google.firebase.messaging.RemoteMessage
import java.time.LocalDate

/**
 * channels holds the execution modes a kind is declared for; both order events declare only
 * BACKGROUND, as does CourierUnban.
 */
sealed class NotificationType(val channels: Array<ExecutionMode>) : Parcelable {

    companion object {
        /**
         * A missing or unrecognised "type" yields Unknown. An order_id that is absent or
         * non-numeric (for example "abc") becomes a null orderId rather than an error. Tips throws
         * IllegalArgumentException when tips_date is absent, and LocalDate.parse throws when the
         * text is not an ISO local date.
         */
        fun fromRemoteMessage(remoteMessage: RemoteMessage): NotificationType  {
            return when (remoteMessage.data["type"]) {
                "courier_new_order" -> NewOrder(remoteMessage.data["order_id"]?.toLongOrNull())
                "courier_assigned_on_order_manualy" -> AssignedManuallyToOrder(remoteMessage.data["order_id"]?.toLongOrNull())
                "courier_removed_from_order_manualy" -> RemovedFromOrder.instance
                "courier_tips" -> Tips(LocalDate.parse(
                    remoteMessage.data["tips_date"]
                    ?: throw IllegalArgumentException("Field 'tips_date' is non present in data payload.")
                ))
                "courier_unban" -> CourierUnban.instance
                "custom_courier_message" -> Logistics(remoteMessage.data["push_id"])
                else -> Unknown.instance
            }
        }

        /**
         * Unlike fromRemoteMessage, this returns null when there is no "type" extra.
         * "courier_unban" has no branch here, so it falls through to Unknown.
         */
        fun fromIntent(intent: Intent) : NotificationType? {
            // A parcelled kind put in under this key takes precedence over any string extras.
            val localPushPayload = intent.getParcelableExtra<NotificationType>("extra_notification_type")
            if (localPushPayload != null) return localPushPayload

            return when (intent.getStringExtra("type")) {
                "courier_new_order" -> NewOrder(intent.getStringExtra("order_id")?.toLongOrNull())
                "courier_assigned_on_order_manualy" -> AssignedManuallyToOrder(intent.getStringExtra("order_id")?.toLongOrNull())
                "courier_removed_from_order_manualy" -> RemovedFromOrder.instance
                "courier_tips" -> Tips(
                    LocalDate.parse(
                    intent.getStringExtra("tips_date")
                    ?: throw IllegalArgumentException("Field 'tips_date' is non present in extras.")
                ))
                "custom_courier_message" -> Logistics(intent.getStringExtra("push_id"))
                // Reached only when the intent carries no "type" string at all.
                null -> null
                else -> Unknown.instance
            }
        }
    }

    data class NewOrder(override val orderId: Long?) : OrderEvent() {
        override fun describeContents() = 0

        /**
         * The nullable id is written as a presence flag (1 or 0), followed by the long only when
         * the flag is 1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            orderId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run { parcel.writeInt(0) }
        }

        companion object CREATOR : Parcelable.Creator<NewOrder> {
            /**
             * The flag is read first; a 0 flag produces NewOrder(null) without reading a long,
             * mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = NewOrder(
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<NewOrder>(size)
        }
    }

    data class AssignedManuallyToOrder(override val orderId: Long?) : OrderEvent() {
        override fun describeContents() = 0

        /**
         * Same flag-then-value layout as NewOrder, so createFromParcel below reads the flag before
         * the optional long.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            orderId?.let {
                parcel.writeInt(1)
                parcel.writeLong(it)
            } ?: run { parcel.writeInt(0) }
        }

        companion object CREATOR : Parcelable.Creator<AssignedManuallyToOrder> {
            override fun createFromParcel(parcel: Parcel) = AssignedManuallyToOrder(
                if (parcel.readInt() != 0) parcel.readLong() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<AssignedManuallyToOrder>(size)
        }

    }

    data class Tips(val date: LocalDate) : NotificationType(arrayOf(ExecutionMode.FOREGROUND, ExecutionMode.BACKGROUND)) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The date is stored as a Serializable, and createFromParcel casts it back to
            // LocalDate.
            parcel.writeSerializable(date)
        }

        companion object CREATOR : Parcelable.Creator<Tips> {
            override fun createFromParcel(parcel: Parcel) = Tips(parcel.readSerializable() as LocalDate)
            override fun newArray(size: Int) = arrayOfNulls<Tips>(size)
        }

    }

    /**
     * The private constructor and the shared instance make Unknown a singleton. Its parcel holds
     * only a marker 1, and reading a 0 marker returns null.
     */
    class Unknown private constructor() : NotificationType(arrayOf(ExecutionMode.FOREGROUND, ExecutionMode.BACKGROUND)) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Unknown> {
            val instance = Unknown()
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
        }
    }

    /**
     * Singleton with the same marker-only parcel layout as Unknown.
     */
    class RemovedFromOrder private constructor() : NotificationType(arrayOf(ExecutionMode.FOREGROUND, ExecutionMode.BACKGROUND)) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RemovedFromOrder> {
            val instance = RemovedFromOrder()
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int) = arrayOfNulls<RemovedFromOrder>(size)
        }
    }

    /**
     * Singleton declared for BACKGROUND only; fromRemoteMessage is the only path that creates it
     * from string data.
     */
    class CourierUnban private constructor() : NotificationType(arrayOf(ExecutionMode.BACKGROUND)) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CourierUnban> {
            val instance = CourierUnban()
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) instance else null
            override fun newArray(size: Int) = arrayOfNulls<CourierUnban>(size)
        }
    }

    data class Logistics(val pushId : String?) : NotificationType(arrayOf(ExecutionMode.FOREGROUND, ExecutionMode.BACKGROUND)) {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts a null pushId, and readString returns it as null, so a missing
            // push_id round-trips.
            parcel.writeString(pushId)
        }

        companion object CREATOR : Parcelable.Creator<Logistics> {
            override fun createFromParcel(parcel: Parcel) : Logistics = Logistics(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Logistics>(size)
        }
    }

    /**
     * Shared base for NewOrder and AssignedManuallyToOrder, letting callers read orderId without
     * knowing which of the two they hold.
     */
    abstract class OrderEvent : NotificationType(arrayOf(ExecutionMode.BACKGROUND)) {
        abstract val orderId: Long?
    }
}
