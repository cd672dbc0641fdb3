package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class EmptyStateBinding implements u.e0.a {

  public final Toolbar rootView;

  public EmptyStateBinding(Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
