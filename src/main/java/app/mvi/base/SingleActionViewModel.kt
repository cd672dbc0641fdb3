package app.mvi.base

import b0.a.k2.o
import w.d.a.b.a.c

abstract class SingleActionViewModel<Action> : c<Action>(o.c_4 + m.a.a.a.v0.m.n1.c.e(null, 1))
