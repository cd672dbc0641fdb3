package app.mvi.base

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts a two-argument function reference, passing the second argument on as a continuation.
class ActionInvokeAdapter(function: Function2<*, *, *>) : AdaptedFunctionReference(2, function, Function2::class.java, "invoke", "invoke(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0), Function2<Any?, Any?, Any?> {

    /**
     * The casts throw ClassCastException if the receiver is not a two-argument function or the
     * second argument is not a Continuation.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? = (receiver as Function2<Any?, Continuation<*>, Any?>).invoke(value, continuation as Continuation<*>)
}
