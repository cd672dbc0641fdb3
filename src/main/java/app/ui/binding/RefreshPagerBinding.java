/*
 * Binds a CoordinatorLayout screen with a second coordinator, two ImageViews, a RecyclerView, a
 * SwipeRefreshLayout and a ViewPager2. bind finds each child by id beneath the root and passes
 * null for the two constructor slots it does not look up. The constructor keeps neither of those
 * slots, so the nulls never reach a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class RefreshPagerBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  /**
   * Looked up by the coordinator id under the root, rather than reusing the root as
   * MapRecorderBinding does.
   */
  public final CoordinatorLayout coordinator;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final ViewPager2 viewPager;

  // emptyView and extraTextView are accepted but not kept
  public RefreshPagerBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinator, ImageView firstImage,
      ImageView secondImage, RecyclerView listView,
      SwipeRefreshLayout refreshLayout, EmptyStateBinding emptyView,
      ViewPager2 viewPager, TextView extraTextView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // history: bind of layout/refresh_pager, the history tab's week pager over the week's lines
  public static RefreshPagerBinding bind(View rootView) {
    // A root that is not a CoordinatorLayout fails this cast. The ids are written fully qualified
    // because this file imports no R class.
    return new RefreshPagerBinding((CoordinatorLayout) rootView,
        Views.require(rootView, ua.obdavo.courier_app.R.id.coordinator),
        Views.require(rootView, ua.obdavo.courier_app.R.id.firstImage),
        Views.require(rootView, ua.obdavo.courier_app.R.id.secondImage),
        Views.require(rootView, ua.obdavo.courier_app.R.id.listView),
        Views.require(rootView, ua.obdavo.courier_app.R.id.refreshLayout),
        null,
        Views.require(rootView, ua.obdavo.courier_app.R.id.viewPager),
        null);
  }
}
