/*
 * Holds a LinearLayout root with a TabLayout, a ViewPager2 and a nested EmptyStateBinding. Every
 * view is stored as passed, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  /**
   * Callers reach the Toolbar through this nested binding's rootView.
   */
  public final EmptyStateBinding toolbarBinding;

  public final ViewPager2 viewPager;

  public TabPagerBinding(LinearLayout rootView, TabLayout tabLayout,
      EmptyStateBinding toolbarBinding, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
