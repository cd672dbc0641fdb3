package app.courier.core;

import android.app.Application;

import app.courier.core.di.modules.AppModule;
import app.courier.core.di.modules.EsputnikModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import ua.obdavo.app.courier.CourierApp;

import x.a.b.b;

public abstract class CourierApplicationBase extends Application implements b {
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
    public final Object f() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((AppInjector) f()).inject((CourierApp) this);
        super.onCreate();
    }
}
