/*
 * Trims each edited phone text, with null becoming empty, into phoneNumber and stores the
 * reduceState result under the view model's lock. The before and after callbacks do nothing.
 */
package app.courier.login

import android.text.Editable
import android.text.TextWatcher

/** Pushes phone input changes into the LoginState. */
class PhoneNumberWatcher(
    private val fragment: LoginFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Example: " 0971 " becomes "0971"; only the ends are trimmed.
        val phoneNumber = s?.toString()?.trim().orEmpty()
        val viewModel = fragment.viewModel
        synchronized(viewModel) {
            val newState = viewModel.reduceState(
                viewModel.state.value.copy(phoneNumber = phoneNumber)
            )
            viewModel.state.value = newState
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
