// Stand-in for Hilt's ComponentSupplier under its obfuscated name: a() builds the component.
package x.a.a.c.c;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public interface e extends ComponentSupplier {
    Object a();

    @Override
    default Object get() {
        return a();
    }
}
