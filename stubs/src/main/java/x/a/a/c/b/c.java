// Stand-in for Hilt's DefaultViewModelFactories.InternalFactoryFactory under its obfuscated name: builds the real
// one from the view model class names and the view model component builder; a() is the activity's factory
// (Hilt's DefaultViewModelFactories.getActivityFactory, which asks the activity's component for this one).
package x.a.a.c.b;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public class c {
    public final DefaultViewModelFactories.InternalFactoryFactory factory;

    public c(Application application, Set<String> keySet, dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder) {
        factory = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
    }

    public androidx.lifecycle.ViewModelProvider.Factory a(ComponentActivity activity, Bundle defaultArgs, androidx.lifecycle.ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }
}
