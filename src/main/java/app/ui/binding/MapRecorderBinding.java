package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.obdavo.app.courier.ui.menu.map.widget.RecorderFrameLayout;

public final class MapRecorderBinding implements u.e0.a {

  public final CoordinatorLayout rootView;

  public final CoordinatorLayout coordinator;

  public final ConstraintLayout contentLayout;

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
  public View a() {
    return rootView;
  }
}
