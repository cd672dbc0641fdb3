package app.mvi.base

import m.g0.b.p
import m.g0.c.i

// Adapts a two-argument function reference, passing the second argument on as a continuation.
class ActionInvokeAdapter(function: p<*, *, *>) : i(2, function, p::class.java, "invoke", "invoke(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0), p<Any?, Any?, Any?> {

    override fun t(value: Any?, continuation: Any?): Any? = (receiver as p<Any?, m.e0.d<*>, Any?>).t(value, continuation as m.e0.d<*>)
}
