/*
 * Binds a layout that is a single TextView. inflate creates it, attaches it to the parent if
 * asked, and hands it to bind, which uses the root for both fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

public final class ValueTextBinding implements ViewBinding {

  public final TextView rootView;

  public final TextView valueText;

  public ValueTextBinding(TextView rootView, TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ValueTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the TextView root rather than the parent. When attaching,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_week_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // layout/item_week_header
  public static ValueTextBinding bind(View rootView) {
    // The root is the TextView itself, so rootView and valueText refer to the same object. A root
    // of any other type fails the cast.
    return new ValueTextBinding((TextView) rootView, (TextView) rootView);
  }
}
