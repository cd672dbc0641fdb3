/*
 * Collects the view model's timeLeft flow for the new-order dialog. Each value triggers a short
 * vibration, makes the countdown indicator visible and sets its progress.
 */
package app.courier.ui.dialogs.neworder.args

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog

class SetupObserversCoroutine(private val dialog: NewOrderDialog) {
    suspend operator fun invoke() {
        dialog.viewModel.timeLeft.collect(TimerTickCollector(dialog))
    }

    class TimerTickCollector(private val dialog: NewOrderDialog) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            val secondsLeft = value
            // If the dialog has no binding, the tick is dropped before any vibration or view
            // change.
            val binding = dialog.bindingOrNull ?: return
            
            // With no vibrator, or no vibrator hardware, the tick runs silently.
            dialog.vibratorLazy.value?.let { vibrator: Vibrator ->
                if (vibrator.hasVibrator()) {
                    // API 29 and up uses the predefined tick effect, API 26 to 28 a 30 ms one-shot
                    // at default amplitude, and older versions the deprecated 30 ms call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                        } else {
                            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(30)
                    }
                }
            }
            
            // The indicator gets the tick value minus one, so a value of 5 sets an animated
            // progress of 4.
            val progressIndicator = binding.cpiAcceptCountdown
            
            // Visibility is assigned only while the indicator is hidden, so later ticks leave it
            // unchanged.
            if (progressIndicator.isVisible.not()) {
                progressIndicator.isVisible = true
            }
            
            // Show the remaining seconds on the circular indicator
            progressIndicator.setProgressCompat(secondsLeft.toInt() - 1, true)
        }
    }
}
