/*
 * Carries a weekly bonus as a points count plus an amount, and lets Android pass it between
 * components by writing both fields to a Parcel and reading them back.
 */
package ua.obdavo.app.courier.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.model.BalanceValue

@Keep
data class WeeklyBonus(
  val pointsQuantity: Long,
  var amount: BalanceValue,
) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * The write order must match createFromParcel: the long goes first, then the serialized amount.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeLong(pointsQuantity)
      writeSerializable(amount)
    }
  }

  companion object CREATOR : Parcelable.Creator<WeeklyBonus> {
    override fun createFromParcel(parcel: Parcel): WeeklyBonus {
      return WeeklyBonus(
        pointsQuantity = parcel.readLong(),
        amount = parcel.readSerializable() as BalanceValue,
      )
    }

    override fun newArray(size: Int): Array<WeeklyBonus?> = arrayOfNulls(size)
  }

}
