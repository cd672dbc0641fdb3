/*
 * Hosts the app's navigation and shows a GPS prompt driven by the view model's event stream.
 * onCreate inflates the layout, then builds a graph in code that starts at SplashFragment and
 * reaches LoginFragment and MainFragment through two actions, each with its own transition
 * options. Every DialogEvent from HomeActivityViewModel either replaces the shown dialog,
 * dismisses it, or goes to handleDialogEvent, and dialog button clicks feed new events back into
 * that same stream. onStart resets the dialog state and onResume re-checks location, while
 * onNewIntent starts the push check and passes intents on to a MainFragment.
 */
package ua.obdavo.app.courier.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import io.sentry.HubAdapter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.data.DataModule as AqaLoginUseCase
import app.courier.core.base.BaseHomeActivity
import app.courier.login.LoginFragment
import app.courier.ui.base.navhost.HomeFragment as MainFragment
import app.label.ids.LabelIds
import app.courier.push.NotificationType
import app.courier.ui.splash.SplashFragment
import ua.obdavo.app.courier.utils.createOkCancelDialog
import app.ui.host.PermissionRequest
import app.ui.host.HostComponent.ActivityHost
import app.courier.core.base.checkAndHandleStartFromESputnikPush
import app.courier.core.base.handleDialogEvent
import app.courier.core.base.ScreenTransitionConfig
import app.courier.core.base.ChartConfigurator
import ua.obdavo.app.courier.utils.sentry.fragment.NavComponentObserver
import ua.obdavo.courier_app.R
import app.ui.binding.ActivityHomeBinding

class HomeActivity : BaseHomeActivity() {

    @Inject
    lateinit var aqaLoginUseCase: AqaLoginUseCase

    var lastToast: Toast? = null
    /**
     * The dialog currently on screen; each new DialogData dismisses it before replacing it, so at
     * most one dialog from this field is visible.
     */
    var dialog: Dialog? = null
    lateinit var binding: ActivityHomeBinding

    /**
     * Looked up by R.id.nav_host, so the first read must come after setContentView; lazy(NONE)
     * skips locking, which holds only while it is read on the main thread.
     */
    val navHostFragment: NavHostFragment by lazy(NONE) {
        supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    }
    /**
     * The first read attaches a NavComponentObserver labelled "main" to the Sentry hub, and
     * because the lazy block runs once, it is attached only once.
     */
    val navController: NavController by lazy(NONE) {
        navHostFragment.navController.apply {
            NavComponentObserver(this, this@HomeActivity, HubAdapter.getInstance(), "main")
        }
    }

    val viewModel: HomeActivityViewModel by viewModels()

    /**
     * Built on first use, which may be the first permission result callback; it asks only for fine
     * location.
     */
    val permissionRequester: PermissionRequest by lazy(NONE) {
        PermissionRequest(
            ActivityHost(this),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION).toSet()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation so that the views pick up
        // its attributes.
        setTheme(R.style.Theme_ObdavoCourier)
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so the layout has to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reading the injected use case fails fast when injection has not happened
        aqaLoginUseCase
        intent?.data

        // This is the first read of navController, so the observer is attached here, after
        // setContentView; each action pairs a target destination with its own nav options.
        val navGraph = navController.createGraph(LabelIds.firstId, LabelIds.ExtendedLabelIds.firstId) {
            fragment<SplashFragment>(LabelIds.ExtendedLabelIds.firstId)
            fragment<LoginFragment>(LabelIds.ExtendedLabelIds.secondId)
            fragment<MainFragment>(LabelIds.ExtendedLabelIds.thirdId)
            action(LabelIds.BasicLabelIds.firstId) {
                destinationId = LabelIds.ExtendedLabelIds.secondId
                navOptions(ScreenTransitionConfig)
            }
            action(LabelIds.BasicLabelIds.secondId) {
                destinationId = LabelIds.ExtendedLabelIds.thirdId
                navOptions(ChartConfigurator)
            }
        }

        navController.setGraph(navGraph, null)

        // Collected in lifecycleScope, so events keep arriving until the activity is destroyed,
        // including while it is stopped.
        viewModel.events.onEach { event ->
            when (event) {
                is HomeActivityViewModel.DialogEvent.DialogData -> {
                    // An earlier dialog is dismissed first; the new one is stored so that a later
                    // Dismissed or DialogData can close it.
                    dialog?.dismiss()
                    dialog = createDialog(event).apply { show() }
                }

                HomeActivityViewModel.DialogEvent.Dismissed -> {
                    dialog?.dismiss()
                    // the GPS is on: the location permission is asked for next
                    handleDialogEvent(event)
                }

                else -> handleDialogEvent(event)
            }
        }.launchIn(lifecycleScope)

        // When the activity is opened from the recents list, the launching intent is cleared, so
        // later reads of intent see null rather than replayed extras.
        intent?.takeIf { it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0 }
            ?.let { setIntent(null) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reading the injected use case fails fast when injection has not happened
        aqaLoginUseCase
        intent.data

        when {
            // A relaunch from recents clears the stored intent instead of replacing it, and the
            // push and fragment handling below is skipped.
            intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0 -> {
                setIntent(null)
            }
            else -> {
                // Stored so that later reads of intent return this newest intent rather than the
                // first one.
                setIntent(intent)

                // Only intents that carry this interaction id start the push check, which runs as
                // a coroutine and may finish after this method returns.
                intent.getStringExtra(EXTRA_ES_INTERACTION_ID)
                    ?.let { interactionId ->
                        lifecycleScope.launch {
                            checkAndHandleStartFromESputnikPush(intent, interactionId)
                        }
                    }

                // Only the first MainFragment among the host's children gets the intent; if none
                // is attached, for example while splash or login is shown, the intent is only
                // stored.
                val currentFragment =
                    navHostFragment.childFragmentManager.fragments
                        .filterIsInstance<MainFragment>()
                        .firstOrNull()

                when (currentFragment) {
                    is MainFragment -> currentFragment.handleIntent(intent)

                    else -> Unit
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The requester is built here if nothing has read it yet.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back with location still off shows the prompt again.
        viewModel.requestLocationEnabledState()

        // Removes the local notification shown by the app
        NotificationManagerCompat.from(this).cancel(4124)
    }

    override fun onStart() {
        super.onStart()

        // Emits Idle on each start; Idle matches neither dialog branch, so it goes to
        // handleDialogEvent.
        viewModel.resetDialogState()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Pops the nav back stack first and falls back to the default behaviour only when nothing
        // was popped.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * A null listener makes its button do nothing beyond the dialog's own handling; each wrapper
     * calls the listener held by the event.
     */
    fun createDialog(event: HomeActivityViewModel.DialogEvent.DialogData): Dialog {
        with(event) {
            return createOkCancelDialog(
                title,
                message,
                okBtnTitle,
                cancelBtnTitle,
                DialogInterface.OnClickListener { _, _ ->
                    okListener?.invoke()
                },
                DialogInterface.OnClickListener { _, _ ->
                    cancelListener?.invoke()
                }
            )
        }
    }

    companion object {
        private const val EXTRA_ES_INTERACTION_ID = "extra_es_interaction_id"
        private const val EXTRA_NOTIFICATION_TYPE = "extra_notification_type"
        const val DEFAULT_INDEX = 0

        /**
         * The notification type extra is added only when a type is given; a null type gives a
         * plain launch intent.
         */
        fun createIntent(
            context: Context,
            notificationType: NotificationType?
        ): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                notificationType?.let { putExtra(EXTRA_NOTIFICATION_TYPE, it) }
            }
        }
    }
}
