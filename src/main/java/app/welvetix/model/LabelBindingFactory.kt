/*
 * Function object that binds the weekly bonus label layout to an existing label view; each call
 * builds a new binding over that same view.
 */
package app.welvetix.model

import app.ui.binding.WeeklyBonusLabelBinding as ItemWeeklyBonusLabelBinding
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixLabelViewImpl

class LabelBindingFactory(private val itemView: WelveTixLabelViewImpl) : () -> ItemWeeklyBonusLabelBinding {
    override fun invoke(): ItemWeeklyBonusLabelBinding {
        return ItemWeeklyBonusLabelBinding.bind(itemView)
    }
}
