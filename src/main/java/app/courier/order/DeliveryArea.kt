/*
 * Describes a delivery zone with its coefficient, wage and polygon outlines, compared by content
 * rather than identity.
 */
package app.courier.order

import com.google.android.gms.maps.model.LatLng
import app.model.BalanceValue

class DeliveryArea(
    val areaId: Long,
    val title: String,
    val coefficient: Double,
    val currentWage: BalanceValue,
    val geography: List<List<LatLng>>,
) {
    /**
     * Equality ignores areaId: two areas with different ids but the same title, coefficient, wage
     * and outline are equal. Geography is compared by its string form.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeliveryArea

        if (title != other.title) return false
        if (coefficient != other.coefficient) return false
        if (currentWage != other.currentWage) return false
        if (geography.toString() != other.geography.toString()) return false

        return true
    }

    /**
     * Hashes the same four fields as equals, so equal areas share a hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + coefficient.hashCode()
        result = 31 * result + currentWage.hashCode()
        result = 31 * result + geography.toString().hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryArea(title='$title', currentCoefficient=$coefficient, currentWage=$currentWage, geography=$geography)"
    }
}
