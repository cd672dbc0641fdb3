/*
 * Bodiless abstract type joining GeneratedComponent and ViewModelComponent with one further
 * interface.
 */
package app.courier.core;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceBase implements x.a.a.c.b.d.c, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {}
