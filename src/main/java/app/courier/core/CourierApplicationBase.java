/*
 * Owns the application-wide dependency component and injects the CourierApp instance with it at
 * startup. The component manager gets a supplier that assembles the context, app and Esputnik
 * modules into an AppComponent. generatedComponent hands back what the manager holds, and onCreate
 * casts that to AppInjector to fill fields.
 */
package app.courier.core;

import android.app.Application;

import app.courier.core.di.modules.AppModule;
import app.courier.core.di.modules.EsputnikModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import ua.obdavo.app.courier.CourierApp;

public abstract class CourierApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * ApplicationComponentManager calls this supplier to build the component the first time
     * generatedComponent is requested.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    ApplicationContextModule contextModule = new ApplicationContextModule(CourierApplicationBase.this);
                    w.g.c.w.l.h.D(contextModule, ApplicationContextModule.class);
                    AppModule appModule = new AppModule();
                    EsputnikModule esputnikModule = new EsputnikModule();
                    return new AppComponent(contextModule, appModule, esputnikModule, null);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) generatedComponent()).inject((CourierApp) this);
        // Injection runs before super.onCreate, and the cast on the line above requires this
        // object to be a CourierApp, otherwise a ClassCastException is thrown.
        super.onCreate();
    }
}
