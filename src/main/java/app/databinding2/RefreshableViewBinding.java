/*
 * Binds a web-content layout one way to a GamificationViewModel. Two Integer ObservableFields set
 * the visibility of the error container (mboundView1) and of the WebView, and the view model's
 * onRefresh becomes the title text's click handler. onFieldChange maps slots 0, 1 and 2 to dirty
 * bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x8. executeBindings snapshots and clears the
 * bits, then touches only the views whose mask overlaps the snapshot.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallarel.android.R;

public class RefreshableViewBinding extends WebContentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // shadow_view is located by id into slot 4 of the five-slot array. Slots 2, 4 and 3 then go to
    // the superclass as title text, shadow view and WebView.
    sViewsWithIds.put(R.id.shadow_view, 4);
  }

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  /**
   * Reused across passes; withViewModel repoints it at the current view model.
   */
  public app.databinding2.RefreshableViewBinding.RefreshClickListener mWebViewModelOnRefreshAndroidViewViewOnClickListener;

  // dirty flag
  public long mDirtyFlags = -1L;

  public RefreshableViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public RefreshableViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are 3 local observable slots: error visibility, web-view visibility and the view model
    // itself.
    super(bindingComponent, root, 3
        , (TextView) bindings[2]
        , (android.view.View) bindings[4]
        , (android.webkit.WebView) bindings[3]
        );
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.contentWeb.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a full pass recomputes both
            // visibilities and the click listener.
            mDirtyFlags = 0x8L;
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
    if (27 == variableId) {
      setWebViewModel((app.gamification.GamificationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWebViewModel(@Nullable app.gamification.GamificationViewModel WebViewModel) {
    // The view model uses slot 2. Bit 0x4 is in all three masks, so a new view model refreshes
    // every bound view.
    updateRegistration(2, WebViewModel);
    this.mWebViewModel = WebViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is errorVisibility and slot 1 is webViewVisibility, as registered in
        // executeBindings.
        return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onCounterChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onViewModelChanged((app.gamification.GamificationViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
    // Only a whole-field change (fieldId 0) marks the bit and requests a rebind; any other id
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCounterChanged(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onViewModelChanged(app.gamification.GamificationViewModel WebViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int errorVisibilityViewModelErrorVisibilityGet = 0;
    app.gamification.GamificationViewModel webViewModel = mWebViewModel;
    app.databinding2.RefreshableViewBinding.RefreshClickListener webViewModelOnRefreshAndroidViewViewOnClickListener = null;
    int webViewModelWebViewVisibilityGet = 0;
    androidx.databinding.ObservableField<java.lang.Integer> webViewModelErrorVisibility = null;
    androidx.databinding.ObservableField<java.lang.Integer> webViewModelWebViewVisibility = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x8 | 0x4 | 0x1, meaning a full invalidation, a new view model, or an
        // errorVisibility change. If only 0x2 is dirty, this block is skipped and the error
        // container keeps its visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            if (webViewModel != null) {
              // read webViewModel.errorVisibility
              webViewModelErrorVisibility = webViewModel.errorVisibility;
            }
            updateRegistration(0, webViewModelErrorVisibility);


            // read androidx.databinding.ViewDataBinding.safeUnbox(webViewModel.errorVisibility.get())
            errorVisibilityViewModelErrorVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(webViewModelErrorVisibility != null ? webViewModelErrorVisibility.get() : null);
        }
        // 0xe = 0x8 | 0x4 | 0x2, so the WebView's visibility is re-read on a full pass, a new view
        // model or a webViewVisibility change.
        if ((dirtyFlags & 0xeL) != 0) {

            if (webViewModel != null) {
              // read webViewModel.webViewVisibility
              webViewModelWebViewVisibility = webViewModel.webViewVisibility;
            }
            updateRegistration(1, webViewModelWebViewVisibility);


            // read androidx.databinding.ViewDataBinding.safeUnbox(webViewModel.webViewVisibility.get())
            webViewModelWebViewVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(webViewModelWebViewVisibility != null ? webViewModelWebViewVisibility.get() : null);
        }
        // With a null view model the local listener stays null, so the title text's click handler
        // is removed in the apply step.
        if ((dirtyFlags & 0xcL) != 0) {

            if (webViewModel != null) {
              // read webViewModel.onRefresh(view)
              if (mWebViewModelOnRefreshAndroidViewViewOnClickListener == null) {
                mWebViewModelOnRefreshAndroidViewViewOnClickListener = new RefreshClickListener();
              }
              webViewModelOnRefreshAndroidViewViewOnClickListener = mWebViewModelOnRefreshAndroidViewViewOnClickListener.withViewModel(webViewModel);
            }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.mboundView1.setVisibility(errorVisibilityViewModelErrorVisibilityGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      this.titleText.setOnClickListener(webViewModelOnRefreshAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      this.contentWeb.setVisibility(webViewModelWebViewVisibilityGet);
    }
  }
    // Listener Stub Implementations
        public static class RefreshClickListener implements android.view.View.OnClickListener {
        public app.gamification.GamificationViewModel value;
        public RefreshClickListener withViewModel(app.gamification.GamificationViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because withViewModel returns null instead of this for a
            // null model, and only that result is installed.
            this.value.onRefresh(arg0);
        }
    }
}
