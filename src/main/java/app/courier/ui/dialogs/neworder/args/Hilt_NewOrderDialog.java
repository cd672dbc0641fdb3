/*
 * Connects the new-order dialog, built on DecorDialogFragment, to Hilt. Both attach overrides call
 * injectIfNeeded, which wraps the parent context on the first attach and asks the fragment
 * component to inject the concrete NewOrderDialog. generatedComponent creates the
 * FragmentComponentManager lazily and reuses it after that. w() returns the stored wrapper, so the
 * dialog's context is null until the first attach and is the wrapper afterwards.
 */
package app.courier.ui.dialogs.neworder.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.dialog.DecorDialogFragment;
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog;

public abstract class Hilt_NewOrderDialog<T extends ViewBinding> extends DecorDialogFragment<T> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_NewOrderDialog() {
    }

    public Hilt_NewOrderDialog(int resId) {
        super(resId);
    }

    @Override
    public void Y(Activity activity) {
        K = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper is already present, the activity it was made from must be the one passed
        // now.
        w.g.c.w.l.h.F(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void Z(Context context) {
        super.Z(context);
        injectIfNeeded();
    }

    // Wraps the host context once and injects the dialog on the first attach.
    public final void injectIfNeeded() {
        // super.w() gives the unwrapped parent context, while this.w() would return the still-null
        // field.
        if (this.contextWrapper == null) {
            Context parentContext = super.w();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            if (!this.injected) {
                this.injected = true;
                NewOrderDialogInjector newOrderDialogInjector = (NewOrderDialogInjector)generatedComponent();
                newOrderDialogInjector.inject((NewOrderDialog)this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is published. The recheck under
        // componentLock prevents a second manager from being created.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater k0(Bundle savedInstanceState) {
        // Unlike the other Hilt bases here, this wraps the inflater returned by super.k0 rather
        // than one taken from F(), so the superclass's own inflater is the one extended.
        LayoutInflater layoutInflater = super.k0(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Context w() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory x() {
        return w.g.c.w.l.h.e1(this, super.x());
    }
}
