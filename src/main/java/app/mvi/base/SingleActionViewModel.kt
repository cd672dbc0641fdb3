/*
 * Base class over one Action type; its superclass gets a context built on Dispatchers.Main.
 */
package app.mvi.base

import kotlinx.coroutines.Dispatchers
import w.d.a.b.a.c

abstract class SingleActionViewModel<Action> : c<Action>(Dispatchers.Main + m.a.a.a.v0.m.n1.c.e(null, 1))
