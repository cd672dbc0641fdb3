/*
 * Shows a frameless, non-dismissible dialog for the order whose id arrives in the navigation
 * arguments, and hands that id to the view model when the dialog is created. Once the binding is
 * ready, it sets up the item list and the accept countdown. It also starts coroutines that observe
 * order and processing state, collects one-off view model events and wires the accept and reject
 * buttons. A looping alert sound is kept in the shared SoundPlayer slot, and onDestroyView
 * detaches the list adapter and stops that sound.
 */
package ua.obdavo.app.courier.ui.dialogs.new_order

import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import w.m.a.e as GroupAdapter
import w.m.a.g as GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.obdavo.app.courier.domain.models.Order
import app.courier.order.PaymentDetails as Supplier
import app.courier.ui.dialogs.neworder.args.Hilt_NewOrderDialog
import app.courier.ui.dialogs.neworder.args.NewOrderDialogArgs
import app.courier.ui.dialogs.neworder.args.SetupObserversCoroutine
import app.courier.ui.dialogs.neworder.args.handleOrderEvent
import app.courier.ui.dialogs.neworder.args.observeOrderState
import app.courier.ui.dialogs.neworder.args.observeProcessingState
import app.base.screen.decor.SystemBarColors
import app.notifications.viewLifecycleScope
import app.ui.decoration2.DividerDecoration
import app.courier.format.SoundPlayer
import ua.obdavo.courier_app.R
import app.ui.binding.FragmentNewOrderBinding
import unnamed.NewOrderActionListener

@AndroidEntryPoint
class NewOrderDialog : Hilt_NewOrderDialog<FragmentNewOrderBinding>(R.layout.fragment_new_order) {

    /**
     * Scoped to this fragment, so it survives configuration changes along with the fragment.
     */
    val viewModel by viewModels<NewOrderViewModel>()

    val adapter = GroupAdapter<GroupieViewHolder>()

    val args by navArgs<NewOrderDialogArgs>()

    /**
     * Unsynchronised lazy lookup, so it must be read from the main thread; it yields null when the
     * fragment has no context or the service is absent.
     */
    val vibratorLazy = lazy(LazyThreadSafetyMode.NONE) {
        context?.getSystemService<Vibrator>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_ObdavoCourier_Dialog)
        // The id is set here, before onBindingReady starts the observers, so the state they read
        // already refers to this order.
        viewModel.setOrderId(args.orderId)
    }

    override fun createBinding(view: View): FragmentNewOrderBinding {
        return FragmentNewOrderBinding.bind(view)
    }

    override val statusBarColors: SystemBarColors =
        SystemBarColors(
            barColorRes = R.color.weekly_bonuses_screen_bg
        )

    override val navBarColors: SystemBarColors =
        SystemBarColors(
            barColorRes = R.color.weekly_bonuses_screen_bg
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call inflates and binds the view, so the binding can only be touched after it.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        with(binding) {
            // The placeholder uses the same colour as the system bars, so the screen shows no
            // mismatched flash while the image loads.
            ivBackground.load(R.drawable.bg_new_order) {
                placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(ivBackground.context, R.color.weekly_bonuses_screen_bg)
                    )
                )
            }
        }
        return result
    }

    override fun onBindingReady(binding: FragmentNewOrderBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(binding, view, savedInstanceState)
        with(binding) {
            // Progress values set on the countdown elsewhere are measured against this maximum of
            // 60.
            cpiAcceptCountdown.max = 60
            rvItems.adapter = adapter
            rvItems.layoutManager = LinearLayoutManager(rvItems.context)
            rvItems.addItemDecoration(
                DividerDecoration(
                    rvItems.context,
                    R.color.new_order_item_divider,
                    24F,
                    1F,
                    showLastDivider = false
                )
            )
        }
        // The block is cancelled when the view lifecycle falls below STARTED and is relaunched
        // when it returns to STARTED.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            observeOrderState()
        }
        // Events are collected without the STARTED restart, in viewLifecycleScope, so an event
        // emitted while stopped is still handled.
        viewModel.events.onEach { event ->
            handleOrderEvent(event)
        }.launchIn(viewLifecycleScope)
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            SetupObserversCoroutine(this@NewOrderDialog)()
        }
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            observeProcessingState()
        }
        // One listener class serves both buttons, and the code 0 or 1 tells accept from reject.
        binding.btnAcceptOrder.setOnClickListener(NewOrderActionListener(0, this))
        binding.btnRejectOrder.setOnClickListener(NewOrderActionListener(1, this))

        // The sound player is shared, so the sound is only started when nothing is playing yet
        val context = requireContext()
        // If a player already sits in the shared slot, no second sound is started. If
        // MediaPlayer.create returns null, the slot stays null and a later dialog tries again.
        if (SoundPlayer.mediaPlayer == null) {
            SoundPlayer.mediaPlayer = MediaPlayer.create(context, R.raw.courier_new_order_sound)?.apply {
                // Looping keeps the sound going until stopSound runs in onDestroyView.
                isLooping = true
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA).build()
                )
                start()
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here to drop
        // its link to the destroyed RecyclerView.
        bindingOrNull?.rvItems?.adapter = null
        bindingOrNull?.btnAcceptOrder?.drawable?.stop()
        super.onDestroyView()
        SoundPlayer.stopSound()
    }

    override fun getTheme(): Int = R.style.Theme_ObdavoCourier_Dialog

    override fun isNonDismissible(): Boolean {
        return true
    }

    override fun setupEdgeToEdge() {
        with(binding) {
            // The header is padded by the status bar height, and the accept button is lifted above
            // the navigation bar and the mandatory gesture area.
            headerContainer.applyInsetter {
                type(statusBars = true) {
                    padding(top = true)
                }
            }
            btnAcceptOrder.applyInsetter {
                type(navigationBars = true, mandatorySystemGestures = true) {
                    margin(bottom = true)
                }
            }
        }
    }

    /**
     * A RESTAURANT supplier gets the restaurant label, while a null supplier, a null type or any
     * other type gets the store label. requireContext throws if the fragment is detached.
     */
    fun Order.getArrivalLabel(): String {
        val resText = when (supplier?.type) {
            Supplier.PlaceType.RESTAURANT -> R.string.dialog_new_order_arrived_label_restaurant
            else -> R.string.dialog_new_order_arrived_label_store
        }
        return requireContext().getString(resText)
    }
}

// The binding while the view exists (DecorDialogFragment's getBinding), as the dialog's helpers read it
val NewOrderDialog.binding: FragmentNewOrderBinding
    get() = getBinding()
