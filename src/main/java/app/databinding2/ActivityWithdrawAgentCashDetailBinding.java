package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.withdraw.nominal.WithdrawNominalViewModel;

/**
 * Binding for a layout with a search input, a result list and a button. The view fields are fixed
 * at construction. item holds the current WithdrawNominalViewModel and may be null.
 */
public abstract class ActivityWithdrawAgentCashDetailBinding extends ViewDataBinding  {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText searchInput;

  @Bindable
  public WithdrawNominalViewModel item;

  public ActivityWithdrawAgentCashDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, AppCompatButton button, TextView label,
      RecyclerView recyclerView, NestedScrollView scrollView, TextInputEditText searchInput, LinearLayout searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchInput = searchInput;
  }

  /**
   * Null is allowed, so anything bound to item must tolerate a missing model.
   */
  public abstract void setItem(@Nullable WithdrawNominalViewModel item);
}
