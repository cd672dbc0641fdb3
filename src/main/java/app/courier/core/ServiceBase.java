package app.courier.core;

import x.a.b.a;

public abstract class ServiceBase implements x.a.a.c.b.d.c, a, dagger.hilt.android.components.ViewModelComponent {}
