/*
 * Connects the home navigation host fragment to Hilt. On attach it wraps the parent context once
 * and injects the concrete HomeFragment from its fragment component. injectIfNeeded is the single
 * entry point for both attach overrides, and its null check on contextWrapper turns any later call
 * into a no-op. w() returns that same wrapper. k0 builds its inflater on a second fragment context
 * wrapper around the base inflater.
 */
package app.courier.ui.base.navhost;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import u.m.b.nav.NavHostFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltNavHostFragment extends NavHostFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectIfNeeded() {
        // Reads super.w() because this class's w() returns the wrapper, which is still null here.
        if (this.contextWrapper == null) {
            Context parentContext = super.w();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            if (!this.injected) {
                this.injected = true;
                NavHostFragmentInjector navHostFragmentInjector = (NavHostFragmentInjector)generatedComponent();
                navHostFragmentInjector.inject((HomeFragment)this);
            }
        }
    }

    @Override
    public void Y(Activity activity) {
        // After K is set, the check below requires any existing wrapper to belong to the activity
        // passed now.
        K = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        w.g.c.w.l.h.F(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void Z(Context context) {
        super.Z(context);
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking under componentLock. Publishing componentManager through a
        // volatile field is what makes the unlocked first check valid.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater k0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = F();
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context w() { return this.contextWrapper; }

    @Override
    public ViewModelProvider.Factory x() {
        return w.g.c.w.l.h.e1(this, super.x());
    }
}
