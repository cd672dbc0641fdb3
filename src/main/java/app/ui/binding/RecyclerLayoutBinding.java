package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements u.e0.a {

  public final ConstraintLayout rootView;

  public final RecyclerView listView;

  // emptyView and view are accepted but not kept
  public RecyclerLayoutBinding(ConstraintLayout rootView,
      RecyclerView listView, EmptyStateBinding emptyView, View view) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
