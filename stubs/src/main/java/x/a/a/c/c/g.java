// Stand-in for Hilt's ServiceComponentManager under its obfuscated name: hands on to the real (final) manager,
// which builds a service's component from its application's; f() is generatedComponent().
package x.a.a.c.c;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public class g {
    private final ServiceComponentManager manager;

    public g(Service service) {
        manager = new ServiceComponentManager(service);
    }

    public Object f() {
        return manager.generatedComponent();
    }

    // the start: ServiceComponentManager.ServiceComponentBuilderEntryPoint; the application component's
    // createServiceBuilder() is its serviceComponentBuilder()
    public interface a extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        dagger.hilt.android.internal.builders.ServiceComponentBuilder createServiceBuilder();

        @Override
        default dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return createServiceBuilder();
        }
    }
}
