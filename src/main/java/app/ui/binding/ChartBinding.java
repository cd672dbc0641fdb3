package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.BarChart;

public final class ChartBinding implements u.e0.a {

  public final LinearLayout rootView;

  public final BarChart chart;

  public ChartBinding(LinearLayout rootView, BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  public View a() {
    return rootView;
  }
}
