/*
 * Groupie row for a switch whose checked state follows the ToggleUI data, not taps.
 * ReverseCheckListener flips every checked change straight back. A tap still reaches
 * ToggleClickListener, which reports the opposite of the bound state to the ToggleListener as a
 * request. When data.showError is true, the row shakes, and ToggleAnimationListener reports a
 * retry once the shake ends.
 */
package app.order.details

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import app.courier.detail.coroutines.ToggleUI as ToggleUi
import app.notifications.setCheckedSilently
import app.order.details.items.contract.ToggleListener
import app.order.details.items.contract.ToggleListenerProvider
import app.ui.binding.ItemOrderDetailsToggleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ua.obdavo.courier_app.R

/**
 * The toggle's data id also serves as the Groupie item id.
 */
class ToggleItem(
    val data: ToggleUi
) : BindableItem<ItemOrderDetailsToggleBinding>(data.id), ToggleListenerProvider {

    var callback: ToggleListener? = null

    /**
     * A single stateless object, so every toggle row shares this listener instance.
     */
    private val checkedChangeListener = ReverseCheckListener

    override fun getLayout() = R.layout.item_order_details_toggle

    override fun apply(callback: ToggleListener?) {
        this.callback = callback
    }

    override fun isSameAs(other: Item<*>) = data == (other as? ToggleItem)?.data

    override fun initializeViewBinding(view: View): ItemOrderDetailsToggleBinding {
        return ItemOrderDetailsToggleBinding.bind(view)
    }

    override fun bind(viewBinding: ItemOrderDetailsToggleBinding, position: Int) {
        with(viewBinding) {
            // Set again on every bind because the view may be recycled from another row.
            toggle.setOnCheckedChangeListener(checkedChangeListener)

            // A new click listener per bind keeps it tied to this item and this binding.
            toggle.setOnClickListener(ToggleClickListener(viewBinding, this@ToggleItem))

            title.setText(data.title)
            // Applies the bound state through setCheckedSilently, passing the same reverting
            // listener.
            toggle.setCheckedSilently(data.isChecked, checkedChangeListener)

            // clearAnimation first so a rebind with an error restarts the shake instead of
            // overlapping the old one.
            if (data.showError) {
                root.clearAnimation()
                val animation = AnimationUtils.loadAnimation(root.context, R.anim.shake)
                animation.setAnimationListener(ToggleAnimationListener(owner = this@ToggleItem))
                root.startAnimation(animation)
            } else {
                // Stops any shake left running from an earlier bind of this view.
                root.clearAnimation()
            }
        }
    }

    object ReverseCheckListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Undoes the change, so the switch keeps its bound value until new data arrive.
            buttonView.isChecked = !isChecked
        }
    }
}
