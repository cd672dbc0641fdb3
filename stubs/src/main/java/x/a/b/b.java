// Stand-in for Hilt's GeneratedComponentManager under its obfuscated name: f() is generatedComponent().
package x.a.b;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b extends GeneratedComponentManager<Object> {
    Object f();

    @Override
    default Object generatedComponent() {
        return f();
    }
}
