/*
 * Interface the application's generated component is cast to so it can inject the unbanned-courier
 * receiver.
 */
package app.courier.push;

import ua.obdavo.app.courier.ui.notification.CourierUnbannedBroadcastReceiver;

public interface CourierUnbannedReceiverInjector {
    public abstract void inject(CourierUnbannedBroadcastReceiver receiver);
}
