/*
 * Models a courier profile, including balances and ban state, and moves it between Android
 * components as a Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them. Nested BanInfo and BanWarning values are written inline after a
 * presence flag, so any field change must be mirrored in both methods. toString walks the
 * properties by reflection and masks any marked with Hidden.
 */
package app.courier.order

import android.os.Parcel
import android.os.Parcelable
import app.courier.flow.NoTargetAnnotation as Hidden
import java.time.Instant
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import app.model.BalanceValue

data class Courier(
    var courierId: Long?,
    var firstName: String?,
    var lastName: String?,
    var phone: String?,
    var email: String?,
    var verified: Boolean?,
    var photoUrl: String?,
    var createdAt: Long?,
    val avatarUrl: String?,
    val state: MultipleScaleImage?,
    val balance: BalanceValue,
    val remainingBalance: BalanceValue,
    val blocked: Boolean,
    val banInfo: BanInfo?,
    val banWarning: BanWarning?
) : Parcelable {
    /**
     * Ban end time and reason; until travels as a serialized Instant, and reason must be non-null
     * when read back.
     */
    data class BanInfo(
        val until: Instant,
        val reason: String
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as Instant,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(until)
            parcel.writeString(reason)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BanInfo> {
            override fun createFromParcel(parcel: Parcel): BanInfo {
                return BanInfo(parcel)
            }

            override fun newArray(size: Int): Array<BanInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nullable primitives arrive as a presence int followed by the value: verified = false is
     * written as 1 then 0, while null is a single 0 that reads back as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readSerializable() as MultipleScaleImage?,
        parcel.readSerializable() as BalanceValue,
        parcel.readSerializable() as BalanceValue,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) BanInfo(parcel) else null,
        if (parcel.readInt() != 0) BanWarning(parcel) else null
    )

    // Lists every property; values of properties marked with @Hidden are masked
    override fun toString(): String {
        val builder = StringBuilder(128)
        builder.append(Courier::class.java.simpleName)
        builder.append("(")
        var separator = ""
        for (property in Courier::class.memberProperties) {
            val name = property.name
            val hidden = property.findAnnotation<Hidden>() != null
            val value = property.get(this)
            builder.append(separator)
            builder.append(name)
            builder.append("=")
            // A null value prints as null even on a hidden property, because this branch is
            // checked first.
            when {
                value == null -> builder.append("null")
                hidden -> builder.append("*hidden*")
                value is Array<*> -> {
                    // Wrapping the array once more and deep-printing turns an array of 1 and 2
                    // into [[1, 2]]; the next line drops the outer brackets to leave [1, 2].
                    val text = arrayOf(value).contentDeepToString()
                    builder.append(text, 1, text.length - 1)
                }
                else -> builder.append(value)
            }
            // Set only after the first property, so the list has no leading comma.
            separator = ", "
        }
        return builder.append(")").toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (courierId != null) {
            parcel.writeInt(1)
            parcel.writeLong(courierId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(email)
        if (verified != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (verified!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(photoUrl)
        if (createdAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(avatarUrl)
        // state may be null; the constructor casts it back to MultipleScaleImage?, while both
        // balances are cast as non-null.
        parcel.writeSerializable(state)
        parcel.writeSerializable(balance)
        parcel.writeSerializable(remainingBalance)
        parcel.writeInt(if (blocked) 1 else 0)
        // BanInfo is written inline behind a 1 flag, matching the constructor, which calls
        // BanInfo(parcel) directly when it reads a non-zero flag.
        if (banInfo != null) {
            parcel.writeInt(1)
            banInfo.writeToParcel(parcel, 0)
        }else {
            parcel.writeInt(0)
        }
        if (banWarning != null) {
            parcel.writeInt(1)
            banWarning.writeToParcel(parcel, 0)
        }else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Courier> {
        override fun createFromParcel(parcel: Parcel): Courier {
            return Courier(parcel)
        }

        override fun newArray(size: Int): Array<Courier?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Maps each status to its string value; UNKNOWN keeps an upper-case value, unlike the others.
     */
    enum class CourierStatus(val value: String) {
        ACTIVE("active"),
        PENDING("pending"),
        BLOCKED("blocked"),
        UNKNOWN("UNKNOWN")
    }
}
