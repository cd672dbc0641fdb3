package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppTextPairBinding implements u.e0.a {

  public final AppCompatTextView rootView;

  public final AppCompatTextView subtitleText;

  public AppTextPairBinding(AppCompatTextView rootView,
      AppCompatTextView extraText) {
    this.rootView = rootView;
    this.subtitleText = extraText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
