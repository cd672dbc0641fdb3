/*
 * Holds a layout whose root is an AppCompatTextView, plus a second AppCompatTextView; getRoot
 * hands back the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class AppTextPairBinding implements ViewBinding {

  public final AppCompatTextView rootView;

  public final AppCompatTextView subtitleText;

  public AppTextPairBinding(AppCompatTextView rootView,
      AppCompatTextView extraText) {
    this.rootView = rootView;
    // The extraText argument is what callers later read as subtitleText.
    this.subtitleText = extraText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
