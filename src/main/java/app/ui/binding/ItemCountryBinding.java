/*
 * Gives typed access to an inflated country row whose root is itself a TextView, so rootView and
 * subtitleText are the same object. inflate builds the view and passes it to bind, which rejects
 * null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/item_country (a row of the country picker: flag, name and phone code).
public final class ItemCountryBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView subtitleText;

    public ItemCountryBinding(TextView rootView, TextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCountryBinding bind(View rootView) {
        // A null would pass the cast unnoticed and yield a binding whose fields are all null, so
        // it is stopped here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemCountryBinding((TextView) rootView, (TextView) rootView);
    }
}
