/*
 * Interface the service component is cast to so it can inject a MessagingService.
 */
package app.courier.push;

import ua.obdavo.app.courier.ui.notification.MessagingService;

public interface MessagingServiceInjector {
    public abstract void inject(MessagingService service);
}
