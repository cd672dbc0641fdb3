/*
 * Bundles the views of a ConstraintLayout screen. These are an OnlineOfflineButton, a plain
 * Button, a CircularProgressIndicator, a LinearLayoutCompat container, an ImageView, a
 * RecyclerView and two TextViews. The constructor stores each view as given and performs no lookup
 * or inflation, so callers must pass views already found in the layout. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ua.obdavo.app.courier.ui.home.OnlineOfflineButton;

public final class OnlineStatusBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final OnlineOfflineButton onlineButton;

  public final Button actionButton;

  public final CircularProgressIndicator progressIndicator;

  public final LinearLayoutCompat infoContainer;

  public final ImageView avatarImage;

  public final RecyclerView listView;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * titleText and subtitleText are both TextView and sit next to each other in the argument list,
   * so swapping them compiles but binds the wrong views.
   */
  public OnlineStatusBinding(ConstraintLayout rootView,
      OnlineOfflineButton onlineButton, Button actionButton,
      CircularProgressIndicator progressIndicator,
      LinearLayoutCompat infoContainer, ImageView avatarImage,
      RecyclerView listView, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    this.onlineButton = onlineButton;
    this.actionButton = actionButton;
    this.progressIndicator = progressIndicator;
    this.infoContainer = infoContainer;
    this.avatarImage = avatarImage;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
