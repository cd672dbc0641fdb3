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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.domain.models.Supplier
import ua.obdavo.app.courier.ui.base.NoActionAbsBaseBindingDialogFragment
import app.base.screen.decor.SystemBarColors
import ua.obdavo.app.courier.utils.extensions.viewLifecycleScope
import app.ui.decoration2.DividerDecoration
import app.courier.format.SoundPlayer
import ua.obdavo.courier_app.R
import ua.obdavo.courier_app.databinding.FragmentNewOrderBinding

@AndroidEntryPoint
class NewOrderDialog : NoActionAbsBaseBindingDialogFragment<FragmentNewOrderBinding>(R.layout.fragment_new_order) {

    private val viewModel by viewModels<NewOrderViewModel>()

    private val adapter = GroupAdapter<GroupieViewHolder>()

    private val args by navArgs<NewOrderDialogArgs>()

    private val vibrator by lazy(LazyThreadSafetyMode.NONE) {
        context?.getSystemService<Vibrator>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_ObdavoCourier_Dialog)
        viewModel.setOrderId(args.orderId)
    }

    override fun createBinding(view: View): FragmentNewOrderBinding {
        return FragmentNewOrderBinding.bind(view)
    }

    override fun getStatusBarColors(): SystemBarColors {
        return SystemBarColors(
            barColorRes = R.color.weekly_bonuses_screen_bg
        )
    }

    override fun getNavBarColors(): SystemBarColors {
        return SystemBarColors(
            barColorRes = R.color.weekly_bonuses_screen_bg
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        with(binding) {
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
            cpiAcceptCountdown.max = 60
            rvItems.adapter = adapter
            rvItems.layoutManager = LinearLayoutManager(rvItems.context)
            rvItems.addItemDecoration(
                DividerDecoration(
                    rvItems.context,
                    R.color.new_order_item_divider,
                    24F,
                    1F,
                    drawLastDivider = false
                )
            )
        }
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.orderInfo.collect { orderInfo ->
                binding.tvArrivalTime.text = orderInfo.arrivalTime
                binding.tvArrivalDescription.text = orderInfo.order.getArrivalLabel()
                adapter.update(orderInfo.items)
            }
        }
        viewModel.events.onEach { event ->
            when (event) {
                is NewOrderViewModel.NewOrderEvent.Dismiss -> {
                    navigateUp()
                }

                else -> {
                    showError(event).also {
                        navigateUp()
                    }
                }
            }
        }.launchIn(viewLifecycleScope)
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.secondsLeft.collect { seconds ->
                binding.cpiAcceptCountdown.progress = seconds
            }
        }
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            viewModel.state.collect { state ->
                binding.btnAcceptOrder.isEnabled = state.actionBtnEnabled
            }
        }
        binding.btnAcceptOrder.setOnClickListener {
            viewModel.acceptOrder()
        }
        binding.btnRejectOrder.setOnClickListener {
            viewModel.rejectOrder()
        }

        // The sound player is shared, so the sound is only started when nothing is playing yet
        val context = requireContext()
        if (SoundPlayer.player == null) {
            SoundPlayer.player = MediaPlayer.create(context, R.raw.courier_new_order_sound)?.apply {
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
        bindingOrNull?.rvItems?.adapter = null
        bindingOrNull?.btnAcceptOrder?.drawable?.stop()
        super.onDestroyView()
        SoundPlayer.player?.stop()
        SoundPlayer.player?.reset()
        SoundPlayer.player = null
    }

    override fun getTheme(): Int = R.style.Theme_ObdavoCourier_Dialog

    override fun isNonDismissible(): Boolean {
        return true
    }

    override fun setupEdgeToEdge() {
        with(binding) {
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

    fun Order.getArrivalLabel(): String {
        val resText = when (supplier?.type) {
            Supplier.PlaceType.RESTAURANT -> R.string.dialog_new_order_arrived_label_restaurant
            else -> R.string.dialog_new_order_arrived_label_store
        }
        return requireContext().getString(resText)
    }
}
