/*
 * Builds typed access to a LinearLayout that holds a BarChart. inflate creates the layout,
 * attaches it to the parent if asked, and then defers to bind, which casts the root and finds the
 * chart by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

import ua.obdavo.courier_app.R;

public final class ChartBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final BarChart chart;

  public ChartBinding(LinearLayout rootView, BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ChartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of the parent. Attaching is
    // then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_week_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // layout/item_week_diagram
  public static ChartBinding bind(View rootView) {
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ChartBinding((LinearLayout) rootView, Views.require(rootView, R.id.chart));
  }
}
