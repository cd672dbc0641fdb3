/*
 * Base for the app's fragments. Once the view exists, applyWindowStyle colours the status and
 * navigation bars through the injected WindowDecorController, attaches inset handling to the
 * toolbar and root view, and connects the toolbar to the Navigation controller. Subclasses may
 * override the bar colours, the toolbar lookup and the navigation setup. showToast shows a custom
 * toast that replaces the one HomeActivity showed last.
 */
package app.ui.common

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.base.screen.decor.SystemBarColors
import app.base.screen.decor.WindowDecorController
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.courier_app.R
import w.g.c.w.l.h

abstract class BaseFragment : u.m.b.m {

    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Must be assigned before applyWindowStyle runs while the fragment has an activity window, or
     * reading it throws.
     */
    lateinit var windowDecorControllerDelegate: WindowDecorController

    /**
     * Resolved on first use; findNavController throws if the fragment is not inside a NavHost.
     */
    open val navController: NavController by lazy {
        findNavController()
    }

    open val statusBarInsets: SystemBarColors = SystemBarColors()

    open val navBarInsets: SystemBarColors = SystemBarColors()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyWindowStyle()
    }

    open fun applyInsetStyles() {
        // The toolbar is paired with the status-bar style and the root view with the
        // navigation-bar style; both calls are skipped while there is no view.
        findToolbar()?.apply { h.o(this, WindowStyleLambda.toolbarStyle) }
        view?.apply { h.o(this, WindowStyleLambda.viewStyle) }
    }

    open fun findToolbar(): Toolbar? {
        return this.view?.findViewById(R.id.toolbar_layout)
    }

    fun setToolbarTitle(title: String) {
        (activity as? HomeActivity)?.supportActionBar?.title = title
    }

    /**
     * Order is bar colours, then insets, then navigation; colours are skipped when there is no
     * activity window.
     */
    fun applyWindowStyle() {
        activity?.window?.let { window ->
            windowDecorControllerDelegate.applyStatusBarColors(window, statusBarInsets)
            windowDecorControllerDelegate.applyNavBarColors(window, navBarInsets)
        }
        applyInsetStyles()

        setupNavigation()
    }

    open fun setupNavigation() {
        val toolbar = findToolbar()
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)

        toolbar?.apply {
            // homeMenuFragment is the only top-level destination, so it shows no up arrow; when
            // the controller cannot go up, the fallback listener reports false.
            setupWithNavController(
                navController = navController,
                configuration = AppBarConfiguration.Builder(
                    setOf(
                        R.id.homeMenuFragment))
                    .setFallbackOnNavigateUpListener(NavigateUpCondition(AlwaysFalseProvider))
                    .build()
            )
        }
    }

    fun showToast(msg: String, color: Int?) {
        val activity = activity as? HomeActivity

        // Does nothing unless the fragment is hosted by HomeActivity.
        if (activity != null) {
            // Cancelling the stored toast stops rapid calls from queueing several toasts.
            activity.lastToast?.cancel()

            val layout = activity.layoutInflater.inflate(R.layout.custom_toast,
                activity.findViewById<ViewGroup>(R.id.toastContainer))

            val textView = layout.findViewById<TextView>(R.id.text)!!
            textView.text = msg
            if (color != null) {
                val gradient = GradientDrawable()
                gradient.setColor(color)
                gradient.shape = GradientDrawable.RECTANGLE
                // A radius far beyond any toast's size gives fully rounded ends; with a null color
                // the layout keeps its own background.
                gradient.cornerRadius = 10_000f
                layout.background = gradient
            }
            with(Toast(activity.applicationContext)) {
                duration = Toast.LENGTH_SHORT
                view = layout
                show()
                // Kept so the next call can cancel this toast.
                activity.lastToast = this
            }
        }
    }
}
