/*
 * Abstract binding for a search screen that keeps the result list, message text and query input
 * and drops the NestedScrollView it is given. It holds a bindable TopUpViewModel in mSearch, which
 * a subclass assigns through setSearch and which may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.topup.nominal.TopUpViewModel;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputEditText queryInput;

  @Bindable
  public TopUpViewModel mSearch;

  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resultList, NestedScrollView scrollView, TextView messageText,
      TextInputEditText queryInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultList = resultList;
    this.messageText = messageText;
    this.queryInput = queryInput;
  }

  public abstract void setSearch(@Nullable TopUpViewModel search);
}
