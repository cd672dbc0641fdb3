/*
 * Binds the day history layout, a LinearLayout root holding a toolbar and a RecyclerView. bind
 * wraps the toolbar view in an EmptyStateBinding rather than storing the Toolbar itself. The
 * constructor points contentContainer at the same root object. inflate creates the layout and
 * routes its root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.obdavo.courier_app.R;

// View binding of layout/fragment_day_history: the toolbar (included) above the list.
public final class FragmentDayHistoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EmptyStateBinding toolbarLayout;
    public final RecyclerView recyclerView;
    // the day's screen's snackbar host, as its collectors name it (RecyclerScreenBinding's contentContainer): the root
    public final LinearLayout contentContainer;

    public FragmentDayHistoryBinding(LinearLayout rootView, EmptyStateBinding toolbarLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.recyclerView = recyclerView;
        this.contentContainer = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentDayHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_day_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDayHistoryBinding bind(View rootView) {
        // The explicit Toolbar type argument fixes what Views.require returns, because its result
        // goes into the EmptyStateBinding constructor instead of a typed field of this class.
        return new FragmentDayHistoryBinding((LinearLayout) rootView,
                new EmptyStateBinding(Views.<Toolbar>require(rootView, R.id.toolbarLayout)),
                Views.require(rootView, R.id.recyclerView));
    }
}
