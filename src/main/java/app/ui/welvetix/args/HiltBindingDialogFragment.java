/*
 * A generic base for a view-binding dialog fragment that creates a Hilt component lazily and
 * injects itself once. Y and Z call injectIfNeeded after their superclass call. injectIfNeeded
 * wraps the context, then casts the component to WelveTixInjector and this object to
 * WelveTixDialogFragment to inject it. w() returns the shared wrapper, and k0 builds inflaters on
 * a wrapper of the superclass inflater.
 */
package app.ui.welvetix.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.base.dialog.DecorDialogFragment;

import ua.obdavo.app.courier.ui.welvetix.WelveTixDialogFragment;

abstract public class HiltBindingDialogFragment<T extends ViewBinding> extends DecorDialogFragment<T> implements GeneratedComponentManager {
    /**
     * Created at most once under componentLock; volatile so the unlocked null check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null before the first injectIfNeeded and never reassigned afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Makes injection happen at most once, independent of the wrapper check.
     */
    public boolean injected = false;

    /**
     * No-layout constructor next to the layout-id one; both leave the component and wrapper unset
     * until attach.
     */
    public HiltBindingDialogFragment() {
    }

    public HiltBindingDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void Y(Activity activity) {
        super.Y(activity);
        boolean attachedToSameActivity;
        // False only if a wrapper already exists and its activity differs from the one passed in;
        // the first call gives true.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            attachedToSameActivity = false;
        } else {
            attachedToSameActivity = true;
        }

        // Evaluated before injectIfNeeded, so the comparison uses the wrapper from an earlier
        // call.
        w.g.c.w.l.h.F(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    @Override
    public void Z(Context context) {
        // Same order as Y without the activity comparison; once the wrapper exists, this call adds
        // nothing.
        super.Z(context);
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater k0(Bundle savedInstanceState) {
        // Starts from the superclass's inflater and wraps its context for this fragment, where
        // HiltBindingFragment starts from F() instead.
        LayoutInflater inflater = super.k0(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the base context once and injects the fragment on first attach.
    public final void injectIfNeeded() {
        if (this.contextWrapper == null) {
            Context context = super.w();
            // Assigned before injecting, so re-entry during injection finds a non-null wrapper and
            // stops.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            if (!this.injected) {
                // Set before the injector call. The casts throw ClassCastException unless the
                // component implements WelveTixInjector and this object is a
                // WelveTixDialogFragment.
                this.injected = true;
                ((WelveTixInjector)this.generatedComponent()).injectWelveTixFragment((WelveTixDialogFragment) this);
            }
        }

    }

    @Override
    public Context w() {
        // Returns the Hilt wrapper, which is null before injectIfNeeded has run.
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once set, and the inner check
        // stops two racing threads from building two managers.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory x() {
        ViewModelProvider.Factory defaultFactory = super.x();
        // super.x()'s factory and this fragment go to h.e1, whose result is returned.
        return w.g.c.w.l.h.e1(this, defaultFactory);
    }
}
