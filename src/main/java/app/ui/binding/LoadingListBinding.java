/*
 * Holds a ConstraintLayout screen with a retry button, a Group, a RecyclerView and a SpinKitView
 * loading indicator. It stores the views it is given and performs no lookup itself; getRoot
 * returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public final class LoadingListBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final Button retryButton;

  /**
   * A ConstraintLayout Group applies visibility to all of its referenced views at once, so one
   * call on contentGroup shows or hides them together.
   */
  public final Group contentGroup;

  public final RecyclerView listView;

  public final SpinKitView loadingView;

  // loadingContainer and placeholderView are accepted but not kept
  public LoadingListBinding(ConstraintLayout rootView, Button retryButton,
      FrameLayout loadingContainer, Group contentGroup,
      RecyclerView listView, SpinKitView loadingView,
      View placeholderView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.contentGroup = contentGroup;
    this.listView = listView;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
