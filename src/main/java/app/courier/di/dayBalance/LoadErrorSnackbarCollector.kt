/*
 * Shows or clears an indefinite retry snackbar each time the orders adapter's f_3 flow emits,
 * after LoadErrorMapper reduces each value to a c0_2.a or null; the snackbar on screen is kept in
 * fragment.snackbar between emissions.
 */
package app.courier.di.dayBalance

import app.ui.binding.FragmentDayHistoryBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import u.t.c0_2
import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceFragment
import ua.obdavo.courier_app.R

class LoadErrorSnackbarCollector(
    private val fragment: DayBalanceFragment,
) {

    suspend fun collect() {
        fragment.ordersAdapter.f_3.collect(LoadErrorMapper(object : FlowCollector<c0_2.a?> {
            override suspend fun emit(value: c0_2.a?) {
                // Dismiss the previously shown snackbar
                fragment.snackbar?.dismiss()
                // The reference is cleared before the null check, so an emission with no error
                // leaves no snackbar behind.
                fragment.snackbar = null

                if (value != null) {
                    val snackbar = Snackbar.make(
                        (fragment.binding as FragmentDayHistoryBinding).contentContainer,
                        R.string.message_unknown_error,
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snackbar.setAction(R.string.message_reload) {
                        // Tapping reload asks the adapter to retry, and the next emission then
                        // replaces or clears this snackbar.
                        fragment.ordersAdapter.retry()
                    }
                    snackbar.show()
                    fragment.snackbar = snackbar
                }
            }
        }))
    }

}
