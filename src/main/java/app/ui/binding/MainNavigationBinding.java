/*
 * Binds a FrameLayout screen with a BottomNavigationView, a background ImageView and a
 * FragmentContainerView. inflate builds the tree, and bind fills the fields by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ua.obdavo.courier_app.R;

// The bottom menu's binding (HomeMenuFragment's FragmentHomeMenuBinding), layout/fragment_home_menu.
public final class MainNavigationBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigation;
    public final FragmentContainerView fragmentContainer;
    public final ImageView iconView;
    public final FrameLayout rootView;

    public MainNavigationBinding(FrameLayout rootView, BottomNavigationView bottomNavigation, ImageView iconView, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.iconView = iconView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static MainNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view to parent itself. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bottomNavView, ivHomeBackground and navHost map, in that order, to bottomNavigation,
     * iconView and fragmentContainer. The root must be a FrameLayout or the cast fails.
     */
    public static MainNavigationBinding bind(View rootView) {
        return new MainNavigationBinding(
                (FrameLayout) rootView,
                Views.require(rootView, R.id.bottomNavView),
                Views.require(rootView, R.id.ivHomeBackground),
                Views.require(rootView, R.id.navHost));
    }
}
