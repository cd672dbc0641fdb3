/*
 * Bodiless abstract type joining ActivityRetainedComponent and the activity component builder
 * entry point with GeneratedComponent.
 */
package app.courier.core;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class ServiceComponentBase implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, x.a.a.c.c.c.c_2, dagger.hilt.internal.GeneratedComponent {}
