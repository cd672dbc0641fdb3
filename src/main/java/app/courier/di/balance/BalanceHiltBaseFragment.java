/*
 * Gives a BalanceFragment built on BaseBindingFragment its Hilt injection and a fragment-scoped
 * context. Either onAttach overload runs injectIfNeeded. That method wraps the host context
 * through FragmentComponentManager, then casts the lazily built component to
 * BalanceFragmentInjector and injects the fragment. Afterwards getContext returns the wrapper, and
 * onGetLayoutInflater builds its inflaters on a wrapped context as well. The wrapper and the
 * injected flag are set once and never cleared here, so a later attach reuses them.
 */
package app.courier.di.balance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.common.BaseBindingFragment;

import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment;

public abstract class BalanceHiltBaseFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach, and getContext returns it directly, so getContext yields
     * null before then.
     */
    public ContextWrapper contextWrapper;

    /**
     * volatile, so a thread that skips the lock in generatedComponent still sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public boolean injected = false;

    public BalanceHiltBaseFragment() {}

    public BalanceHiltBaseFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on a first attach, or on a repeat attach whose activity matches the
        // one already wrapped.
        w.g.c.w.l.h.F(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    // Wraps the host context once and injects this fragment on the first attach.
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Must read super.getContext, since this class's getContext returns contextWrapper,
            // which is still null here.
            Context defaultContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(defaultContext, this);
            if (!injected) {
                // Set before injecting. The cast below throws ClassCastException unless this
                // instance is a BalanceFragment.
                injected = true;
                ((BalanceFragmentInjector) generatedComponent()).injectBalanceFragment((BalanceFragment) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = F();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w.g.c.w.l.h.e1(this, super.getDefaultViewModelProviderFactory());
    }
}
