/*
 * Carries a date range, an order count and a list of WeeklyBonus entries between Android
 * components as a Parcelable, using hand-written write and read code. writeToParcel and
 * createFromParcel must keep the same field order: two serialized dates, the order count, the
 * bonus count, then each bonus's own data.
 */
package ua.obdavo.app.courier.ui.welvetix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate
import ua.obdavo.app.courier.domain.models.WeeklyBonus

@Keep
data class WelveTixData(
    val fromDate: LocalDate,
    val toDate: LocalDate,
    val ordersCount: Int,
    val welveTix: List<WeeklyBonus>
) : Parcelable {
    class ParcelCreator : android.os.Parcelable.Creator<WelveTixData> {
        override fun createFromParcel(parcel: Parcel): WelveTixData? {
            return parcel.run {
                val fromDate = readSerializable() as LocalDate
                val toDate = readSerializable() as LocalDate
                val ordersCount = readInt()
                // This count says how many WeeklyBonus records follow. For example, 3 means three
                // calls to WeeklyBonus.CREATOR, and an empty list reads 0 and makes none.
                val bonusesCount = readInt()
                val welveTix = mutableListOf<WeeklyBonus>()
                repeat(bonusesCount) {
                    welveTix.add(WeeklyBonus.CREATOR.createFromParcel(parcel))
                }
                WelveTixData(fromDate, toDate, ordersCount, welveTix)
            }




        }

        override fun newArray(size: Int): Array<WelveTixData?>? {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeSerializable(fromDate)
            writeSerializable(toDate)
            writeInt(ordersCount)
            writeInt(welveTix.size)
            welveTix.forEach {
                // Bonuses are written back to back into the same parcel with flags 0, so the
                // reader must take them in list order.
                it.writeToParcel(this, 0)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator()
    }
}
