package app.courier.core.base;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/*
 * Base of HomeActivity. Injection runs from an OnContextAvailableListener registered in the constructor.
 */
public abstract class BaseHomeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * A boolean to keep track of whether the activity has been injected, so we don't inject
     * multiple times.
     */
    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the first context becomes
     * available, so injection is not missed.
     */
    public BaseHomeActivity() {
        super();
        HomeActivityInjectListener injectListener = new HomeActivityInjectListener(this);
        // Called at once if the context is already set.
        addOnContextAvailableListener(injectListener);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        androidx.lifecycle.ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        x.a.a.c.b.c factories = w.g.c.w.l.h.L0(this, x.a.a.c.b.a.class).a();
        // Fails with NullPointerException at once if the lookup returns null.
        Objects.requireNonNull(factories);
        // When there is no intent, null extras are passed along with the default factory.
        return factories.a(this, getIntent() != null ? getIntent().getExtras() : null, defaultFactory);
    }
}
