/*
 * Abstract data-binding holder for a layout with a line chart, a title and value text view and a
 * list, plus a bindable GoldPriceViewModel that a concrete subclass binds through the abstract
 * setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import app.gold.chart.GoldPriceViewModel;

public abstract class ChartBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final TextView chartValue;

  @NonNull
  public final RecyclerView chartList;

  @Bindable
  public GoldPriceViewModel mChartViewModel;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the chart, title, value and list views as fields.
   */
  public ChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart lineChart, TextView chartTitle, TextView chartValue, RecyclerView chartList,
      TextView goldScale, TextView goldWeight, TextView goldUnit, LinearLayout rootLayout,
      LinearLayout subLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.chartTitle = chartTitle;
    this.chartValue = chartValue;
    this.chartList = chartList;
  }

  public abstract void setChartViewModel(@Nullable GoldPriceViewModel chartViewModel);
}
