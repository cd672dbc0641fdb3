/*
 * Shows the courier header row, with the name formatted from first and last name and a round photo
 * loaded through Coil's image loader.
 */
package k.a.a.a.a.l.item

import android.view.View
import androidx.viewbinding.ViewBinding
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding.ItemProfileHeaderBinding
import app.courier.profile.ProfileItem
import ua.obdavo.courier_app.R

/**
 * Every header item takes IdSequence.firstId, so all header items share one id.
 */
internal data class ProfileHeaderItem(val headerItem: ProfileItem.Header) : BindableItem<ViewBinding>(IdSequence.firstId) {

    override fun getLayout(): Int {
        return R.layout.item_profile_header
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast throws unless the binding is an ItemProfileHeaderBinding, which
        // initializeViewBinding below provides.
        viewBinding as ItemProfileHeaderBinding
        viewBinding.tvName.text = viewBinding.root.resources.getString(
            R.string.courier_name,
            headerItem.firstName,
            headerItem.lastName
        )

        val imageLoader = viewBinding.ivIcon.context.imageLoader
        // The same placeholder shows while loading and on error, and the circle crop applies to
        // the loaded image.
        val request = ImageRequest.Builder(viewBinding.ivIcon.context).apply {
            data(headerItem.photos)
            target(viewBinding.ivIcon)
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_user_placeholder)
            error(R.drawable.ic_user_placeholder)
        }.build()

        // enqueue returns at once; the image reaches ivIcon later, when the request completes.
        imageLoader.enqueue(request)
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return ItemProfileHeaderBinding.bind(view)
    }
}
