/*
 * Injects the unbanned-courier receiver from the application's Hilt component the first time a
 * broadcast arrives. A volatile flag is checked on both sides of componentLock, so concurrent
 * broadcasts inject only once.
 */
package app.courier.push;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

import ua.obdavo.app.courier.ui.notification.CourierUnbannedBroadcastReceiver;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;

    public final Object componentLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected)
            synchronized (this.componentLock) {
                if (!this.injected) {
                    Application application = (Application)context.getApplicationContext();
                    if (application instanceof GeneratedComponentManager) {
                        CourierUnbannedReceiverInjector courierUnbannedReceiverInjector = (CourierUnbannedReceiverInjector)((GeneratedComponentManager<?>)application).generatedComponent();
                        courierUnbannedReceiverInjector.inject((CourierUnbannedBroadcastReceiver)this);
                        // The flag is set only after inject returns, so a failed injection leaves
                        // it false and the next broadcast tries again.
                        this.injected = true;
                    } else {
                        // Reached when the application object does not implement
                        // GeneratedComponentManager, so there is no component to inject from.
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", new Object[] { application.getClass() }));
                    }
                }
            }
    }
}
