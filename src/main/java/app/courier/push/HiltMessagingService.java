/*
 * Connects the Firebase messaging service to Hilt. onCreate gets the service component, building
 * the ServiceComponentManager lazily under componentLock, and injects the concrete
 * MessagingService once.
 */
package app.courier.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import ua.obdavo.app.courier.ui.notification.MessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new ServiceComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so fields are filled before the base service's
        // creation logic starts. The cast needs the instance to be a MessagingService.
        if (!this.injected) {
            this.injected = true;
            MessagingServiceInjector messagingServiceInjector = (MessagingServiceInjector)generatedComponent();
            messagingServiceInjector.inject((MessagingService)this);
        }
        super.onCreate();
    }
}
