// Stand-in for Hilt's DefaultViewModelFactories.ActivityEntryPoint under its obfuscated name: the activity
// component gives its view model factories (a() / createViewModelFactory()), whose real InternalFactoryFactory
// Hilt's DefaultViewModelFactories asks for.
package x.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface a extends DefaultViewModelFactories.ActivityEntryPoint {
    c createViewModelFactory();

    default c a() {
        return createViewModelFactory();
    }

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createViewModelFactory().factory;
    }
}
