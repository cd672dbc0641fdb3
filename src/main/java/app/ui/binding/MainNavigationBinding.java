package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
}
