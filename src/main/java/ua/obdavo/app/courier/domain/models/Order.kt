/*
 * Holds one delivery order as an immutable, Parcelable data class and derives display values and
 * money amounts from it. Several derived properties are computed once at construction from the
 * constructor values. The money() method picks an amount by MoneyFormat, and each private helper
 * branches on who pays delivery; payerOf treats any unrecognised payer string as the user. The
 * writeToParcel method and CREATOR must read and write the same fields in the same order, with int
 * flags marking nullable nested objects. The toString method walks the properties by reflection
 * and masks annotated ones.
 */
package ua.obdavo.app.courier.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.courier.order.ContactDetails
import app.courier.order.Courier
import app.courier.order.CourierStateTimestamps
import app.courier.order.OrderItem
import app.courier.order.PaymentDetails
import app.courier.flow.NoTargetAnnotation
import app.notifications.minutesRemain
import app.model.BalanceValue
import app.model.CurrencyUnit
import java.util.Date
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties

/**
 * Only currency, isForBalance and countryCode have no default; every other field may be null, and
 * the money helpers rely on not-null assertions for price and deliveryPrice.
 */
@Keep
data class Order(
    val id: Long,
    val uiId: String? = null,
    val courier: Courier? = null,
    val user: ContactDetails? = null,
    val supplier: PaymentDetails? = null,
    val currency: CurrencyUnit,
    val price: BalanceValue? = null,
    val deliveryPrice: BalanceValue? = null,
    val discount: BalanceValue? = null,
    val paidByBonus: BalanceValue? = null,
    val supplierState: String? = null,
    val courierState: String? = null,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val acceptanceDeadline: Date? = null,
    val preparationTime: Int? = null,
    val deliverySchedule: Date? = null,
    val courierStateTimestamps: CourierStateTimestamps? = null,
    val orderedItems: List<OrderItem>? = null,
    val commentForCourier: String? = null,
    val paymentType: String? = null,
    val deliveryPayer: String? = null,
    val changeFor: BalanceValue? = null,
    val courierReward: BalanceValue? = null,
    val pickUpOrderUntil: Date? = null,
    val assignedBy: String? = null,
    val isForBalance: Boolean,
    val countryCode: String,
) : Parcelable {

    // Uses the UI id when present, otherwise "№" followed by the numeric id; empty for non-positive ids
    val orderId: String = (!(id <= 0))
        .takeIf { it }
        ?.run { if (uiId.isNullOrBlank()) NUMBER_CHAR + id.toString() else uiId } ?: ""
    /**
     * True only when orderId came from uiId: id=5 with uiId "A12" gives orderId "A12" and true,
     * while a null or blank uiId gives "№5" and false.
     */
    val hasNewId = orderId == uiId
    /**
     * Elvis binds tighter than ||, so an item counts when its variation is flagged alcohol or any
     * ordered modifier is; a null item list or a null variation counts as no alcohol.
     */
    val hasAlcoholItem =
        this.orderedItems?.any { orderItem -> orderItem.variation?.alcohol ?: false || orderItem.orderedModifiers.any { it.modifier.alcohol } } ?: false

    /**
     * Exact, case-sensitive match on the assignedBy string.
     */
    val isAssignedByLogistian: Boolean
        get() = assignedBy == "logistician"
    /**
     * False when either date is missing; exactly 60 minutes from minutesRemain is not deferred, 61
     * is.
     */
    val isDeferred: Boolean
        get() = deliverySchedule != null && createdAt != null && deliverySchedule.minutesRemain(createdAt) > 60

    /**
     * Every format maps to one private helper; most of them assert price or deliveryPrice non-null
     * and throw NullPointerException when the needed amount is missing.
     */
    fun money(format: MoneyFormat = MoneyFormat.TotalFormat): BalanceValue {
        return when (format) {
            MoneyFormat.TotalFormat -> totalMoney()
            MoneyFormat.DeliveryFormat -> deliveryMoney()
            MoneyFormat.OrderFormat -> orderMoney()
            MoneyFormat.NeedFormat -> needMoney()
            MoneyFormat.ChangeFormat -> needChangeMoney()
        }
    }

    /**
     * Unlike ChangeFormat, this ignores who pays delivery and returns null instead of zero when
     * changeFor or price is missing.
     */
    fun needChange(): BalanceValue? {
        return if (changeFor != null && price != null) {
            changeFor.minus(price)
        } else null
    }

    /**
     * For a user payer, delivery is taken out of changeFor when set, otherwise out of price: price
     * 300 and delivery 50 give 250. For a supplier payer, changeFor is returned as is when set,
     * otherwise price.
     */
    private fun totalMoney(): BalanceValue {
        return when (payerOf(deliveryPayer)) {
            DeliveryPayer.USER -> {
                if (changeFor != null)
                    changeFor.minus(deliveryPrice!!)
                else
                    price!!.minus(deliveryPrice!!)
            }
            DeliveryPayer.SUPPLIER -> changeFor ?: price!!
        }
    }

    /**
     * Zero in the order's own currency whenever the supplier pays delivery.
     */
    private fun deliveryMoney(): BalanceValue {
        return when (payerOf(deliveryPayer)) {
            DeliveryPayer.USER -> deliveryPrice!!
            else -> BalanceValue.zero(currency)
        }
    }

    /**
     * With price 300 and delivery 50, a user payer gives 250 and a supplier payer gives 300.
     */
    private fun orderMoney(): BalanceValue {
        return when (payerOf(deliveryPayer)) {
            DeliveryPayer.USER -> price!!.minus(deliveryPrice!!)
            else -> price!!
        }
    }

    /**
     * Throws when price is null, whatever the delivery payer.
     */
    private fun needMoney(): BalanceValue {
        return price!!
    }

    /**
     * With changeFor 500, price 300 and delivery 50, a user payer gives 200 and a supplier payer
     * gives 150; without changeFor the result is zero.
     */
    private fun needChangeMoney(): BalanceValue {
        return when {
            changeFor != null && payerOf(deliveryPayer) == DeliveryPayer.USER -> changeFor.minus(price!!)
            changeFor != null && payerOf(deliveryPayer) == DeliveryPayer.SUPPLIER -> changeFor.minus(price!!).minus(deliveryPrice!!)
            else -> BalanceValue.zero(currency)
        }
    }

    /**
     * memberProperties includes the computed properties, so getters such as isDeferred run while
     * printing. A null value prints as "null" even on a masked property, because the null check
     * comes first.
     */
    override fun toString(): String {
        val builder = StringBuilder(128)
        builder.append(Order::class.java.simpleName)
        builder.append("(")
        // Empty before the first property and ", " before each later one.
        var separator = ""
        for (property in Order::class.memberProperties) {
            val name = property.name
            // Annotated properties are printed masked
            val hidden = property.findAnnotation<NoTargetAnnotation>() != null
            val value = property.get(this)
            builder.append(separator)
            builder.append(name)
            builder.append("=")
            when {
                value == null -> builder.append("null")
                hidden -> builder.append("*hidden*")
                // A value of [1, 2] is wrapped to [[1, 2]], printed as "[[1, 2]]" and trimmed to
                // "[1, 2]"; nested arrays print their contents too.
                value is Array<*> -> {
                    // Drops the outer brackets of the wrapping array
                    val text = arrayOf(value).contentDeepToString()
                    builder.append(text, 1, text.length - 1)
                }
                else -> builder.append(value)
            }
            separator = ", "
        }
        return builder.append(")").toString()
    }

    /**
     * No file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Nested Parcelables are preceded by 1 when present or 0 when null. BalanceValue and Date go
     * through writeSerializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(uiId)
            if (courier != null) {
                writeInt(1)
                courier.writeToParcel(this, 0)
            } else
                writeInt(0)
            if (user != null) {
                writeInt(1)
                user.writeToParcel(this, 0)
            } else
                writeInt(0)
            if (supplier != null) {
                writeInt(1)
                supplier.writeToParcel(this, 0)
            } else
                writeInt(0)
            // Written by enum constant name; the reader throws if the name matches no CurrencyUnit
            // constant.
            writeString(currency.name)
            writeSerializable(price)
            writeSerializable(deliveryPrice)
            writeSerializable(discount)
            writeSerializable(paidByBonus)
            writeString(supplierState)
            writeString(courierState)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeSerializable(acceptanceDeadline)
            // The flag keeps a null preparation time apart from a value of 0.
            if (preparationTime != null) {
                writeInt(1)
                writeInt(preparationTime)
            } else
                writeInt(0)
            writeSerializable(deliverySchedule)
            if (courierStateTimestamps != null) {
                writeInt(1)
                courierStateTimestamps.writeToParcel(this, 0)
            } else
                writeInt(0)
            // Writes flag, size, then each item. An empty list writes flag 1 and size 0 and reads
            // back as an empty list, not null.
            if (orderedItems != null) {
                writeInt(1)
                val sizeOtOrderedItems = orderedItems.size
                writeInt(sizeOtOrderedItems)
                orderedItems.forEach { it.writeToParcel(this, 0) }
            } else
                writeInt(0)
            writeString(commentForCourier)
            writeString(paymentType)
            writeString(deliveryPayer)
            writeSerializable(changeFor)
            writeSerializable(courierReward)
            writeSerializable(pickUpOrderUntil)
            writeString(assignedBy)
            // Stored as 1 or 0 and read back as any non-zero value meaning true.
            writeInt(if (isForBalance) 1 else 0)
            writeString(countryCode)
        }
    }

    companion object {

        private const val NUMBER_CHAR = "№"

        /**
         * Case-insensitive match on the wire value; null or an unmatched string yields UNKNOWN.
         */
        fun statusOf(status: String?): OrderStatus {
            return enumValues<OrderStatus>().find { it.value.equals(status, true) } ?: OrderStatus.UNKNOWN
        }

        /**
         * Case-sensitive exact match; null, "User" or any other string yields USER, so every money
         * helper treats an unknown payer as the user.
         */
        fun payerOf(status: String?): DeliveryPayer {
            return enumValues<DeliveryPayer>().find { it.value == status } ?: DeliveryPayer.USER
        }

        /**
         * Exposed as a static field, which is where the Parcelable machinery looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Named arguments are evaluated in the order written, so this list must mirror the
            // write order field by field. A shift in one read misaligns all later fields.
            override fun createFromParcel(parcel: Parcel): Order {
                return Order(
                    id = parcel.readLong(),
                    uiId = parcel.readString(),
                    courier = if (parcel.readInt() != 0) Courier.CREATOR.createFromParcel(parcel) else null,
                    user = if (parcel.readInt() != 0) ContactDetails.CREATOR.createFromParcel(parcel) else null,
                    supplier = if (parcel.readInt() != 0) PaymentDetails.CREATOR.createFromParcel(parcel) else null,
                    currency = enumValueOf(parcel.readString()!!),
                    price = parcel.readSerializable() as BalanceValue?,
                    deliveryPrice = parcel.readSerializable() as BalanceValue?,
                    discount = parcel.readSerializable() as BalanceValue?,
                    paidByBonus = parcel.readSerializable() as BalanceValue?,
                    supplierState = parcel.readString(),
                    courierState = parcel.readString(),
                    createdAt = parcel.readSerializable() as Date?,
                    updatedAt = parcel.readSerializable() as Date?,
                    acceptanceDeadline = parcel.readSerializable() as Date?,
                    preparationTime = if (parcel.readInt() != 0) parcel.readInt() else null,
                    deliverySchedule = parcel.readSerializable() as Date?,
                    courierStateTimestamps = if (parcel.readInt() != 0) CourierStateTimestamps.CREATOR.createFromParcel(parcel) else null,
                    orderedItems = if (parcel.readInt() != 0) List(parcel.readInt()) { OrderItem.CREATOR.createFromParcel(parcel) } else null,
                    commentForCourier = parcel.readString(),
                    paymentType = parcel.readString(),
                    deliveryPayer = parcel.readString(),
                    changeFor = parcel.readSerializable() as BalanceValue?,
                    courierReward = parcel.readSerializable() as BalanceValue?,
                    pickUpOrderUntil = parcel.readSerializable() as Date?,
                    assignedBy = parcel.readString(),
                    isForBalance = parcel.readInt() != 0,
                    countryCode = parcel.readString()!!,
                )
            }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<Order?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wire values are matched case-insensitively by statusOf.
     */
    enum class OrderStatus(val value: String) {
        WAITING_FOR_SUPPLIER("waiting_for_supplier"),
        WAITING_FOR_ACCEPTANCE("waiting_for_acceptance"),
        ON_WAY_TO_SUPPLIER("on_the_way_to_supplier"),
        AT_SUPPLIER_ADDRESS("at_supplier_address"),
        PICK_UP_ORDER("order_picked_up"),
        ON_WAY_TO_USER("on_the_way_to_user_address"),
        AT_USER_ADDRESS("at_user_address"),
        DELIVERY_CONFIRMED("delivery_confirmed"),
        REJECTED("rejected"),
        UNKNOWN("UNKNOWN")
    }

    /**
     * No lookup from a string is defined here; supplierState stays a raw string on Order.
     */
    enum class SupplierState(val value: String) {
        WAITING_FOR_USER_CONFIRMATION("waiting_for_user_confirmation"),
        WAITING_FOR_ACCEPTANCE("waiting_for_acceptance"),
        PREPARING("preparing"),
        PREPARED("prepared"),
        COMPLETED("completed"),
        REJECTED("rejected"),
        UNKNOWN("UNKNOWN")
    }

    enum class PaymentType(val value: String) {
        CASH("cash"),
        CARD("card"),
        BONUSES("free"),
        UNKNOWN("UNKNOWN");

        companion object {
            /**
             * Case-sensitive; returns null for an unmatched string rather than UNKNOWN, unlike
             * statusOf.
             */
            fun parse(value: String): PaymentType? {
                return values().find { it.value == value }
            }
        }
    }

    /**
     * Only two payers exist, and payerOf falls back to USER for anything else.
     */
    enum class DeliveryPayer(val value: String) {
        SUPPLIER("supplier"),
        USER("user");
    }

    /**
     * Sealed, so the when in money() is exhaustive without an else; adding a format requires a new
     * branch there.
     */
    sealed class MoneyFormat {
        object TotalFormat : MoneyFormat()
        object DeliveryFormat : MoneyFormat()
        object OrderFormat : MoneyFormat()
        object NeedFormat : MoneyFormat()
        object ChangeFormat : MoneyFormat()
    }
}
