/*
 * Adds a view binding to BaseFragment: it is built from the view returned by onCreateView, handed
 * to onBindingCreated in onViewCreated, and cleared in onDestroyView, so it exists only while the
 * fragment has a view.
 */
package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.util.Objects

abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment {

    constructor() : super()

    constructor(layoutRes: Int) : super(layoutRes)

    var binding: T? = null

    /**
     * Overrides the parent without calling it, so window styling is run here before subclasses get
     * the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyWindowStyle()
        onBindingCreated(requireBinding, view, savedInstanceState)
    }

    /**
     * Throws NullPointerException with this message if read before onCreateView or after
     * onDestroyView.
     */
    val requireBinding: T
        get() = Objects.requireNonNull<T>(binding, "Binding is null. Called out of view creation.")

    abstract fun createBinding(view: View): T

    open fun onBindingCreated(binding: T, view: View, savedInstanceState: Bundle?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            binding = createBinding(view)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
