package app.ui.binding;

import android.view.View;

public final class RootViewBinding implements u.e0.a {

  public final View rootView;

  public RootViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View a() {
    return rootView;
  }
}
