package app.mvi.base

import b0.a.j2.g
import b0.a.j2.h
import m.g0.b.l

class MappedFlow<T, out R>(
        private val upstream: g<T>,
        private val transform: l<T, R>
) : g<R> {
    override suspend fun b(collector: h<R>) {
        upstream.b(object : h<T> {
            override suspend fun a(v: T) = collector.a(transform(v))
        })
    }
}
