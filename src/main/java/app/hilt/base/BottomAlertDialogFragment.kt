/*
 * Shows a bottom-sheet alert with a title, an optional message, a positive button and an optional
 * negative button, and reports the user's choice as a fragment result. show packs the caller's
 * params into parcelable args stored under "KEY_ARGS", then registers a result listener and shows
 * the fragment. c0 reads those args back into the lateinit field, which Y0 and onBindingReady both
 * use, so the bundle must carry args. Cancel and dismissWithResult publish the action name on the
 * same request key.
 */
package app.hilt.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.notifications.makeVisible
import app.ui.binding.DialogBottomAlertBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.parcelize.Parcelize
import ua.obdavo.courier_app.R

class BottomAlertDialogFragment : HiltBaseFragment<DialogBottomAlertBinding>(R.layout.dialog_bottom_alert) {

    override fun c0(savedInstanceState: Bundle?) {
        super.c0(savedInstanceState)
        a1(0, R.style.Theme_ObdavoCourier_BottomAlert)
        // If "KEY_ARGS" is absent, args stays unassigned, and the later reads in Y0 and
        // onBindingReady throw, so instances must be built through show.
        H0().getParcelable<BottomAlertDialogArgs>("KEY_ARGS")?.let {
            args = it
        }
    }

    override fun Y0(savedInstanceState: Bundle?): Dialog {
        // Back presses are swallowed unless cancelable, matching the outside-touch and hide
        // settings below.
        val dialog = object : BottomSheetDialog(I0(), h0) {
            override fun onBackPressed() {
                if (args.cancelable) {
                    super.onBackPressed()
                }
            }
        }
        // One flag drives back, outside taps and swipe-to-hide, so a non-cancelable sheet ignores
        // all three.
        dialog.setCanceledOnTouchOutside(args.cancelable)
        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        behavior.isHideable = args.cancelable
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancel is reported the same way as a button choice, as the enum's name string under
        // "KEY_RESULT_USER_ACTION".
        setFragmentResult(
            "KEY_REQUEST_ALERT_DIALOG", bundleOf(
                "KEY_RESULT_USER_ACTION" to AlertAction.CANCEL.name
            )
        )
    }

    override fun onBindingReady(binding: DialogBottomAlertBinding, view: View, savedInstanceState: Bundle?) {
        // The same radius from alert_corner_radius is applied to all four corners of the content
        // background.
        val materialShapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel().toBuilder()
                .setAllCorners(0, M().getDimension(R.dimen.alert_corner_radius))
                .build()
        )
        binding.llContent.background = materialShapeDrawable

        binding.tvAlertTitle.text = args.title
        binding.tvAlertMessage.text = args.message
        // A blank message, such as "" or "  ", hides the message view.
        binding.tvAlertMessage.visibility = if (args.message.isBlank()) View.GONE else View.VISIBLE
        binding.btnAlertPositiveAction.text = args.positiveBtnText
        binding.btnAlertPositiveAction.setOnClickListener(PositiveClickListener(this))

        val negativeText = args.negativeBtnText
        // Only non-null text shows and wires the negative button, so "" still shows an empty
        // button.
        if (negativeText != null) {
            val negativePrimaryButton = binding.btnAlertNegativeAction
            negativePrimaryButton.makeVisible()
            negativePrimaryButton.text = negativeText
            negativePrimaryButton.setOnClickListener(NegativeClickListener(negativeText, this, binding))
        }
    }

    override fun createBinding(view: View) = DialogBottomAlertBinding.bind(view)

    /**
     * Parcelable, so it can travel in the argument Bundle.
     */
    @Parcelize
    data class BottomAlertDialogArgs(
        val title: CharSequence,
        val message: CharSequence,
        val positiveBtnText: CharSequence,
        val negativeBtnText: CharSequence?,
        val cancelable: Boolean
    ) : Parcelable

    companion object {
        private val TAG = BottomAlertDialogFragment::class.java.simpleName

        @JvmStatic
        fun dismissWithResult(parent: BottomAlertDialogFragment, action: AlertAction) {
            // The result is published before U0 is called.
            parent.setFragmentResult(
                "KEY_REQUEST_ALERT_DIALOG", bundleOf(
                    "KEY_RESULT_USER_ACTION" to action.name
                )
            )
            parent.U0()
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            params: BottomAlertDialogParams
        ): BottomAlertDialogFragment {
            val fragment = BottomAlertDialogFragment()
            val args = BottomAlertDialogArgs(
                title = params.title,
                message = params.message,
                positiveBtnText = params.positiveBtnText,
                negativeBtnText = params.negativeBtnText,
                cancelable = params.cancelable
            )
            fragment.N0(bundleOf("KEY_ARGS" to args))
            // With no callbacks, no listener is registered, and results go unheard. Tying the
            // listener to the fragment as lifecycle owner drops it when that fragment is
            // destroyed.
            if (params.positiveBtnClickListener != null || params.negativeBtnClickListener != null || params.onCancelledListener != null) {
                fragmentManager.setFragmentResultListener("KEY_REQUEST_ALERT_DIALOG", fragment, AlertResultListener(params))
            }
            fragment.c1(fragmentManager, TAG)
            return fragment
        }
    }

    private lateinit var args: BottomAlertDialogArgs

    /**
     * Results carry these names as strings, not the enum values.
     */
    enum class AlertAction {
        POSITIVE, NEGATIVE, CANCEL
    }
}
