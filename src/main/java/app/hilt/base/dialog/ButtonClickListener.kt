/*
 * Click listener that sends AlertResult.Negative to the fragment's view model through showAlert on
 * every click.
 */
package app.hilt.base.dialog

import android.view.View
import app.ui.binding.CheckableListBinding

class ButtonClickListener(
	title: CharSequence,
	private val fragment: ListAlertDialogFragment,
	binding: CheckableListBinding
) : View.OnClickListener {

	override fun onClick(view: View) {
		fragment.viewModel.showAlert(AlertResult.Negative)
	}
}
