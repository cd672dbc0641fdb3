/*
 * Callback that receives a changed MessengerLogoUI; SupportItem keeps one in callback.
 */
package app.order.details.items.contract

import app.base.screen.decor.DecorData
import app.courier.detail.coroutines.MessengerLogoUI

interface DataListener : DecorData {
    fun onDataChanged(data: MessengerLogoUI)
}
