/*
 * Holds a ConstraintLayout root and the RecyclerView inside it; the constructor also takes an
 * EmptyStateBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView itemsList;

    public ListBinding(ConstraintLayout rootView, RecyclerView itemsList, EmptyStateBinding emptyState) {
        this.rootView = rootView;
        this.itemsList = itemsList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
