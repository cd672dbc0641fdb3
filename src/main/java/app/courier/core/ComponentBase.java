package app.courier.core;

import x.a.a.c.b.a;

import app.courier.core.base.HomeActivityInjector;

/**
 * Base component
 */
public abstract class ComponentBase implements a, x.a.a.c.b.d.b, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, HomeActivityInjector,
        dagger.hilt.android.components.ActivityComponent {}
