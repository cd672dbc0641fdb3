package app.ui.binding;

import android.view.View;

// Shared by the bindings written for this build: a required child view, or the error naming its id.
final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V require(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return (V) view;
    }
}
