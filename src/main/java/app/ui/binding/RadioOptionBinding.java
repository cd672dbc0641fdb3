/*
 * Holds a ConstraintLayout row with a RadioButton and an AppCompatTextView label, stored as
 * passed; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {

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
  public View getRoot() {
    return rootView;
  }
}
