/*
 * Writes the checkbox value into tosAccepted and stores the state returned by reduceState.
 */
package app.courier.login

import android.widget.CompoundButton

/** Pushes the checkbox state into the LoginState. */
class CheckedChangeListener(
    private val fragment: LoginFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.viewModel
        // Locking the view model keeps this read-copy-write from interleaving with other writers
        // that lock it.
        synchronized(viewModel) {
            val newState = viewModel.reduceState(
                viewModel.state.value.copy(tosAccepted = isChecked)
            )
            viewModel.state.value = newState
        }
    }
}
