/*
 * Binds a NotificationListViewModel to a list screen with a swipe-to-refresh layout, a progress
 * bar, an empty-state text and a retry button. Four visibility observables and the empty message
 * from the view model each get a registration slot and a dirty bit, as does the view model itself.
 * A further bit is set when the view model reports field id 23, and bit 128 forces a full refresh.
 * executeBindings reads the view model only for the groups whose mask is hit, re-registers each
 * observable it reads, and then applies only those groups to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;

import app.viewmodel.NotificationListViewModel;

public class NotificationsFragmentBinding extends ListProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a view model and reused afterwards.
     */
    public RetryListener retryListener;
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout7;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    static {
        // The RecyclerView is located by its id rather than by a binding tag, and it goes to index
        // 6 of the bindings array.
        viewsWithIds.put(R.id.notification_rv, 6);
    }

    public NotificationsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: indices 0 to 5 are the tagged views, and index 6 is the RecyclerView
        // taken from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void setItem(@Nullable NotificationListViewModel item) {
        // The view model takes slot 4; executeBindings gives slots 0 to 3 and 5 to its observable
        // fields.
        this.updateRegistration(4, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number must equal the slot passed to updateRegistration for that observable,
        // or a change would set the wrong dirty bit.
        switch (localFieldId) {
            case 0:
                return this.onContentVisibilityChanged((ObservableInt) object, fieldId);
            case 1:
                return this.onRetryVisibilityChanged((ObservableInt) object, fieldId);
            case 2:
                return this.onProgressVisibilityChanged((ObservableInt) object, fieldId);
            case 3:
                return this.onRefreshVisibilityChanged((ObservableInt) object, fieldId);
            case 4:
                return this.onViewModelChanged((NotificationListViewModel) object, fieldId);
            case 5:
                return this.onTitleTextChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onContentVisibilityChanged(ObservableInt content, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onRetryVisibilityChanged(ObservableInt content, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onProgressVisibilityChanged(ObservableInt content, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onRefreshVisibilityChanged(ObservableInt content, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onViewModelChanged(NotificationListViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 16, which feeds every group. Field id 23 sets only bit 64, which is
        // read just by the refreshing state.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 23) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleTextChanged(ObservableField<String> content, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        int contentVisibility = 0;
        int retryVisibility = 0;
        String title = null;
        int progressVisibility = 0;
        RetryListener retryClickListener = null;
        int[] refreshColors = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        int refreshVisibility = 0;
        boolean refreshing = false;
        long dirtyFlags = 0L;
        // Copying and clearing under the lock keeps a change that arrives during this pass from
        // being lost; it sets a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationListViewModel item = this.item;
        // Each mask is 128 (full refresh) + 16 (view model) + the group's own bit; for example,
        // 145 = 128 + 16 + 1 for list visibility. If only the error visibility changes, dirtyFlags
        // is 2, so of all the masks only 146 matches and only the retry button's visibility is
        // reset.
        if ((255L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 145L) != 0L) {
                ObservableInt contentVisibilityField = null;
                if (item != null) {
                    contentVisibilityField = item.listVisibility;
                }
                // Re-registering moves slot 0 to the current view model's field, or drops it when
                // there is no item; a missing field gives visibility 0.
                this.updateRegistration(0, contentVisibilityField);
                contentVisibility = contentVisibilityField != null ? contentVisibilityField.get() : 0;
            }
            // The refresh listener, colors and retry listener are not observed. They are refreshed
            // only for a new view model or a full refresh (144 = 128 + 16).
            if ((dirtyFlags & 144L) != 0L && item != null) {
                refreshListener = item.getRefreshListener();
                refreshColors = item.getRefreshColors();
                RetryListener listener = this.retryListener;
                if (listener == null) {
                    listener = new RetryListener();
                    this.retryListener = listener;
                }
                retryClickListener = listener.bindViewModel(item);
            }
            if ((dirtyFlags & 146L) != 0L) {
                ObservableInt retryVisibilityField = null;
                if (item != null) {
                    retryVisibilityField = item.errorVisibility;
                }
                this.updateRegistration(1, retryVisibilityField);
                retryVisibility = retryVisibilityField != null ? retryVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 148L) != 0L) {
                ObservableInt progressVisibilityField = null;
                if (item != null) {
                    progressVisibilityField = item.loadingVisibility;
                }
                this.updateRegistration(2, progressVisibilityField);
                progressVisibility = progressVisibilityField != null ? progressVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 152L) != 0L) {
                ObservableInt refreshVisibilityField = null;
                if (item != null) {
                    refreshVisibilityField = item.refreshVisibility;
                }
                this.updateRegistration(3, refreshVisibilityField);
                refreshVisibility = refreshVisibilityField != null ? refreshVisibilityField.get() : 0;
            }
            if ((dirtyFlags & 176L) != 0L) {
                ObservableField<String> titleField = null;
                if (item != null) {
                    titleField = item.emptyMessage;
                }
                this.updateRegistration(5, titleField);
                title = titleField != null ? titleField.get() : null;
            }
            // 208 = 128 + 64 + 16, so the refreshing state is also re-read whenever the view model
            // reports field id 23.
            if ((dirtyFlags & 208L) != 0L && item != null) {
                refreshing = item.isRefreshing();
            }
        }
        if ((dirtyFlags & 145L) != 0L) {
            this.rootLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 176L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 152L) != 0L) {
            this.refreshLayout.setVisibility(refreshVisibility);
        }
        if ((dirtyFlags & 144L) != 0L) {
            // A null color array leaves the layout's current colors in place, while a null refresh
            // or retry listener removes the previous one.
            if (refreshColors != null) {
                this.refreshLayout.setColorSchemeResources(refreshColors);
            }
            this.refreshLayout.setOnRefreshListener(refreshListener);
            this.actionButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 208L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 148L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 146L) != 0L) {
            this.actionButton.setVisibility(retryVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask of executeBindings, so each group is recomputed and
            // re-registered on the next pass.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            this.setItem((NotificationListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public NotificationsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots (0 to 5); the superclass takes the views at
        // indices 2, 3, 6, 5 and 4.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[6], (ProgressBar) bindings[5], (AppCompatButton) bindings[4]);
        // Clearing the tags that mapBindings used to find these views leaves the view tags free
        // once binding has taken over.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout7 = (FrameLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static class RetryListener implements View.OnClickListener {

        public NotificationListViewModel viewModel;

        public NotificationsFragmentBinding.RetryListener bindViewModel(NotificationListViewModel src) {
            this.viewModel = src;
            // A null view model gives null, so the retry button has no click handler while nothing
            // is bound.
            return src == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRetry(arg0);
        }
    }
}
