/*
 * Holds a ConstraintLayout root and the RecyclerView inside it. The constructor also takes an
 * EmptyStateBinding and a View, but only the root and the list become fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView listView;

  // emptyView and view are accepted but not kept
  public RecyclerLayoutBinding(ConstraintLayout rootView,
      RecyclerView listView, EmptyStateBinding emptyView, View view) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
