/*
 * Wraps a Toolbar as its own root. MapRecorderBinding builds one in bind, and TabPagerBinding
 * keeps one as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {

  public final Toolbar rootView;

  public EmptyStateBinding(Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
