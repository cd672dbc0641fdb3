/*
 * Draws the courier-state button and its loader from an outcome paired with a bonus timer state. A
 * cancelled outcome shows the loader. Any other outcome hides the loader and sets the button's
 * online flag and text.
 */
package app.courier.core.base

import app.ui.binding.FragmentHomeBinding
import app.courier.order.Outcome
import ua.obdavo.courier_app.R

class HomeFragmentStateObserver(
    private val owner: CourierService,
    private val binding: FragmentHomeBinding
) {
    fun update(pair: Pair<Outcome, BonusTimerState>) {
        val state = pair.first
        val timerState = pair.second

        // Example: PendingOutcome with an active timer gives false, because only an inactive timer
        // enables the button.
        val isEnabled = state != Outcome.CancelledOutcome && timerState == BonusTimerState.Inactive

        binding.btnCourierState.isEnabled = isEnabled
        binding.btnCourierState.banned = timerState is BonusTimerState.Active

        // While the outcome is cancelled, the online flag and text keep their earlier values.
        if (state == Outcome.CancelledOutcome) {
            binding.courierStateLoader.show()
        } else {
            binding.courierStateLoader.hide()

            val goOnline = state == Outcome.PendingOutcome
            binding.btnCourierState.online = goOnline
            // An active timer blanks the label; otherwise the label reads stop when online and
            // start when not.
            binding.btnCourierState.text = when (timerState) {
                is BonusTimerState.Active -> ""
                else -> if (goOnline) owner.getString(R.string.stop) else owner.getString(R.string.start)
            }
        }
    }
}
