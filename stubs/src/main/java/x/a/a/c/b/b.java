// Stand-in for Hilt's DefaultViewModelFactories.FragmentEntryPoint under its obfuscated name (see x.a.a.c.b.a).
package x.a.a.c.b;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public interface b extends DefaultViewModelFactories.FragmentEntryPoint {
    c createViewModelFactory();

    default c a() {
        return createViewModelFactory();
    }

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return createViewModelFactory().factory;
    }
}
