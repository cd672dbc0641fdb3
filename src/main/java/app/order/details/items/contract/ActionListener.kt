/*
 * Callbacks for a row's primary and secondary actions, typed as DecorData.
 */
package app.order.details.items.contract

import app.base.screen.decor.DecorData

interface ActionListener : DecorData {

    fun onPrimaryAction()

    fun onSecondaryAction()
}
