/*
 * Holds the views of a scrollable form with a header, two RecyclerViews, a phone input with its
 * layout, a progress bar and a submit button, plus a bindable PpobViewModel. The constructor
 * forwards the binding basics to ViewDataBinding and then stores views in final fields under names
 * that differ from its parameters. getViewModel reads mViewModel back and setViewModel is left to
 * a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.dallarel.android.util.view.MyTextInputLayout;

import app.viewmodel.PpobViewModel;

public abstract class TextInputFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView pulsaRecyclerView;

  @NonNull
  public final ImageView phoneBookImage;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final MyTextInputLayout phoneTil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView historyNumberRv;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final NestedScrollView scrollContainer;

  @Bindable
  public PpobViewModel mViewModel;

  /**
   * Parameters bind by position and several are renamed on storage: itemList becomes
   * pulsaRecyclerView, iconImage becomes phoneBookImage, inputField and inputLayout become
   * phoneEditText and phoneTil, and secondList becomes historyNumberRv; swapping the two
   * RecyclerView arguments would swap those fields.
   */
  public TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, RelativeLayout headerLayout, TextView titleText,
      LinearLayout contentLayout, RecyclerView itemList, TextView note, ImageView iconImage,
      TextInputEditText inputField, MyTextInputLayout inputLayout, ProgressBar progressBar,
      RecyclerView secondList, AppCompatButton submitButton, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.pulsaRecyclerView = itemList;
    this.phoneBookImage = iconImage;
    this.phoneEditText = inputField;
    this.phoneTil = inputLayout;
    this.progressBar = progressBar;
    this.historyNumberRv = secondList;
    this.submitButton = submitButton;
    this.scrollContainer = scrollContainer;
  }

  /**
   * Returns mViewModel as stored, null until assigned.
   */
  @Nullable
  public PpobViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PpobViewModel viewModel);
}
