// Stand-in for Hilt's HiltViewModelFactory.ViewModelFactoriesEntryPoint under its obfuscated name: the view model
// component's providers by view model class name (viewModelFactories()), none assisted.
package x.a.a.c.b.d;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public interface c extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    Map<String, Provider<ViewModel>> viewModelFactories();

    @Override
    default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return viewModelFactories();
    }

    @Override
    default Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
