/*
 * Declares the callback that reports which option position the user picked.
 */
package app.dialog.choice.callback

import app.base.screen.decor.DecorData

interface OptionSelectionListener : DecorData {

    fun onOptionSelected(position: Int)
}
