/*
 * ToggleItem's callbacks: a requested checked value for an id, and a retry.
 */
package app.order.details.items.contract

import app.base.screen.decor.DecorData

interface ToggleListener : DecorData {
    fun onToggleChanged(id: Long, isCheckedNewValue: Boolean)

    fun onToggleRetry(id: Long)
}
