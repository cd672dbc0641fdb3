/*
 * Binds a LinearLayoutCompat row that has an icon and title, description and
 * additional-description texts. The views come either from the constructor or from the child
 * lookups in bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

public final class ItemDescriptionBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView additionalDescriptionView;
    public final ImageView iconView;
    public final TextView descriptionView;
    public final TextView titleView;

    /**
     * The argument order is icon, description, additional description, title, which differs from
     * the field order. The three texts are all TextView.
     */
    public ItemDescriptionBinding(LinearLayoutCompat rootView, ImageView iconView, TextView descriptionView, TextView additionalDescriptionView, TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.descriptionView = descriptionView;
        this.additionalDescriptionView = additionalDescriptionView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    // Looks up every required child view and fails with the name of the first one missing.
    public static ItemDescriptionBinding bind(View rootView) {
        String missingId;
        // id is reused for every lookup, so the failure branch can name whichever id was tried
        // last.
        int id = R.id.iv_icon;
        ImageView iconView = rootView.findViewById(id);
        if (iconView == null) {
            // getResourceName returns the full name in package:type/entry form. With the icon
            // missing, the name ends in id/iv_icon.
            missingId = rootView.getResources().getResourceName(id);
        } else {
            id = R.id.tv_description;
            TextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                missingId = rootView.getResources().getResourceName(id);
            } else {
                id = R.id.tv_description_additional;
                TextView additionalDescriptionView = rootView.findViewById(id);
                if (additionalDescriptionView == null) {
                    missingId = rootView.getResources().getResourceName(id);
                } else {
                    id = R.id.tv_title;
                    TextView titleView = rootView.findViewById(id);
                    if (titleView == null) {
                        missingId = rootView.getResources().getResourceName(id);
                    } else {
                        // Reached only when all four lookups find a view. The cast throws
                        // ClassCastException if the root is not a LinearLayoutCompat.
                        return new ItemDescriptionBinding((LinearLayoutCompat)rootView, iconView, descriptionView, additionalDescriptionView, titleView);
                    }
                }
            }
        }

        // Every failing branch ends here. For example, if only tv_title is absent, the message
        // ends in id/tv_title, and callers see a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
