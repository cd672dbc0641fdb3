/*
 * Shows one bonus label: the formatted bonus amount and a completed-orders count, styled by the
 * bonus's stage status. The owning view calls onStageClick once after inflation, which sets the
 * background and text colors from the status and then fills both texts.
 */
package ua.obdavo.app.courier.ui.welvetix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.WeeklyBonusLabelBinding
import app.welvetix.model.BonusStageStatus
import app.welvetix.model.StageClickListener
import ua.obdavo.app.courier.domain.models.WeeklyBonus
import ua.obdavo.app.courier.utils.formatPrice
import ua.obdavo.courier_app.R

class WelveTixLabelViewImpl
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : LinearLayout(context, attrs, 0),
        StageClickListener {
        // The binding is created on first use, when the inflated children already exist. It has no
        // synchronization, so it must only be touched on the thread that owns the view.
        private val binding: WeeklyBonusLabelBinding by lazy(LazyThreadSafetyMode.NONE) {
            WeeklyBonusLabelBinding.bind(this)
        }

        private fun setTextsColor(
            @ColorRes colorRes: Int,
        ) {
            binding.titleText.setTextColor(ContextCompat.getColor(context, colorRes))
            binding.amountText.setTextColor(ContextCompat.getColor(context, colorRes))
        }

        override fun onStageClick(
            bonus: WeeklyBonus,
            stageType: BonusStageStatus,
        ) {
            setupStage(stageType)
            setupBonus(bonus)
        }

        private fun setupBonus(bonus: WeeklyBonus) {
            // The title slot gets the money amount, and the amount slot gets the points count
            // placed into a string resource.
            binding.titleText.text = bonus.amount.formatPrice(context)
            binding.amountText.text =
                context.getString(
                    R.string.bonuses_screen_completed_orders_amount,
                    bonus.pointsQuantity.toString(),
                )
        }

        private fun setupStage(stageType: BonusStageStatus) {
            // Only CURRENT gets the shaped background; resource 0 clears it. FINISHED and
            // SUBSEQUENT differ only in text color.
            when (stageType) {
                BonusStageStatus.FINISHED -> {
                    binding.root.setBackgroundResource(0)
                    setTextsColor(R.color.gray_0)
                }
                BonusStageStatus.CURRENT -> {
                    binding.root.setBackgroundResource(R.drawable.bg_weekly_bonuses_label_shape)
                    setTextsColor(R.color.gray_0)
                }
                BonusStageStatus.SUBSEQUENT -> {
                    binding.root.setBackgroundResource(0)
                    setTextsColor(R.color.gray_400)
                }
            }
        }
    }
