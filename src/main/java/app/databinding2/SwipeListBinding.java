/*
 * Binds an order list screen to an OrderListViewModel. Four visibility observables, an empty
 * message and the model itself each feed a bit of mDirtyFlags, and executeBindings updates only
 * the views whose bits are set. The model also supplies the retry click, the editor action, the
 * swipe-refresh listener and refresh colours, which are attached only when the model or a full
 * invalidation is dirty. A model notification with field id 23 rereads the refreshing state alone.
 * Until setViewModel, or setVariable with id 27, installs a model, the views get the defaults 0,
 * null and false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;

import app.viewmodel.OrderListViewModel;

public class SwipeListBinding extends FragmentListOrderEcommerceBinding {

    @Nullable
    public static final IncludedLayouts sIncludes =
        null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // recyclerView has an id but no expression, so it takes slot 7 after the bound views 0 to
        // 6.
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // listeners
    public SwipeListBinding.EditorActionListener editorActionListener;
    /**
     * Created and reused like editorActionListener, rebound on each pass that dirties the model or
     * the whole binding.
     */
    public SwipeListBinding.RetryClickListener retryListener;
    /**
     * Bit map: 0x1 empty visibility, 0x2 error visibility, 0x4 loading visibility, 0x8 content
     * visibility, 0x10 the model, 0x20 empty message, 0x40 model field 23, 0x80 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable OrderListViewModel Item) {
        // Local id 4 subscribes to the model, so both whole-object changes and field 23 reach
        // onChangeViewModel.
        updateRegistration(4, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 to 3 are visibility
        // observables, 4 is the model and 5 the empty message.
        switch (localFieldId) {
            case 0:
                return onChangeRefreshVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeErrorVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeListVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeLoadingVisibility((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModel((OrderListViewModel) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 0 is registered in executeBindings for item.emptyVisibility, and this handler
     * marks its bit 0x1.
     */
    public final boolean onChangeRefreshVisibility(ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other observable handlers, this one marks its bit only for fieldId 0. Other ids
     * leave the flags alone and return false.
     */
    public final boolean onChangeErrorVisibility(ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeListVisibility(ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoadingVisibility(ObservableInt ViewModelErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(OrderListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public SwipeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable ids. Slots 1 to 7 go to the superclass views,
        // and slot 0 is this class's own root layout.
        super(bindingComponent, root, 6
            , (RelativeLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[7], (ProgressBar) bindings[5], (AppCompatButton) bindings[3], (EditText) bindings[4], (SwipeRefreshLayout) bindings[6]
        );
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.editText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask in executeBindings, so a full invalidation redraws all views
            // and reattaches the listeners.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 27 is accepted, and it is routed to setViewModel.
        if (27 == variableId) {
            setViewModel((OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so bits set while views update are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListViewModel item = this.item;
        // read item.emptyVisibility.get()
        int itemHeaderVisibilityGet = 0;
        RetryClickListener itemRetryClickListener = null;
        SwipeRefreshLayout.OnRefreshListener itemRefreshListener = null;
        EditorActionListener itemEditorActionListener = null;
        // read item.loadingVisibility.get()
        int itemProgressVisibilityGet = 0;
        // read item.contentVisibility.get()
        int itemContentVisibilityGet = 0;
        // read item.isProcessing()
        boolean itemRefreshing = false;
        // read item.errorVisibility.get()
        int itemErrorVisibilityGet = 0;
        // read item.emptyMessage.get()
        String itemTitleGet = null;
        // read item.getRefreshColors()
        int[] itemColors = null;

        // For example, dirtyFlags 0x2 from an error-visibility change enters only the 0x92 branch,
        // so only actionButton's visibility is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                // read item.emptyVisibility
                ObservableInt itemHeaderVisibility = ((item != null) ? item.emptyVisibility : null);
                updateRegistration(0, itemHeaderVisibility);

                itemHeaderVisibilityGet = ((itemHeaderVisibility != null) ? itemHeaderVisibility.get() : 0);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                // read item.errorVisibility
                ObservableInt itemErrorVisibility = ((item != null) ? item.errorVisibility : null);
                updateRegistration(1, itemErrorVisibility);

                itemErrorVisibilityGet = ((itemErrorVisibility != null) ? itemErrorVisibility.get() : 0);
            }
            // Listeners and colours are taken only when the model or a full invalidation is dirty
            // and a model exists. Otherwise they stay null, and the setters below detach the old
            // listeners.
            if ((dirtyFlags & 0x90L) != 0 && item != null) {
                // read item.getRefreshListener()
                itemRefreshListener = item.createRefreshListener();
                itemEditorActionListener = ((editorActionListener == null) ? (editorActionListener = new EditorActionListener()) : editorActionListener);
                itemEditorActionListener = itemEditorActionListener.bind(item);
                itemColors = item.getRefreshColors();
                itemRetryClickListener = ((retryListener == null) ? (retryListener = new RetryClickListener()) : retryListener);
                itemRetryClickListener = itemRetryClickListener.bind(item);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                // read item.loadingVisibility
                ObservableInt itemProgressVisibility = ((item != null) ? item.loadingVisibility : null);
                updateRegistration(2, itemProgressVisibility);

                itemProgressVisibilityGet = ((itemProgressVisibility != null) ? itemProgressVisibility.get() : 0);
            }
            if ((dirtyFlags & 0x98L) != 0) {
                // read item.contentVisibility
                ObservableInt itemContentVisibility = ((item != null) ? item.contentVisibility : null);
                updateRegistration(3, itemContentVisibility);

                itemContentVisibilityGet = ((itemContentVisibility != null) ? itemContentVisibility.get() : 0);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                // read item.emptyMessage
                ObservableField<String> itemTitle = ((item != null) ? item.emptyMessage : null);
                updateRegistration(5, itemTitle);

                itemTitleGet = (itemTitle != null) ? itemTitle.get() : null;
            }
            // isProcessing is a plain getter, not an observable. It is reread only through bit
            // 0x40 or the item and invalidation bits.
            if ((dirtyFlags & 0xd0L) != 0 && item != null) {
                itemRefreshing = item.isProcessing();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // emptyVisibility drives the superclass's root view, while errorVisibility drives
            // actionButton and contentVisibility the refresh layout.
            this.root.setVisibility(itemHeaderVisibilityGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitleGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.progressBar.setVisibility(itemProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.actionButton.setOnClickListener(itemRetryClickListener);
            this.editText.setOnEditorActionListener(itemEditorActionListener);
            // Colours are applied only when the model returns some. A null array, including the
            // one left when there is no model, keeps the scheme the layout already had.
            if (itemColors != null) {
                this.refreshLayout.setColorSchemeResources(itemColors);
            }
            this.refreshLayout.setOnRefreshListener(itemRefreshListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.actionButton.setVisibility(itemErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            this.refreshLayout.setVisibility(itemContentVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Driven by isProcessing, and false when there is no model.
            this.refreshLayout.setRefreshing(itemRefreshing);
        }
    }

    /**
     * Forwards retry clicks to onRetry. bind returns null for a null model, and executeBindings
     * binds it only when a model is present, so onClick always sees the model it was bound with.
     */
    public static class RetryClickListener implements View.OnClickListener {
        public OrderListViewModel viewModel;

        public RetryClickListener bind(OrderListViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onRetry(view);
        }
    }

    /**
     * Passes editor actions to the model and returns its result, which under the
     * OnEditorActionListener contract tells the EditText whether the action was consumed.
     */
    public static class EditorActionListener implements TextView.OnEditorActionListener {
        public OrderListViewModel viewModel;

        public EditorActionListener bind(OrderListViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            return this.viewModel.onEditorAction(view, actionId, event);
        }
    }
}
