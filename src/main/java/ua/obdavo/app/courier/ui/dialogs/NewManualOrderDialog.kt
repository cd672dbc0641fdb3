/*
 * Shows the dialog for a new manual order. It fills in the pickup time, payment type, cash amount
 * and change from the order passed in the navigation arguments, and connects the OK button to a
 * listener. It also starts a looping alert sound. The player is kept in the shared
 * SoundPlayer.mediaPlayer slot, and onDestroyView calls SoundPlayer.stopSound() when the view goes
 * away.
 */
package ua.obdavo.app.courier.ui.dialogs

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.binding.DialogManualOrderBinding
import app.courier.ui.dialogs.order.HiltManualOrderDialog
import app.courier.ui.dialogs.order.NewManualOrderClickListener
import app.courier.ui.dialogs.order.NewManualOrderDialogArgs
import app.notifications.formatTime
import app.courier.format.SoundPlayer
import common.ui.text.money.format.toDisplayText
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.courier_app.R

class NewManualOrderDialog : HiltManualOrderDialog<ViewBinding>(R.layout.dialog_manual_order) {

    override fun onBindingReady(viewBinding: ViewBinding, view: View, savedInstanceState: Bundle?) {
        with(viewBinding as DialogManualOrderBinding) {
            val order = args.order

            val orderBalanceChange = order.needChange()
            // The change rows appear only when needChange() returns a value and the order is for
            // balance. A non-balance order that has change still gets its text set below, but the
            // rows stay hidden.
            val needChangeVisible = if(orderBalanceChange != null && order.isForBalance) {
                true
            } else {
                false
            }

            this.tvOrderChangeTitle.isVisible = needChangeVisible
            this.tvChangeAmount.isVisible = needChangeVisible
            this.changeDivider.isVisible = needChangeVisible

            if (orderBalanceChange != null) {
                this.tvChangeAmount.text = orderBalanceChange.toDisplayText(requireContext())
            }

            btnOk.setOnClickListener(NewManualOrderClickListener(this@NewManualOrderDialog))

            tvManualOrderTime.text = formatTime(order.pickUpOrderUntil)
            val paymentType = order.paymentType

            if (paymentType == null) {
                tvManualOrderPaymentType.setText(R.string.order_detail_payment_unknown)
            } else {
                // An unrecognized payment string falls back to UNKNOWN, so it gets the same
                // unknown label as a null payment type.
                val paymentTypeEnum = Order.PaymentType.parse(paymentType) ?: Order.PaymentType.UNKNOWN
                val paymentStringRes = when (paymentTypeEnum) {
                    // Cash orders paid from balance show the balance label instead of the cash
                    // label.
                    Order.PaymentType.CASH -> if (order.isForBalance) {
                        R.string.order_detail_payment_balance
                    } else {
                        R.string.order_detail_payment_cash
                    }
                    Order.PaymentType.CARD -> R.string.order_detail_payment_card
                    Order.PaymentType.BONUSES -> R.string.order_detail_payment_free
                    Order.PaymentType.UNKNOWN -> R.string.order_detail_payment_unknown
                }
                tvManualOrderPaymentType.setText(paymentStringRes)

                if (paymentTypeEnum == Order.PaymentType.CASH) {
                    // For balance orders the shown amount is price, which must be non-null here or
                    // this line throws. Other cash orders show money(). Non-cash types never set
                    // this field.
                    val money = if (order.isForBalance) order.price!! else order.money()
                    tvManualOrderPaymentAmount.text = money.toDisplayText(tvManualOrderPaymentAmount.context)
                }
            }
        }

        // The alert loops until the dialog's view is destroyed
        val context = requireContext()
        // A player is created only when the slot is empty, so reopening the dialog while the alert
        // plays does not start a second sound. If create returns null, the slot stays empty and
        // nothing plays.
        if (SoundPlayer.mediaPlayer == null) {
            SoundPlayer.mediaPlayer = MediaPlayer.create(context, R.raw.courier_new_order_sound)?.apply {
                isLooping = true
                setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build())
                start()
            }
        }
    }

    override fun onDestroyView() {
        // The sound is stopped before the superclass tears the view down.
        SoundPlayer.stopSound()
        super.onDestroyView()
    }

    /**
     * Read lazily from the fragment arguments the first time onBindingReady uses it.
     */
    private val args by navArgs<NewManualOrderDialogArgs>()

    override fun createBinding(view: View): ViewBinding {
        return DialogManualOrderBinding.bind(view)
    }
}
