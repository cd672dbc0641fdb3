/*
 * Shows a weekly bonus dialog built from navigation arguments. c0 computes the subtitle date
 * range, how many bonus thresholds the order count has reached, and the progress toward the next
 * one. It writes the result as a loaded state into the view model, and onBindingReady collects
 * that state through ObserveStateCoroutine. Closing is two-step: the first dismissal request
 * starts a slide-down animation instead, sets isClosing, and CloseFragmentRunnable pops the dialog
 * when the animation ends.
 */
package ua.obdavo.app.courier.ui.welvetix

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.DialogWeeklyBonusesBinding
import app.base.screen.decor.SystemBarColors
import app.ui.welvetix.args.DialogConfigurator
import app.ui.welvetix.args.HiltBindingDialogFragment
import app.ui.welvetix.args.ObserveStateCoroutine
import app.ui.welvetix.args.RetryClickListener
import app.ui.welvetix.args.StateResetter
import app.ui.welvetix.args.WelveTixDialogFragmentArgs
import app.ui.welvetix.args.WelveTixState.WelveTixUI as LoadedState
import app.welvetix.model.WelveTixViewData
import app.notifications.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.obdavo.courier_app.R
import w.g.c.w.l.h
import dev.chrisbanes.insetter.InsetterDsl

class WelveTixDialogFragment : HiltBindingDialogFragment<DialogWeeklyBonusesBinding>(R.layout.dialog_weekly_bonuses) {

    private val argsLazy by navArgs<WelveTixDialogFragmentArgs>()
    private val viewModelLazy by viewModels<WelveTixViewModel>()

    /**
     * Set by closeFragment and never reset; while false, a dismissal request starts the slide-out
     * instead of closing.
     */
    var isClosing = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog window draws no background of its own behind the layout.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun c0(savedInstanceState: Bundle?) {
        super.c0(savedInstanceState)

        val viewModel = viewModelLazy
        val data = argsLazy.data
        val resetState = {
            val dateFormat = viewModel.weeklyUIMapper
            val dateRangeString = dateFormat.resourceProvider.getFormattedString(
                R.string.bonuses_screen_subtitle,
                dateFormat.dateFormatter.format(data.fromDate),
                dateFormat.dateFormatter.format(data.toDate)
            )

            val completedBonuses = data.welveTix.count { it.pointsQuantity <= data.ordersCount }
            val progress = if (completedBonuses < data.welveTix.size) {
                // completedBonuses counts thresholds already reached. For example, thresholds 5,
                // 10, 20 with 7 orders give 1, so the next bonus is 10, the previous is 5, and
                // progress is (7 - 5) / (10 - 5) = 0.4. With 25 orders all 3 are reached and
                // progress is 1.
                val nextBonus = data.welveTix[completedBonuses.coerceAtMost(data.welveTix.lastIndex)]
                val previousQuantity = if (completedBonuses == 0) 0L else data.welveTix[completedBonuses - 1].pointsQuantity
                // Two equal consecutive thresholds would divide by zero, so that case counts as
                // full progress.
                if (nextBonus.pointsQuantity == previousQuantity) 1f
                else (data.ordersCount - previousQuantity).toFloat() / (nextBonus.pointsQuantity - previousQuantity)
            } else 1f

            val uiData = WelveTixViewData(completedBonuses, progress, data.welveTix)

            viewModel.state.value = LoadedState(dateRangeString, data.ordersCount, uiData)
        }
        // state is a StateFlow, so the collector started in onBindingReady gets this latest value
        // whenever it subscribes.
        resetState()
    }

    override fun createBinding(view: View): DialogWeeklyBonusesBinding = DialogWeeklyBonusesBinding.bind(view)

    override fun onBindingReady(binding: DialogWeeklyBonusesBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(binding, view, savedInstanceState)

        binding.root.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_bottom_short)
        )

        binding.flClose.setOnClickListener(RetryClickListener(this, binding))

        viewModelLazy.uiState.onEach(ObserveStateCoroutine(this)).launchIn(viewLifecycleScope)
    }

    override fun setupEdgeToEdge() {
        val binding = getBinding()
        h.o(binding.ivBackground, StyleConfigurator.BACKGROUND)
        h.o(binding.clContent, StyleConfigurator.CONTENT)
    }

    override val navBarColors = SystemBarColors(
        barColorRes = R.color.weekly_bonuses_screen_bg,
        lowApiBarColorRes = R.color.weekly_bonuses_screen_bg
    )

    override val statusBarColors = SystemBarColors(
        lowApiBarColorRes = R.color.weekly_bonuses_screen_bg
    )

    override fun isNonDismissible(): Boolean {
        return if (isClosing) {
            super.isNonDismissible()
        } else {
            // The first request plays the slide-out animation before the dialog is closed
            val binding = bindingOrNull ?: return false
            // Returning true keeps the dialog open until CloseFragmentRunnable pops it; with no
            // binding there is nothing to animate, so dismissal proceeds.
            closeFragment(binding)
            true
        }
    }

    fun closeFragment(binding: DialogWeeklyBonusesBinding) {
        isClosing = true

        val view = binding.root
        // Moves the root down by its own height over the platform's short animation duration, then
        // runs CloseFragmentRunnable.
        view.animate()
            .translationY(view.height.toFloat())
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .withEndAction(CloseFragmentRunnable(this))
            .start()
    }

    private class CloseFragmentRunnable(private val fragment: WelveTixDialogFragment) : Runnable {

        override fun run() {
            // The pop waits until the fragment is at least started and happens only if this dialog
            // is still the current destination, so a late animation end never pops another
            // destination.
            fragment.lifecycleScope.launchWhenStarted {
                if (fragment.findNavController().currentDestination?.id == R.id.welveTixDialogFragment) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }

    private class StyleConfigurator private constructor(private val index: Int) : (InsetterDsl) -> Unit {

        override fun invoke(receiver: InsetterDsl) {
            // BACKGROUND (index 0) and CONTENT (index 1) pass different flag sets and handlers to
            // type; the private constructor limits instances to these two.
            if (index == 0) {
                receiver.type(false, true, false, false, true, false, false, false, DialogConfigurator)
            } else {
                receiver.type(false, true, true, false, true, true, false, false, StateResetter)
            }
        }

        companion object {
            val BACKGROUND = StyleConfigurator(index = 0)
            val CONTENT = StyleConfigurator(index = 1)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
