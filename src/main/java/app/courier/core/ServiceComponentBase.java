package app.courier.core;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class ServiceComponentBase implements ActivityRetainedComponent, x.a.a.c.c.a.a_2, x.a.a.c.c.c.c_2, dagger.hilt.internal.GeneratedComponent {}
