/*
 * Bodiless abstract type merging Hilt's activity-retained and service builder entry points with
 * AppInjector, ListenerRegistry and the unbanned-receiver injector, so one component object can be
 * cast to any of them.
 */
package app.courier.core;

import auth.listener.ListenerRegistry;
import app.courier.push.CourierUnbannedReceiverInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class HolderBase implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjector, ListenerRegistry, CourierUnbannedReceiverInjector {}
