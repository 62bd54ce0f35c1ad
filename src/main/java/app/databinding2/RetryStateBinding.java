/*
 * Binds a list screen's state views to a BalanceHistoryViewModel: the visibility of the empty,
 * error, retry, loading and refresh views, the message text, the retry click, and the refresh
 * colours, listener and spinner. The view model and six of its observable fields are watched in
 * local slots 0 to 6. A change in slot n sets bit 1<<n in mDirtyFlags, property id 23 on the view
 * model sets 0x80, and a full invalidation sets 0x100. After any of these a rebind is requested.
 * executeBindings then takes and clears the flags under the lock, re-reads only the values whose
 * masks match, re-registers the observables it read, and pushes them to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.balance.history.BalanceHistoryViewModel;
import com.dallarel.android.R;

public class RetryStateBinding extends StateBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 7 to 10 are views found only by id. Slot 0 is the root, and slots 1 to 6 are tagged
    // views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_icon_iv, 7);
    sViewsWithIds.put(R.id.emptyText, 8);
    sViewsWithIds.put(R.id.error_title_tv, 9);
    sViewsWithIds.put(2131362462, 10);
  }

  /**
   * Created lazily in executeBindings and then reused across rebinds; each rebind only swaps its
   * view model reference.
   */
  public RetryClickListener mRetryListener;
  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x100.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public RetryStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
        sIncludes, sViewsWithIds));
  }

  public RetryStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the number of observable slots, 0 to 6, used by updateRegistration and onFieldChange.
    // The views follow the base class's parameter order, not slot order.
    super(bindingComponent, root, 7
        , (RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        );
    this.emptyView.setTag(null);
    this.errorView.setTag(null);
    this.messageText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingView.setTag(null);
    this.retryLayout.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask that executeBindings tests, so the next pass re-reads and
        // re-applies everything.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 27 is the only accepted variable id; any other id returns false.
    if (27 == variableId) {
      setViewModel((app.balance.history.BalanceHistoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.balance.history.BalanceHistoryViewModel ViewModel) {
    // Moves slot 6 to the new view model so its property changes reach onViewModelChanged. A null
    // model just drops the old registration.
    updateRegistration(6, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x40 is in every mask that executeBindings tests, so a new view model re-reads every value
      // and re-registers every field slot.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings: 0 emptyVisibility, 1
    // messageVisibility, 2 errorVisibility, 3 message, 4 loadingVisibility, 5 listVisibility, 6
    // the view model. An unknown slot marks nothing.
    switch (localFieldId) {
      case 0 :
        return onEmptyVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onButtonVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onTitleVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onIconVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 5 :
        return onProgressVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 6 :
        return onViewModelChanged((app.balance.history.BalanceHistoryViewModel) object, fieldId);
    }
    return false;
  }

  public final boolean onEmptyVisibleChanged(androidx.databinding.ObservableInt ViewModelEmptyVisibility, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole observable changed. Any other id returns false, so no bit is
      // set and no rebind follows.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onButtonVisibleChanged(androidx.databinding.ObservableInt ViewModelRetryButtonVisibility, int fieldId) {
    switch (fieldId) {
      // Bit 0x2 only matches mask 0x142, so this change refreshes just retryLayout's visibility.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onTitleVisibleChanged(androidx.databinding.ObservableInt ViewModelErrorTitleVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onIconVisibleChanged(androidx.databinding.ObservableInt ViewModelErrorIconVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onProgressVisibleChanged(androidx.databinding.ObservableInt ViewModelLoadingVisibility, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onViewModelChanged(app.balance.history.BalanceHistoryViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      // Id 23 sets bit 0x80, which only mask 0x1c0 contains. Such a change re-reads getLoading()
      // and updates the refresh spinner, leaving every other view alone.
      case 23: {
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags inside the lock means a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults apply when the view model or a field is null: 0 for visibilities, which
    // setVisibility takes as View.VISIBLE, and null for the text and listeners.
    int viewModelEmptyVisibilityGet = 0;
    java.lang.String viewModelMessageGet = null;
    androidx.databinding.ObservableInt viewModelEmptyVisibility = null;
    int[] viewModelGetRefreshColors = null;
    app.balance.history.BalanceHistoryViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
    boolean viewModelGetLoading = false;
    androidx.databinding.ObservableInt viewModelLoadingVisibility = null;
    int viewModelLoadingVisibilityGet = 0;
    app.databinding2.RetryStateBinding.RetryClickListener viewModelOnRetryAndroidViewViewOnClickListenerValue = null;
    androidx.databinding.ObservableInt viewModelListVisibility = null;
    int viewModelListVisibilityGet = 0;
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelCreateRefreshListener = null;
    int viewModelErrorVisibilityGet = 0;
    int viewModelMessageVisibilityGet = 0;
    androidx.databinding.ObservableInt viewModelMessageVisibility = null;
    androidx.databinding.ObservableInt viewModelErrorVisibility = null;

    // 0x1ff is the union of all nine bits, so the read phase runs if any bit is set.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // 0x141 is the full invalidation 0x100, a new view model 0x40, or a slot 0 change 0x1. For
      // example, a message change sets only 0x8, and 0x141 & 0x8 is 0, so this block and its
      // setVisibility below are skipped.
      if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
              // read viewModel.emptyVisibility
              viewModelEmptyVisibility = viewModel.emptyVisibility;
            }
        // Re-registers slot 0 on the field just read, replacing the listener on any previous
        // field. A null field clears the slot.
        updateRegistration(0, viewModelEmptyVisibility);


        if (viewModelEmptyVisibility != null) {
          // read viewModel.emptyVisibility.get()
          viewModelEmptyVisibilityGet = viewModelEmptyVisibility.get();
        }
      }
      if ((dirtyFlags & 0x142L) != 0) {
            if (viewModel != null) {
              // read viewModel.messageVisibility
              viewModelMessageVisibility = viewModel.messageVisibility;
            }
        updateRegistration(1, viewModelMessageVisibility);


        if (viewModelMessageVisibility != null) {
          // read viewModel.messageVisibility.get()
          viewModelMessageVisibilityGet = viewModelMessageVisibility.get();
        }
      }
      if ((dirtyFlags & 0x144L) != 0) {
            if (viewModel != null) {
              // read viewModel.errorVisibility
              viewModelErrorVisibility = viewModel.errorVisibility;
            }
        updateRegistration(2, viewModelErrorVisibility);


        if (viewModelErrorVisibility != null) {
          // read viewModel.errorVisibility.get()
          viewModelErrorVisibilityGet = viewModelErrorVisibility.get();
        }
      }

      // refreshColors, the refresh listener and the retry target are not observed, so they update
      // only on a full invalidation or a new view model.
      if ((dirtyFlags & 0x140L) != 0) {



            // When the view model is null, the click listener stays null and setOnClickListener
            // below removes any previous handler.
            if (viewModel != null) {
              // read viewModel::onRetry
              viewModelOnRetryAndroidViewViewOnClickListenerValue = (((mRetryListener == null) ? (mRetryListener = new app.databinding2.RetryStateBinding.RetryClickListener()) : mRetryListener).setValue(viewModel));
              // read viewModel.getRefreshColors()
              viewModelGetRefreshColors = viewModel.getRefreshColors();
              // read viewModel.createRefreshListener()
              viewModelCreateRefreshListener = viewModel.createRefreshListener();
            }
      }
      if ((dirtyFlags & 0x148L) != 0) {
            if (viewModel != null) {
              // read viewModel.message
              viewModelMessage = viewModel.message;
            }
        updateRegistration(3, viewModelMessage);


        if (viewModelMessage != null) {
          // read viewModel.message.get()
          viewModelMessageGet = viewModelMessage.get();
        }
      }
      // 0x1c0 adds bit 0x80 (property id 23) to 0x140, so getLoading() is also re-read when that
      // property changes.
      if ((dirtyFlags & 0x1c0L) != 0) {
            if (viewModel != null) {
              // read viewModel.getLoading()
              viewModelGetLoading = viewModel.getLoading();
            }
      }
      if ((dirtyFlags & 0x150L) != 0) {
            if (viewModel != null) {
              // read viewModel.loadingVisibility
              viewModelLoadingVisibility = viewModel.loadingVisibility;
            }
        updateRegistration(4, viewModelLoadingVisibility);


        if (viewModelLoadingVisibility != null) {
          // read viewModel.loadingVisibility.get()
          viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
        }
      }
      if ((dirtyFlags & 0x160L) != 0) {
            if (viewModel != null) {
              // read viewModel.listVisibility
              viewModelListVisibility = viewModel.listVisibility;
            }
        updateRegistration(5, viewModelListVisibility);


        if (viewModelListVisibility != null) {
          // read viewModel.listVisibility.get()
          viewModelListVisibilityGet = viewModelListVisibility.get();
        }
      }
    }
    // Write phase: each block uses the same mask as its read, so a view is only touched when its
    // inputs were re-read.
    if ((dirtyFlags & 0x141L) != 0) {

      this.emptyView.setVisibility(viewModelEmptyVisibilityGet);
    }
    if ((dirtyFlags & 0x144L) != 0) {

      this.errorView.setVisibility(viewModelErrorVisibilityGet);
    }
    if ((dirtyFlags & 0x148L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelMessageGet);
    }
    if ((dirtyFlags & 0x150L) != 0) {

      this.loadingView.setVisibility(viewModelLoadingVisibilityGet);
    }
    if ((dirtyFlags & 0x140L) != 0) {

      this.retryLayout.setOnClickListener(viewModelOnRetryAndroidViewViewOnClickListenerValue);
      // A null colour array leaves the current colour scheme unchanged instead of passing null on.
      if (viewModelGetRefreshColors != null) {
        this.refreshLayout.setColorSchemeResources(viewModelGetRefreshColors);
      }
      // This may be null, which removes any earlier refresh listener.
      this.refreshLayout.setOnRefreshListener(viewModelCreateRefreshListener);
    }
    if ((dirtyFlags & 0x142L) != 0) {

      // retryLayout's visibility follows messageVisibility (slot 1, bit 0x2).
      this.retryLayout.setVisibility(viewModelMessageVisibilityGet);
    }
    if ((dirtyFlags & 0x160L) != 0) {

      // refreshLayout's visibility follows listVisibility (slot 5, bit 0x20).
      this.refreshLayout.setVisibility(viewModelListVisibilityGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      this.refreshLayout.setRefreshing(viewModelGetLoading);
    }
  }
  // Listener Stub Implementations
  public static class RetryClickListener implements View.OnClickListener{
    /**
     * The view model that onClick forwards to. It is replaced each time executeBindings reads a
     * non-null model.
     */
    public BalanceHistoryViewModel value;
    /**
     * Returns itself for a non-null model and null otherwise, so the result can go straight to
     * setOnClickListener and a null model installs no listener.
     */
    public RetryClickListener setValue(app.balance.history.BalanceHistoryViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the view model's onRetry.
      this.value.onRetry(arg0); 
    }
  }
}
