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
import app.main.courier.core.databinding.DialogWeeklyBonusesBinding
import app.base.screen.decor.SystemBarColors
import app.ui.welvetix.args.DialogConfigurator
import app.ui.welvetix.args.HiltBindingDialogFragment
import app.ui.welvetix.args.ObserveStateCoroutine
import app.ui.welvetix.args.RetryClickListener
import app.ui.welvetix.args.StateResetter
import app.ui.welvetix.args.WelveTixDialogFragmentArgs
import app.ui.welvetix.args.WelveTixState.LoadedState
import app.welvetix.model.WelveTixViewData
import app.main.courier.core.utils.viewLifecycleScope
import b0.a.j2.k0
import m.a.a.a.v0.m.n1.T0
import ua.obdavo.courier_app.R
import w.g.c.w.l.o
import y.a.a.e

class WelveTixDialogFragment : HiltBindingDialogFragment(R.layout.dialog_weekly_bonuses) {

    private val argsLazy by navArgs<WelveTixDialogFragmentArgs>()
    private val viewModelLazy by viewModels<WelveTixViewModel>()

    private var isClosing = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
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
                val nextBonus = data.welveTix[completedBonuses.coerceAtMost(data.welveTix.lastIndex)]
                val previousQuantity = if (completedBonuses == 0) 0L else data.welveTix[completedBonuses - 1].pointsQuantity
                if (nextBonus.pointsQuantity == previousQuantity) 1f
                else (data.ordersCount - previousQuantity).toFloat() / (nextBonus.pointsQuantity - previousQuantity)
            } else 1f

            val uiData = WelveTixViewData(completedBonuses, progress, data.welveTix)

            viewModel.state.value = LoadedState(dateRangeString, data.ordersCount, uiData)
        }
        resetState()
    }

    override fun createBinding(view: View): DialogWeeklyBonusesBinding = DialogWeeklyBonusesBinding.bind(view)

    override fun onViewBound(binding: DialogWeeklyBonusesBinding, view: View, savedInstanceState: Bundle?) {
        super.onViewBound(binding, view, savedInstanceState)

        binding.root.startAnimation(
            AnimationUtils.loadAnimation(hostContext, R.anim.slide_in_bottom_short)
        )

        binding.flClose.setOnClickListener(RetryClickListener(this, binding))

        k0(viewModelLazy.uiState, ObserveStateCoroutine(this, null)).T0(viewLifecycleScope)
    }

    override fun setupEdgeToEdge() {
        val binding = requireBinding()
        binding.ivBackground.o(StyleConfigurator.BACKGROUND)
        binding.clContent.o(StyleConfigurator.CONTENT)
    }

    override fun getNavBarColors() = SystemBarColors(
        barColorRes = R.color.weekly_bonuses_screen_bg,
        lowApiBarColorRes = R.color.weekly_bonuses_screen_bg
    )

    override fun getStatusBarColors() = SystemBarColors(
        lowApiBarColorRes = R.color.weekly_bonuses_screen_bg
    )

    override fun isNonDismissible(): Boolean {
        return if (isClosing) {
            super.isNonDismissible()
        } else {
            // The first request plays the slide-out animation before the dialog is closed
            val binding = binding ?: return false
            closeFragment(binding)
            true
        }
    }

    fun closeFragment(binding: DialogWeeklyBonusesBinding) {
        isClosing = true

        val view = binding.root
        view.animate()
            .translationY(view.height.toFloat())
            .setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            .withEndAction(CloseFragmentRunnable(this))
            .start()
    }

    private class CloseFragmentRunnable(private val fragment: WelveTixDialogFragment) : Runnable {

        override fun run() {
            fragment.lifecycleScope.b {
                if (fragment.findNavController().currentDestination?.id == R.id.welveTixDialogFragment) {
                    fragment.findNavController().i()
                }
            }
        }
    }

    private class StyleConfigurator private constructor(private val index: Int) : (e) -> Unit {

        override fun invoke(receiver: e) {
            if (index == 0) {
                receiver.a(false, true, false, false, true, false, false, false, DialogConfigurator)
            } else {
                receiver.a(false, true, true, false, true, true, false, false, StateResetter)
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
