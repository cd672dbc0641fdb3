/*
 * Binds the login layout, wires its inputs and renders LoginFragmentViewModel state. Each slice of
 * state is projected through collectWhenStarted, so an observer runs only while the view is
 * started and only when its slice differs from the previous one. Three further coroutines observe
 * loader state, navigation actions and other actions. Every listener and observer receives the
 * fragment itself, and shared listener classes take an integer that selects which control they
 * serve.
 */
package app.courier.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import app.base.screen.decor.SystemBarColors
import app.notifications.viewLifecycleScope
import app.ui.binding.FragmentLoginBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel
import ua.obdavo.courier_app.R
import unnamed.CodeInputAction
import unnamed.LoginClickListener
import w.g.c.w.l.h

class LoginFragment : HiltBaseFragment<FragmentLoginBinding>(
    R.layout.fragment_login,
) {

    val viewModel: LoginFragmentViewModel by viewModels()

    override fun applyInsetStyles() {
        // Apply insets on the root view.
        val root = requireBinding.root
        h.o(root, WindowInsetsConfigurator)
    }

    override val statusBarInsets = SystemBarColors(lightBar = true)
    override val navBarInsets = SystemBarColors(lightBar = true)

    override fun createBinding(view: View): FragmentLoginBinding =
        FragmentLoginBinding.bind(view)

    override fun onBindingCreated(
        binding: FragmentLoginBinding,
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, view, savedInstanceState)

        collectWhenStarted(
            transform = { it.otpSent },
            action = SmsCodeVisibilityObserver(this),
        )

        collectWhenStarted(
            transform = { it.isSecondResend },
            action = SendButtonTextObserver(this),
        )

        collectWhenStarted(
            transform = { it.selectedCountry },
            action = CountryFlagObserver(this),
        )

        collectWhenStarted(
            transform = { it.supportedCountries },
            action = CountryPickerClickObserver(this),
        )

        collectWhenStarted(
            transform = { it.errorBanner },
            action = { TitleMarginUpdater(it, this).update() },
        )

        collectWhenStarted(
            transform = { it.tosUrl },
            action = { TosLinkBinder(this, it).bind() },
        )

        // Unlike the repeating jobs above, launchWhenStarted suspends these observers when the
        // view drops below started and resumes the same coroutine later, instead of cancelling it
        // and starting a new one.
        viewLifecycleScope.launchWhenStarted { LoaderStateUpdater(this@LoginFragment).observe() }

        viewLifecycleScope.launchWhenStarted { NavActionsObserver(this@LoginFragment).observe() }

        viewLifecycleScope.launchWhenStarted { ActionsObserver(this@LoginFragment).observe() }

        with(receiver = binding) {

            codeInput.addTextChangedListener(PhoneNumberWatcher(fragment = this@LoginFragment))

            // The integer tells the shared LoginClickListener which button it serves: 0 for resend
            // here, 1 for become-courier and 2 for the login action below.
            buttonResendCode.setOnClickListener(LoginClickListener(0, this@LoginFragment))

            cbPolicy.setOnCheckedChangeListener(
                CheckedChangeListener(fragment = this@LoginFragment)
            )

            btnBecameCourier.setOnClickListener(LoginClickListener(1, this@LoginFragment))

            buttonLoginAction.setOnClickListener(LoginClickListener(2, this@LoginFragment))

            inputSmsCode.apply {
                // As with the click listeners, 0 and 1 give separate CodeInputAction behaviour for
                // finished input and for changed input.
                onFinishInputAction = CodeInputAction(0, this@LoginFragment)
                onChangedInput = CodeInputAction(1, this@LoginFragment)
            }
        }
    }

    /**
     * Hands each [transform]ed view-model state to [action] while the view lifecycle is at least started.
     */
    fun <T> collectWhenStarted(
        transform: (LoginState) -> T,
        action: suspend (T) -> Unit
    ): Job = viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
        // A new collection starts on each return to STARTED, so distinctUntilChanged begins fresh.
        // The current slice is therefore delivered again to its action even when it equals the
        // last one seen before the stop.
        viewModel.state
            .map { transform(it) }
            .distinctUntilChanged()
            .collect(collector = action)
    }

    companion object {
        const val NONE = 0
    }
}

/**
 * Inset setup for the root view. The flags passed to type choose the inset types, and
 * ClearTransientState turns them into padding.
 */
private object WindowInsetsConfigurator : (dev.chrisbanes.insetter.InsetterDsl) -> Unit {
    override fun invoke(insetter: dev.chrisbanes.insetter.InsetterDsl) {
        insetter.type(false, true, true, false, true, true, false, false, ClearTransientState)
    }
}
