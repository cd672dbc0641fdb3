/*
 * Fragment base whose component manager is created lazily under a lock and whose host context is
 * wrapped and injected on attach. Both attach overrides route to injectIfNecessary, where the null
 * check on contextWrapper and the injected flag make the wrap-and-inject step run once per
 * instance. After that, w returns the wrapper, and k0 rebuilds the layout inflater from a Hilt
 * context wrapper.
 */
package app.courier.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;


import app.base.screen.BindingScreen;

/**
 * Base of CourierService: creates its component and injects it once it is attached.
 */
public abstract class BaseFragment<T extends ViewBinding> extends BindingScreen<T> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach; w returns this field, so before attach it yields null.
     */
    public ContextWrapper contextWrapper;

    /**
     * volatile so the unsynchronized null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * A boolean to keep track of whether the fragment has been injected, so we don't inject
     * multiple times.
     */
    public boolean injected = false;

    public BaseFragment(int resId) {
        super(resId);
    }

    @Override
    public void Y(final Activity activity) {
        K = true;
        ContextWrapper wrapper = contextWrapper;
        // The condition passes when no wrapper exists yet or when the wrapper's activity is the
        // one now attaching.
        w.g.c.w.l.h.F(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" + " should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void Z(Context context) {
        super.Z(context);
        injectIfNecessary();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context w() {
        return contextWrapper;
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory x() {
        return w.g.c.w.l.h.e1(this, super.x());
    }

    public final void injectIfNecessary() {
        if (contextWrapper == null) {
            // Reads super.w, not this.w, because this class's w returns contextWrapper, which is
            // still null at this point.
            Context context = super.w();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag guards injection separately from the wrapper check; the cast below requires
            // this fragment to be a CourierService.
            if (!injected) {
                injected = true;
                ((FragmentInjector) generatedComponent()).inject((CourierService) this);
            }
        }
    }

    @Override
    public LayoutInflater k0(Bundle savedInstanceState) {
        LayoutInflater inflater = F();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
