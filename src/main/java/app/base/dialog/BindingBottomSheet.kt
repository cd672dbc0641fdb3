/*
 * Bottom sheet base that inflates layoutId itself and keeps a view binding from g0 until i0. A0
 * hands that binding to onBindingReady, which every subclass must implement.
 */
package app.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import java.util.Objects
import w.g.c.w.l.h

abstract class BindingBottomSheet<T: ViewBinding>(private val layoutId: Int)
    : w.g.a.c.i.e()
{
    /**
     * Public and mutable, unlike the private field in the other binding bases. It is null before
     * g0 and after i0.
     */
    var binding: T? = null
    val lazyBinder =  h.J2 { findNavController() }
    abstract fun createBinding(v: View): T
    abstract fun onBindingReady(
        binding: T,
        view: View,
        savedInstanceState:Bundle?
    )

    override fun A0(view: View, savedInstanceState:Bundle?) {
        super.A0(view, savedInstanceState)
        // Throws if g0 produced no binding.
        onBindingReady(Objects.requireNonNull<T>(binding, "Binding is null. Called out of view creation."),
            view,
            savedInstanceState
        )
    }


    override fun g0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState:Bundle?
    ): View? {
        // attachToRoot false returns the inflated root without adding it to container. super.g0 is
        // not called here.
        return inflater.inflate(layoutId, container, false)?.also {
            binding = createBinding(it)
        }
    }

    override fun i0() {
        super.i0()
        binding = null
    }
}
