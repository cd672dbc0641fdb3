// Stand-in for Hilt's ApplicationComponentManager under its obfuscated name: the real (final) manager, which builds
// the application's component once from the supplier; f() is generatedComponent().
package x.a.a.c.c;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public class d {
    private final ApplicationComponentManager manager;

    public d(e supplier) {
        manager = new ApplicationComponentManager(supplier);
    }

    public Object f() {
        return manager.generatedComponent();
    }
}
