package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioOptionBinding implements u.e0.a {

  public final ConstraintLayout rootView;

  public final RadioButton radioButton;

  public final AppCompatTextView labelText;

  public RadioOptionBinding(ConstraintLayout rootView, RadioButton radioButton,
      AppCompatTextView labelText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.labelText = labelText;
  }

  @Override
  public View a() {
    return rootView;
  }
}
