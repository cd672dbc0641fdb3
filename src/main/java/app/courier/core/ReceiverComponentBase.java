package app.courier.core;

import app.courier.core.main.service.location.LocationServiceInjector;
import app.courier.push.MessagingServiceInjector;

import x.a.b.a;

public abstract class ReceiverComponentBase implements a, LocationServiceInjector, MessagingServiceInjector,
        dagger.hilt.android.components.ServiceComponent {}
