package app.courier.core;

import android.app.Application;

import app.courier.core.main.di.logging.AnalyticsLoggingModule;
import app.courier.core.main.di.logging.CrashReportingModule;
import app.courier.core.main.di.logging.ErrorReportingModule;
import app.courier.core.main.di.logging.LoggingModule;

import ua.obdavo.app.courier.CourierApp;

import x.a.a.c.d.a;
import x.a.b.b;

public abstract class CourierApplicationBase extends Application implements b {
    public final x.a.a.c.c.d componentManager = new x.a.a.c.c.d(
            new x.a.a.c.c.e() {
                @Override
                public Object a() {
                    // reads a static field of the component class before building it
                    int marker = DaggerAppComponent.marker;
                    a contextModule = new a(CourierApplicationBase.this);
                    w.g.c.w.l.h.D(contextModule, a.class);
                    LoggingModule loggingModule = new LoggingModule();
                    CrashReportingModule crashReportingModule = new CrashReportingModule();
                    AnalyticsLoggingModule analyticsLoggingModule = new AnalyticsLoggingModule();
                    ErrorReportingModule errorReportingModule = new ErrorReportingModule();
                    return new DaggerAppComponent(contextModule, loggingModule, crashReportingModule,
                            analyticsLoggingModule, errorReportingModule, null);
                }
            });

    @Override
    public final Object f() {
        return componentManager.f();
    }

    @Override
    public void onCreate() {
        ((AppInjector) f()).inject((CourierApp) this);
        super.onCreate();
    }
}
