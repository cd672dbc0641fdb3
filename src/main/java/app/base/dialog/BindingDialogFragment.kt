/*
 * Base for bound dialogs that use CustomDialogFragment's sizing and a plain Dialog that ignores
 * Back. g0 builds the binding from the view that super.g0 gives, A0 passes it to onBindingReady,
 * and i0 clears it.
 */
package app.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import java.util.Objects

abstract class BindingDialogFragment<V:ViewBinding>: CustomDialogFragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    private var binding: V? = null

    abstract fun createBinding(v: View): V

    open fun onBindingReady(
        binding: V,
        view: View,
        savedInstanceState:Bundle?
    ) {
    }

    override fun A0(view: View, savedInstanceState:Bundle?) {
        super.A0(view, savedInstanceState)
        onBindingReady(Objects.requireNonNull<V>(binding, "Binding is null. Called out of view creation."),
        view,
        savedInstanceState
        )
    }

    override fun Y0(savedInstanceState: Bundle?): Dialog {
        // The empty onBackPressed means Back does nothing. Together with
        // setCanceledOnTouchOutside(false) in CustomDialogFragment.w0, neither Back nor an outside
        // tap closes this dialog.
        return object : Dialog(G0(), h0) {
            override fun onBackPressed() {}
        }.also {
            // The title feature is requested right after construction, before any content is set,
            // as Window.requestFeature requires.
            it.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * Final so subclasses cannot skip making the binding; they supply their binding only through
     * createBinding.
     */
    final override fun g0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View? {
        return super.g0(inflater, container, savedInstanceState)?.also {
            binding = createBinding(it)
        }
    }

    override fun i0() {
        super.i0()
        binding = null
    }
}
