/*
 * Hosts the balance-editing screen. It binds the layout, pads the toolbar and root view for system
 * bars and the keyboard, and hands clicks and editor actions to listener objects. The view model
 * is registered as a lifecycle observer in onCreate. Each time the binding is created, the view
 * model's editing flag and balance are reset from the cache. After that, seven collectors are
 * launched in the view lifecycle scope to push view model state into the views. The soft keyboard
 * is hidden when the screen stops.
 */
package ua.obdavo.app.courier.ui.menu.balance

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dev.chrisbanes.insetter.applyInsetter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.base.screen.decor.SystemBarColors
import app.courier.di.balance.AmountFieldClickListener
import app.courier.di.balance.BalanceButtonCollector
import app.courier.di.balance.BalanceErrorCollector
import app.courier.di.balance.BalanceHiltBaseFragment
import app.courier.di.balance.BalanceInputCollector
import app.courier.di.balance.BalanceVisibilityCollector
import app.courier.di.balance.DoneActionListener
import app.courier.di.balance.ResetStateCoroutine
import app.courier.di.balance.ScrollToBottomRunnable
import app.courier.di.balance.SliderValueCollector
import app.courier.di.balance.TotalTextCollector
import app.courier.di.balance.ValueTextCollector
import app.notifications.viewLifecycleScope
import app.ui.binding.FragmentBalanceBinding
import ua.obdavo.courier_app.R
import unnamed.BalanceClickListener

class BalanceFragment : BalanceHiltBaseFragment<FragmentBalanceBinding>(
    R.layout.fragment_balance,
) {
    companion object {
        @JvmStatic
        fun scrollToBottom(fragment: BalanceFragment) {
            // Returns quietly when the binding is already gone, so a call after the view is
            // destroyed does nothing.
            val sv = fragment.binding?.nsvBalanceContainer ?: return
            // The scroll is posted to the scroll view's own queue with a 200 ms delay instead of
            // running at once.
            sv.postDelayed(ScrollToBottomRunnable(sv), 200L)
        }
    }

    val viewModel by viewModels<BalanceViewModel>()

    override val navBarInsets = SystemBarColors(true)

    override fun createBinding(view: View): FragmentBalanceBinding {
        return FragmentBalanceBinding.bind(view)
    }

    override fun applyInsetStyles() {
        // The toolbar gets top padding for the status bar and cutout. The root view gets bottom
        // padding for the keyboard, navigation bar and gesture area.
        findToolbar()?.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding(top = true)
            }
        }
        view?.applyInsetter {
            type(ime = true, navigationBars = true, mandatorySystemGestures = true) {
                padding(bottom = true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is what makes the view model's ON_RESUME handler fire on every resume
        // of this fragment.
        lifecycle.addObserver(viewModel)
    }

    override fun onBindingCreated(binding: FragmentBalanceBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)
        setToolbarTitle(getString(R.string.balance_screen_title))
        val model = viewModel
        // Runs on every view recreation, so edit mode is switched off and any unsaved edited
        // balance is replaced by the cached value.
        model._isEditing.value = false
        model._balanceLeft.value = model.balanceCache.getRemainingBalance()
        // Launched in the view model scope, so this coroutine outlives the view and is cancelled
        // only when the view model is cleared.
        model.viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, ResetStateCoroutine(model))
        binding.editIv.setOnClickListener(AmountFieldClickListener(this, binding))
        binding.balanceEt.setOnEditorActionListener(DoneActionListener(this))
        // Both views use the same listener class, distinguished only by its first constructor
        // argument.
        binding.balanceEt.setOnClickListener(BalanceClickListener(0, this))
        binding.saveBtn.setOnClickListener (BalanceClickListener(1,this))

        // Every collector is tied to the view lifecycle scope, so all seven stop with the view and
        // are launched again with the next binding.
        viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BalanceVisibilityCollector(this))
       viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BalanceButtonCollector(this))
       viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BalanceInputCollector(this))
        viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, BalanceErrorCollector(this))
       viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, TotalTextCollector(this))
       viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, SliderValueCollector(this))
       viewLifecycleScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, ValueTextCollector(this))
    }

    override fun onStop() {
        // The keyboard is hidden only if some view holds focus. runCatching absorbs failures from
        // the system service so they do not interrupt onStop.
        requireActivity().run {
            currentFocus?.let { view ->
                runCatching {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        super.onStop()
    }
}
