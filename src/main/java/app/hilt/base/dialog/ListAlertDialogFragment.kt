/*
 * Shows a list of options in a bottom sheet alert with a title, a message, a positive button, an
 * optional negative button and an optional don't-ask-again checkbox. The arguments arrive as a
 * parcelled Args under KEY_ARGS and are read in onCreate to seed the view model. They then drive
 * the sheet's behavior in onCreateDialog and the views in onBindingReady. The view model holds the
 * state: option selection rewrites its uiState, while the buttons and cancellation go through
 * showAlert, and the fragment observes both uiState and alertEvents. showSingleChoiceListDialog
 * builds the arguments, registers a ResultListener under KEY_REQUEST and shows the sheet.
 */
package app.hilt.base.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.dialog.choice.callback.OptionSelectionListener
import app.notifications.makeVisible
import app.notifications.viewLifecycle
import app.notifications.viewLifecycleScope
import app.ui.decoration2.DividerDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import ua.obdavo.app.courier.ui.common.alert.list.ListAlertDialogViewModel
import ua.obdavo.courier_app.R
import unnamed.AlertListClickListener
import app.ui.binding.DialogListAlertBinding
import w.m.a.e
import w.m.a.g

class ListAlertDialogFragment : HiltDialogFragment<DialogListAlertBinding>(R.layout.dialog_list_alert),
        OptionSelectionListener {

    val viewModel by viewModels<ListAlertDialogViewModel>()

    /**
     * Set in onCreate from KEY_ARGS and read by onCreateDialog, onBindingReady and
     * AlertBottomSheetDialog, so a read before onCreate, or after onCreate found no Args, throws.
     */
    internal lateinit var args: Args

    /**
     * Kept on the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    val adapter = e<g>()

    // Undoes every check change made on the checkbox itself
    val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        buttonView.isChecked = !isChecked
    }

    /**
     * Runs after onCreate, so args and the theme chosen by setStyle are already available here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertBottomSheetDialog(this, requireContext(), theme)
        // Touching outside and swiping the sheet away are allowed only for cancelable dialogs,
        // matching the back handling in AlertBottomSheetDialog.
        dialog.setCanceledOnTouchOutside(args.cancelable)
        dialog.behavior.apply {
            isHideable = args.cancelable
            // With fit-to-contents off the sheet gains a half-expanded stop; skipCollapsed and
            // BottomSheetStateCallback keep it from resting anywhere but fully expanded.
            isFitToContents = false
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(BottomSheetStateCallback(dialog))
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog builds the dialog from theme.
        setStyle(STYLE_NORMAL, R.style.Theme_ObdavoCourier_BottomAlert)
        // If no Args is stored under KEY_ARGS, the method returns early: the view model gets no
        // data and args stays unset.
        args = requireArguments().getParcelable(KEY_ARGS) ?: return
        viewModel.initData(
            items = args.items,
            selectedPosition = args.preselectedPosition,
            isDontAskAgainChecked = args.dontAskAgainCheckedByDefault
        )
    }

    override fun createBinding(view: View) = DialogListAlertBinding.bind(view)

    override fun onBindingReady(
        binding: DialogListAlertBinding,
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            val backgroundShape = ShapeAppearanceModel()
                    .toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, resources.getDimension(R.dimen.alert_corner_radius))
                    .build()

            clContent.background = MaterialShapeDrawable(backgroundShape)

            tvAlertTitle.text = args.title
            tvAlertMessage.text = args.message
            // A blank message hides the view, so a message of only spaces shows nothing.
            tvAlertMessage.isVisible = args.message.isNotBlank()

            btnAlertPositiveAction.text = args.positiveBtnText

            // The positive button and the checkbox both use AlertListClickListener with this
            // fragment, told apart by the first argument: 0 here and 1 for the checkbox.
            btnAlertPositiveAction.setOnClickListener(AlertListClickListener(0, this@ListAlertDialogFragment))

            val negativeText = args.negativeBtnText
            // The negative button is set up only when negativeBtnText is non-null; otherwise it
            // keeps whatever the layout defines.
            if (negativeText != null) {
                btnAlertNegativeAction.makeVisible()
                btnAlertNegativeAction.text = negativeText
                btnAlertNegativeAction.setOnClickListener {
                    // A Negative result goes through showAlert, as Cancel does in onCancel.
                    viewModel.showAlert(AlertResult.Negative)
                }
            }

            if (args.dontAskAgainVisible) {
                // A null dontAskAgainText keeps the layout's own label.
                args.dontAskAgainText?.let { cbDontAskAgain.text = it }
                cbDontAskAgain.makeVisible()
                // checkedChangeListener undoes every toggle, so a tap leaves the box as it was and
                // only the click listener acts on it.
                cbDontAskAgain.setOnCheckedChangeListener(checkedChangeListener)
                cbDontAskAgain.setOnClickListener(AlertListClickListener(1, this@ListAlertDialogFragment))
            }

            rvItems.addItemDecoration(
                DividerDecoration(
                    requireContext(),
                    R.color.gray_700
                )
            )
            rvItems.adapter = adapter

            // State is collected while the view lifecycle is at least CREATED, but events only at
            // the flowWithLifecycle default of STARTED, so events are handled only while the view
            // is started.
            viewModel.uiState.flowWithLifecycle(
                viewLifecycle,
                Lifecycle.State.CREATED
            ).onEach(ObserveStateContinuation(this@ListAlertDialogFragment)::invoke).launchIn(viewLifecycleScope)
            viewModel.alertEvents.flowWithLifecycle(viewLifecycle).onEach(ObserveEventsContinuation(this@ListAlertDialogFragment)::invoke).launchIn(viewLifecycleScope)
        }
    }

    override fun onDestroyView() {
        binding?.run {
            // Detaching the adapter keeps the destroyed view's RecyclerView from staying reachable
            // through the fragment's adapter field.
            rvItems.adapter = null
        }
        super.onDestroyView()
    }

    override fun onOptionSelected(position: Int) {
        // Marks only the chosen position as checked. For example, with items [a checked, b, c] and
        // position 2, a is unchecked, b stays the same instance and c is checked. An out-of-range
        // position just clears every check.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            items = viewModel.uiState.value.items.mapIndexed { index, item ->
                when (index) {
                    position -> item.copy(checked = true)
                    else -> if(item.checked) item.copy(checked = false) else item
                }
            }
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        // The Cancel result is recorded before the dialog's default cancel handling runs.
        viewModel.showAlert(AlertResult.Cancel)
        super.onCancel(dialog)
    }

    /**
     * Parcelable so it can live in the fragment's arguments bundle and be restored with them; the
     * defaults leave preselectedPosition at -1 and the dialog cancelable.
     */
    @Parcelize
    data class Args(
        val title: CharSequence,
        val message: CharSequence,
        val positiveBtnText: CharSequence,
        val negativeBtnText: CharSequence?,
        val dontAskAgainVisible: Boolean,
        val dontAskAgainText: CharSequence?,
        val dontAskAgainCheckedByDefault: Boolean,
        val preselectedPosition: Int = -1,
        val cancelable: Boolean = true,
        val items: List<CharSequence>,
    ) : Parcelable

    companion object {
        @JvmField val TAG = ListAlertDialogFragment::class.java.simpleName

        const val KEY_ARGS = "KEY_ARGS"
        /**
         * KEY_REQUEST is the only request key ResultListener accepts, and KEY_RESULT holds the
         * AlertResult in the result bundle.
         */
        const val KEY_REQUEST = "ua.obdavo.app.courier.ui.common.alert.list.KEY_REQUEST"
        const val KEY_RESULT = "ua.obdavo.app.courier.ui.common.alert.list.KEY_RESULT"

        // order details: opens the single-choice list and hands its result to the params' listeners
        @JvmStatic
        fun showSingleChoiceListDialog(fragmentManager: androidx.fragment.app.FragmentManager, params: SingleChoiceAlertDialogParams) {
            val fragment = ListAlertDialogFragment()
            fragment.arguments = androidx.core.os.bundleOf(
                KEY_ARGS to Args(
                    title = params.title,
                    message = params.message,
                    positiveBtnText = params.positiveBtnText,
                    negativeBtnText = params.negativeBtnText,
                    dontAskAgainVisible = params.dontAskAgainVisible,
                    dontAskAgainText = params.dontAskAgainText,
                    dontAskAgainCheckedByDefault = params.dontAskAgainCheckedByDefault,
                    preselectedPosition = params.preselectedPosition,
                    cancelable = params.cancelable,
                    items = params.items,
                )
            )
            // With the new fragment as lifecycle owner, the listener is removed once that fragment
            // is destroyed.
            fragmentManager.setFragmentResultListener(KEY_REQUEST, fragment, ResultListener(params))
            fragment.show(fragmentManager, TAG)
        }
    }
}
