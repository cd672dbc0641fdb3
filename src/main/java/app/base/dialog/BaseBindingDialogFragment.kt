/*
 * Keeps a view binding for a dialog fragment alive between g0 and i0. g0 builds it with
 * createBinding from the view that super.g0 returns, A0 passes it to onBindingReady, and i0 drops
 * it. getBinding works only inside that window.
 */
package app.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.util.Objects

abstract class BaseBindingDialogFragment<T : ViewBinding> : BaseDialogFragment {
    /**
     * Null before g0 has produced a view and after i0. It also stays null when super.g0 returns no
     * view.
     */
    private var binding: T? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    abstract fun createBinding(v: View): T

    open fun onBindingReady(
        binding: T,
        view: View,
        savedInstanceState: Bundle?,
    ) {}

    fun getBinding(): T {
        return Objects.requireNonNull<T>(
            binding,
            "Binding is null. Called out of view creation.",
        )
    }

    override fun A0(view: View, savedInstanceState: Bundle?) {
        super.A0(view, savedInstanceState)
        // getBinding throws here if super.g0 returned no view, because no binding was made.
        onBindingReady(getBinding(), view, savedInstanceState)
    }

    override fun g0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.g0(inflater, container, savedInstanceState)?.also {
            binding = createBinding(it)
        }
    }

    override fun i0() {
        super.i0()
        binding = null
    }

    // new order dialog: the binding, or null out of the view's life
    val bindingOrNull: T?
        get() = binding
}
