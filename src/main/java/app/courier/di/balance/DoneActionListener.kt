/*
 * Saves the balance when the editor reports the Done action on its text view.
 */
package app.courier.di.balance

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class DoneActionListener(
    private val fragment: BalanceFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.viewModel.saveBalance()
        }
        // Returns true for every action, so all editor actions count as handled, not only Done.
        return true
    }
}
