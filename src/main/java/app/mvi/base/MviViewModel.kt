package app.mvi.base

import b0.a.k2.o
import w.d.a.b.a.d

abstract class MviViewModel<Intent : Any, Action : Any, State : Any, Result : Any, Label : Any> : d<Intent, Action, State, Result, Label>(o.c_4 + m.a.a.a.v0.m.n1.c.e(null, 1))
