/*
 * Base for a view-binding dialog fragment that builds its Hilt component lazily and injects itself
 * into it once. Y and Z both lead to injectIfNeeded. That method wraps the superclass's w()
 * context, then casts the component to NewManualOrderDialogInjector and this to
 * NewManualOrderDialog for injection. Unlike a plain override, Y sets K directly and does not call
 * super.Y.
 */
package app.courier.ui.dialogs.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import w.g.c.w.l.h;

import app.base.dialog.BindingDialogFragment;

import ua.obdavo.app.courier.ui.dialogs.NewManualOrderDialog;

public abstract class HiltManualOrderDialog<V extends ViewBinding> extends BindingDialogFragment<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the first, lock-free null check in generatedComponent never sees a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set to true just before inject, and never reset here, so inject runs once per instance.
     */
    public boolean injected;

    public HiltManualOrderDialog() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltManualOrderDialog(int i) {
        super(i);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void Y(Activity activity) {
        boolean z = true;
        // Sets K itself instead of calling the superclass Y.
        this.K = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // z is false only when a wrapper already exists and its activity differs from this one. A
        // first call with a null wrapper gives true.
        if (!(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity)) {
            z = false;
        }
        h.F(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void Z(Context context) {
        super.Z(context);
        // The second of Y or Z to run finds contextWrapper already set, so injection is skipped.
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps two racing threads from creating two
        // component managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    // Wraps the host context once and has the Hilt component inject this dialog.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            // Calls super.w(), since the override below returns this field and would give null
            // here.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.w(), this);
            if (!this.injected) {
                // Any subclass not assignable to NewManualOrderDialog makes the cast below throw
                // ClassCastException at injection time.
                this.injected = true;
                ((NewManualOrderDialogInjector) generatedComponent()).inject((NewManualOrderDialog) this);
            }
        }
    }

    @Override
    public LayoutInflater k0(Bundle bundle) {
        // Builds a fresh wrapper around super.k0(bundle) on every call, then takes an inflater for
        // that wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.k0(bundle), this));
    }

    @Override
    public Context w() {
        // Null before injectIfNeeded has created the wrapper.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory x() {
        return h.e1(this, super.x());
    }
}
