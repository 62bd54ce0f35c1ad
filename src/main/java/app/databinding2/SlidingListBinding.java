/*
 * Abstract binding over a large sliding-panel layout. The constructor receives thirty-three views
 * but stores only eight, and it renames each one on the way. The remaining parameters, such as the
 * cart, count, share, trash and sliding-panel views, are not reachable through this class. A
 * bindable DroneOrderViewModel field, mListViewModel, is declared, but this class declares no
 * setter for it.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.cybevel.DroneOrderViewModel;

public abstract class SlidingListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner city;

  @NonNull
  public final AppCompatSpinner district;

  @NonNull
  public final AppCompatSpinner land;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CoordinatorLayout view;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final AppCompatSpinner province;

  @Bindable
  public DroneOrderViewModel mListViewModel;

  /**
   * The parameter order must match the subclass's call, since many neighbouring parameters share a
   * type and only their position tells them apart.
   */
  public SlidingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountView, AppCompatSeekBar amountSeekBar, View bullet,
      AppCompatSpinner sortSpinner, AppCompatButton checkoutButton, FrameLayout cartLayout,
      RelativeLayout cartTipLayout, TextView cartTipText, LinearLayout clearLayout,
      AppCompatSpinner periodSpinner, RelativeLayout countLayout, TextView countText,
      AppCompatSpinner locationSpinner, RecyclerView destinationList, RecyclerView itemList,
      CoordinatorLayout coordinatorLayout, TextView moreText, TextView queueText,
      TextInputEditText searchInput, ImageView shareIcon, TextView sourceText, EditText filterInput,
      ImageView trashIcon, LinearLayout fabLayout, TextView titleText, TextView hintText,
      FrameLayout loadingLayout, AppCompatSpinner limitSpinner, TextView sortHeaderText,
      LinearLayout sortLayout, SlidingUpPanelLayout slidingLayout, LinearLayout sourceLayout,
      View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The four spinner fields take the sort, period, location and limit spinners in that order.
    // All four share a type, so this mapping alone decides which spinner each field refers to.
    this.city = sortSpinner;
    this.district = periodSpinner;
    this.land = locationSpinner;
    this.listView = itemList;
    // The list view field gets itemList, not destinationList. The loading field gets
    // loadingLayout, and the input field gets filterInput rather than amountView or searchInput.
    this.view = coordinatorLayout;
    this.inputEditText = filterInput;
    this.loadingView = loadingLayout;
    this.province = limitSpinner;
  }
}
