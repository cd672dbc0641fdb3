/*
 * Passes its superclass a coroutine context that combines Dispatchers.Main with one more element.
 */
package app.mvi.base

import kotlinx.coroutines.Dispatchers
import w.d.a.b.a.d

abstract class MviViewModel<Intent : Any, Action : Any, State : Any, Result : Any, Label : Any> : d<Intent, Action, State, Result, Label>(Dispatchers.Main + m.a.a.a.v0.m.n1.c.e(null, 1))
