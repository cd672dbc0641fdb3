/*
 * Bodiless abstract type combining Hilt's ServiceComponent with the location-service and
 * messaging-service injectors, so one service-level component can inject both.
 */
package app.courier.core;

import app.courier.core.main.service.location.LocationServiceInjector;
import app.courier.push.MessagingServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ReceiverComponentBase implements GeneratedComponent, LocationServiceInjector, MessagingServiceInjector,
        dagger.hilt.android.components.ServiceComponent {}
