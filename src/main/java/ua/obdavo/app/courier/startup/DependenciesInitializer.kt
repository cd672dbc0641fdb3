/*
 * Runs, at startup and on the calling thread, every task in the listeners list returned for
 * ListenerRegistry by L0.
 */
package ua.obdavo.app.courier.startup

import android.content.Context

import androidx.startup.Initializer

import auth.listener.ListenerRegistry

class DependenciesInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // A task that throws keeps the tasks after it from running.
        w.g.c.w.l.h.L0(context.applicationContext, ListenerRegistry::class.java)
            .listeners
            .forEach { task -> task.run() }
    }
}
