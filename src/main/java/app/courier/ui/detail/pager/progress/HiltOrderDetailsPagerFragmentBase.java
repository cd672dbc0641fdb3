/*
 * Supplies the order-details pager fragment with a Hilt component, injection and a wrapped
 * context. The component manager is created lazily under componentLock and then reused.
 * injectIfNeeded is reached from both Y and Z. On its first pass it builds the context wrapper
 * from the base context and injects the instance as an OrderDetailsPagerFragment through
 * OrderDetailsPagerComponent. w exposes the wrapper, k0 returns an inflater over a wrapper built
 * from F(), and x hands its base factory to e1.
 */
package app.courier.ui.detail.pager.progress;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.common.BaseBindingFragment;
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment;

public abstract class HiltOrderDetailsPagerFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Null until attach. Since w returns this field, any w call before Y or Z yields null.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public HiltOrderDetailsPagerFragmentBase() {
        componentLock = new Object();
        injected = false;
    }

    public HiltOrderDetailsPagerFragmentBase(int i) {
        super(i);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void Y(Activity activity) {
        K = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition is true on first attach, when the wrapper is still null, or when the
        // wrapper's activity is the very instance passed in.
        w.g.c.w.l.h.F(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void Z(Context context) {
        // Base Z runs before injectIfNeeded, so the wrapper is built only after the base attach
        // call has returned.
        super.Z(context);
        injectIfNeeded();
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

    // Wraps the base context for Hilt and injects this fragment the first time.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.w(), this);
            if (!injected) {
                // Set before the cast-and-inject call below. A subclass that is not an
                // OrderDetailsPagerFragment fails there with ClassCastException.
                injected = true;
                ((OrderDetailsPagerComponent) generatedComponent()).injectOrderDetailsPagerFragment((OrderDetailsPagerFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater k0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = F();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context w() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory x() {
        return w.g.c.w.l.h.e1(this, super.x());
    }
}
