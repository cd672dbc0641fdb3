/*
 * Shows one icon item as a titled row with an icon, a chevron and an optional badge, and reports
 * clicks on it to a listener given through apply.
 */
package k.a.a.a.a.l.item

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding.ItemProfileBinding
import app.courier.profile.ProfileItem.IconItem
import k.a.a.a.a.l.listener.ProfileActionListener
import k.a.a.a.a.l.listener.ProfileListenerProvider
import ua.obdavo.courier_app.R

/**
 * Every row item gets IdSequence.secondId, and isSameAs below tells rows apart by their icon
 * items.
 */
internal class ProfileRowItem(val data: IconItem) : BindableItem<ViewBinding>(IdSequence.secondId), ProfileListenerProvider {

    override fun getLayout(): Int {
        return R.layout.item_profile
    }

    var listener: ProfileActionListener? = null

    /**
     * The listener is read at click time, so one set after bind still receives the clicks.
     */
    override fun apply(decor: ProfileActionListener?) {
        this.listener = decor
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ProfileRowItem && data == other.data
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as ItemProfileBinding
        viewBinding.tvTitle.setText(data.titleRes)
        // GONE rather than INVISIBLE, so a hidden badge takes no space.
        viewBinding.badge.visibility = if (data.visible) View.VISIBLE else View.GONE
        // the row's click is this item's: a recycled row was made for another item
        viewBinding.root.setOnClickListener(ProfileItemClickListener(this))
        viewBinding.tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            data.iconRes,
            0,
            R.drawable.ic_profile_item_chevron,
            0
        )
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        val binding = ItemProfileBinding.bind(view)
        return binding
    }
}
