/*
 * Holds a CoordinatorLayout screen with a RecyclerView and a nested EmptyStateBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout contentContainer;
    public final EmptyStateBinding emptyStateBinding;
    public final RecyclerView itemsList;

    public RecyclerScreenBinding(CoordinatorLayout rootView, CoordinatorLayout contentContainer, RecyclerView itemsList, EmptyStateBinding emptyState) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.itemsList = itemsList;
        // Keeps the nested binding whole, so the empty-state views are reached through
        // emptyStateBinding.
        this.emptyStateBinding = emptyState;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
