// Stand-in for Hilt's DefaultViewModelFactories.InternalFactoryFactory under its obfuscated name: the view model
// keys and the view model component's builder; a() is an activity's default factory (Hilt's real HiltViewModelFactory
// for the keyed view models, the delegate for the others), b() Hilt's own InternalFactoryFactory of the same.
package x.a.a.c.b;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

public final class c {
    private final Set<String> keySet;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    public c(Application application, Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    public u.q.v0.b a(ComponentActivity activity, Bundle defaultArgs, ViewModelProvider.Factory delegateFactory) {
        return u.q.v0.b.of(new HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder));
    }

    public DefaultViewModelFactories.InternalFactoryFactory b() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
    }
}
