package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.TransferBalanceViewModel;

public abstract class ActivityTransferBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AutoCompleteTextView queryInput;

  @NonNull
  public final RelativeLayout resultsContainer;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @Bindable
  public TransferBalanceViewModel searchModel;

  /**
   * Positional mapping: labelText takes accountNameText, primaryButton takes editButton,
   * secondaryButton takes shareButton, queryInput takes searchHistoryEdit, resultsContainer takes
   * transferButton.
   */
  public ActivityTransferBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountNumberText, TextView accountNameText, AppCompatButton editButton,
      AppCompatButton shareButton, AutoCompleteTextView searchHistoryEdit, TextView bankText,
      RelativeLayout transferButton, EditText amountEdit, EditText amountHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = accountNameText;
    this.primaryButton = editButton;
    this.secondaryButton = shareButton;
    this.queryInput = searchHistoryEdit;
    this.resultsContainer = transferButton;
    // Both inputs are EditTexts, so swapping amountEdit and amountHintText compiles but exchanges
    // firstInput and secondInput.
    this.firstInput = amountEdit;
    this.secondInput = amountHintText;
  }

  public abstract void setSearchModel(@Nullable TransferBalanceViewModel searchModel);

  /**
   * Returns the field directly, so the result is null until a model has been assigned.
   */
  @Nullable
  public TransferBalanceViewModel getSearchModel() {
    return searchModel;
  }
}
