/*
 * Bonus navigation events: no navigation, or opening bonus details with the given data.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.welvetix.WelveTixData

sealed class BonusesNavigation {
    object Empty : BonusesNavigation()

    data class OpenBonusesDetails(val data: WelveTixData) : BonusesNavigation()
}
