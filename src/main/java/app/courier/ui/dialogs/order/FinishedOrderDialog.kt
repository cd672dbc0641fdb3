/*
 * Shows the reward for a completed order, then closes either on the Done button or by itself after
 * seven seconds. Arguments are read in onCreate, which must run before onBindingReady because
 * reward is lateinit. Each onStart logs a view event with the order id, and onResume applies the
 * dialog window animation.
 */
package app.courier.ui.dialogs.order

import android.os.Bundle
import android.view.View
import app.base.screen.decor.SystemBarColors
import app.analytics.AnalyticsEvent
import app.model.BalanceValue as CurrencyAmount
import common.ui.text.money.format.toDisplayText as formatAmount
import app.notifications.viewLifecycleScope
import app.ui.binding.DialogOrderFinishedBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import ua.obdavo.courier_app.R

class FinishedOrderDialog : HiltViewFragment<DialogOrderFinishedBinding>(R.layout.dialog_order_finished) {

    /**
     * Аргументы фрагмента
     */
    private var orderId: Long? = null
    private lateinit var reward: CurrencyAmount

    @Inject
    internal lateinit var analytics: AnalyticsHolder

    override val statusBarColors: SystemBarColors = SystemBarColors(
        lowApiBarColorRes = R.color.content_background
    )
    override val navBarColors: SystemBarColors = SystemBarColors(
        lowApiBarColorRes = R.color.content_background
    )

    /**
     * Binds to the view already inflated from the layout given to the superclass.
     */
    override fun createBinding(view: View) = DialogOrderFinishedBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        orderId = arguments.getLong("ORDER_ID_KEY")
        // If the reward argument is absent, getSerializable returns null and this cast throws.
        reward = arguments.getSerializable("ORDER_REWARD_KEY") as CurrencyAmount
    }

    override fun onBindingReady(binding: DialogOrderFinishedBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(binding, view, savedInstanceState)
        binding.tvReward.text = resources.getString(
            R.string.completed_order_reward_format,
            reward.formatAmount(requireContext())
        )
        binding.btnDone.setOnClickListener(FinishedDialogClickListener(this))
        // Closes the dialog automatically after a delay
        viewLifecycleScope.launchWhenStarted {
            // Runs under launchWhenStarted, so if the view stops during the 7000 ms wait,
            // dismissal waits until it is started again.
            delay(7000L)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        applyFullWidthLayout()
        // Runs on every start, so returning to the dialog logs the view event again, with the id
        // sent as a string.
        orderId?.let {
            analytics.analyticsLogger.logEvent(AnalyticsEvent("view_order_completed_screen", mapOf("order_id" to it.toString())))
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on resume, when the dialog's window exists; if there is no dialog, nothing is
        // applied.
        dialog?.window?.setWindowAnimations(R.style.Animation_ObdavoCourier_Dialog)
    }
}
