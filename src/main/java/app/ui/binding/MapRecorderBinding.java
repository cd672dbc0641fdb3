/*
 * Gives typed access to the map screen: a CoordinatorLayout root, a ConstraintLayout content area,
 * two floating action buttons, a progress bar, a RecorderFrameLayout and a nested InfoCardBinding.
 * inflate creates the root from the layout resource and passes it to bind. bind finds every child
 * by id, builds the nested bindings, and then calls the constructor in its parameter order. The
 * guideline, the map container and the toolbar are still looked up on each bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.obdavo.app.courier.ui.menu.map.widget.RecorderFrameLayout;
import ua.obdavo.courier_app.R;

// View binding of layout/fragment_map (the map screen).
public final class MapRecorderBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  /**
   * bind passes the same CoordinatorLayout for both rootView and coordinator, so these two fields
   * are one object.
   */
  public final CoordinatorLayout coordinator;

  public final ConstraintLayout contentLayout;

  /**
   * Built in bind by running InfoCardBinding.bind on the child whose id is
   * componentMapScaleLegend.
   */
  public final InfoCardBinding includedBinding;

  public final FloatingActionButton primaryFab;

  public final FloatingActionButton secondaryFab;

  public final ProgressBar progressBar;

  public final RecorderFrameLayout recorderFrame;

  // guideline, fragmentContainer and toolbarBinding are accepted but not kept
  public MapRecorderBinding(CoordinatorLayout rootView,
      CoordinatorLayout coordinator, ConstraintLayout contentLayout,
      InfoCardBinding includedBinding, FloatingActionButton primaryFab,
      FloatingActionButton secondaryFab, Guideline guideline,
      FragmentContainerView fragmentContainer, ProgressBar progressBar,
      RecorderFrameLayout recorderFrame, EmptyStateBinding toolbarBinding) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.includedBinding = includedBinding;
    this.primaryFab = primaryFab;
    this.secondaryFab = secondaryFab;
    this.progressBar = progressBar;
    this.recorderFrame = recorderFrame;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MapRecorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root, which bind needs for its
    // CoordinatorLayout cast. When attachToParent is true, parent must be non-null for the manual
    // addView.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapRecorderBinding bind(View rootView) {
    // Any other root type fails here with ClassCastException before any child lookup runs.
    CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
    // Arguments follow the constructor order. Each child is fetched by its resource id, the scale
    // legend view is wrapped by InfoCardBinding.bind, and the toolbar view is cast to Toolbar and
    // wrapped in a new EmptyStateBinding.
    return new MapRecorderBinding(coordinator, coordinator,
        Views.require(rootView, R.id.clRoot),
        InfoCardBinding.bind(Views.require(rootView, R.id.componentMapScaleLegend)),
        Views.require(rootView, R.id.fabCurrentLocation),
        Views.require(rootView, R.id.fabSuppliersVisibility),
        Views.require(rootView, R.id.guideline),
        Views.require(rootView, R.id.map),
        Views.require(rootView, R.id.pbMap),
        Views.require(rootView, R.id.rfmMap),
        new EmptyStateBinding((Toolbar) Views.require(rootView, R.id.toolbar_layout)));
  }
}
