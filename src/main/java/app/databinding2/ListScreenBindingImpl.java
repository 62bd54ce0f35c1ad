/*
 * Binds a history screen model to a list screen. It sets the visibility of the content area,
 * loading indicator, retry button and refresh layout, plus the empty-state message and refreshing
 * state. It also wires the retry, search and pull-to-refresh listeners. Four ObservableInt
 * visibilities, the model itself and an ObservableField message are registered under local ids 0
 * to 5, and each change sets its own dirty bit. executeBindings takes a snapshot of those bits,
 * rereads only the values whose masks match, then writes the matching views. Two listener stubs
 * are created once and re-pointed at whichever model is current.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ListScreenBindingImpl extends RefreshableFormBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * One view is looked up by id rather than by binding tag and placed in slot 7, which the
     * constructor passes up as the RecyclerView; no model value is bound to it.
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(2131362462, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    // variables
    @Nullable
    public RetryClickListener retryButtonAndroidViewViewOnClickListener;
    /**
     * Reused editor-action stub for the search input, created lazily in executeBindings.
     */
    public app.databinding2.ListScreenBindingImpl.EditorActionListener mPageModelOnSearchActionAndroi;

    /**
     * mapBindings fills slots 0 to 7.
     */
    public ListScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    /**
     * Slot 0 is the container held here and slots 1 to 7 go to the superclass. The 6 passed up
     * matches the six local observable ids handled in onFieldChange.
     */
    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.loadingIndicator.setTag(null);
        this.retryButton.setTag(null);
        this.searchInput.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which every mask in executeBindings includes, so the next pass rereads
     * and writes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Only variable id 27 is accepted, cast to the history view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setPageModel((app.viewmodel.PpobHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model under local id 4 so its own notifications reach onViewModelChanged, then
     * stores it and sets bit 0x10. Every view mask includes 0x10, so this forces a full refresh
     * from the new model.
     */
    @Override
    public void setPageModel(@Nullable app.viewmodel.PpobHistoryViewModel PageModel) {
        updateRegistration(4, PageModel);
        this.pageModel = PageModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Dispatches by local id: 0 content, 1 retry, 2 progress and 3 empty visibility, 4 the model,
     * 5 the empty message. A handled field id sets one bit and returns true so a rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIntBit0Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onIntBit1Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onIntBit2Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onIntBit3Changed((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onViewModelChanged((app.viewmodel.PpobHistoryViewModel) object, fieldId);
            case 5 :
                return onTextFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The four ObservableInt handlers share one pattern. Only field id 0 is acted on, setting bits
     * 0x1, 0x2, 0x4 and 0x8 for content, retry, progress and empty visibility in turn.
     */
    public final boolean onIntBit0Changed(androidx.databinding.ObservableInt mPageModelContentVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIntBit1Changed(androidx.databinding.ObservableInt mPageModelRetryVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIntBit2Changed(androidx.databinding.ObservableInt mPageModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIntBit3Changed(androidx.databinding.ObservableInt mPageModelEmptyVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model as changed (0x10). Field id 23 sets only 0x40, which
     * executeBindings uses just to reread isLoading. For example, a field id 23 notification
     * leaves the flags at 0x40, so only the two 0xd0 branches run and refreshLayout.setRefreshing
     * is called.
     */
    public final boolean onViewModelChanged(app.viewmodel.PpobHistoryViewModel typedObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Empty message changes set 0x20, which the 0xb0 mask for emptyText matches.
     */
    public final boolean onTextFieldChanged(androidx.databinding.ObservableField<java.lang.String> mPageModelEmptyMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit map: 0x1 to 0x8 are the four visibilities, 0x10 the model, 0x20 the empty message, 0x40
     * the loading property and 0x80 full invalidation. Each mask is one value bit plus 0x10 and
     * 0x80; for example, 0x92 is for the retry button.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unread ints stay 0 and unread objects stay null. These defaults are written only to
        // views whose masks matched, so other views keep their current state.
        int pageModelContentVisibilityGet = 0;
        int pageModelRetryVisibilityGet = 0;
        int pageModelProgressVisibilityGet = 0;
        int pageModelEmptyVisibilityGet = 0;
        androidx.databinding.ObservableInt pageModelContentVisibility = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener pageModelOnRefreshListener = null;
        boolean pageModelIsLoading = false;
        RetryClickListener androidViewViewOnClickListenerNewAppViewmodelRetryClickListenerInt = null;
        EditorActionListener pageModelOnSearchActionListener = null;
        app.viewmodel.PpobHistoryViewModel pageModel = this.pageModel;
        int[] pageModelRefreshColors = null;
        androidx.databinding.ObservableField<java.lang.String> pageModelEmptyMessage = null;
        androidx.databinding.ObservableInt pageModelRetryVisibility = null;
        androidx.databinding.ObservableInt pageModelProgressVisibility = null;
        androidx.databinding.ObservableInt pageModelEmptyVisibility = null;
        java.lang.String pageModelEmptyMessageGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    if (pageModel != null) {
                        // read pageModel.contentVisibility
                        pageModelContentVisibility = pageModel.contentVisibility;
                    }
                    updateRegistration(0, pageModelContentVisibility);


                    if (pageModelContentVisibility != null) {
                        // read pageModel.contentVisibility.get()
                        pageModelContentVisibilityGet = pageModelContentVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (pageModel != null) {
                        // read pageModel.retryVisibility
                        pageModelRetryVisibility = pageModel.retryVisibility;
                    }
                    updateRegistration(1, pageModelRetryVisibility);


                    if (pageModelRetryVisibility != null) {
                        // read pageModel.retryVisibility.get()
                        pageModelRetryVisibilityGet = pageModelRetryVisibility.get();
                    }
            }
            // Unlike the other branches, this one also requires a non-null model. With no model
            // the listeners stay null and are cleared from the views below, while the refresh
            // colours are left as they were.
            if ((dirtyFlags & 0x90L) != 0 && pageModel != null) {

                    // read pageModel::getOnRefreshListener
                    pageModelOnRefreshListener = pageModel.getOnRefreshListener();

                    // read pageModel::getRefreshColors
                    pageModelRefreshColors = pageModel.getRefreshColors();


                    // listener stubs are created once and re-pointed at the current model
                    androidViewViewOnClickListenerNewAppViewmodelRetryClickListenerInt = (((retryButtonAndroidViewViewOnClickListener == null) ? (retryButtonAndroidViewViewOnClickListener = new RetryClickListener()) : retryButtonAndroidViewViewOnClickListener).setValue(pageModel));


                    pageModelOnSearchActionListener = (((mPageModelOnSearchActionAndroi == null) ? (mPageModelOnSearchActionAndroi = new EditorActionListener()) : mPageModelOnSearchActionAndroi).setValue(pageModel));
            }
            if ((dirtyFlags & 0x94L) != 0) {

                    if (pageModel != null) {
                        // read pageModel.progressVisibility
                        pageModelProgressVisibility = pageModel.progressVisibility;
                    }
                    updateRegistration(2, pageModelProgressVisibility);


                    if (pageModelProgressVisibility != null) {
                        // read pageModel.progressVisibility.get()
                        pageModelProgressVisibilityGet = pageModelProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (pageModel != null) {
                        // read pageModel.emptyVisibility
                        pageModelEmptyVisibility = pageModel.emptyVisibility;
                    }
                    updateRegistration(3, pageModelEmptyVisibility);


                    if (pageModelEmptyVisibility != null) {
                        // read pageModel.emptyVisibility.get()
                        pageModelEmptyVisibilityGet = pageModelEmptyVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (pageModel != null) {
                        // read pageModel.emptyMessage
                        pageModelEmptyMessage = pageModel.emptyMessage;
                    }
                    updateRegistration(5, pageModelEmptyMessage);


                    if (pageModelEmptyMessage != null) {
                        // read pageModel.emptyMessage.get()
                        pageModelEmptyMessageGet = pageModelEmptyMessage.get();
                    }
            }
            // isLoading is a plain getter, so it is reread only on a model change, a field id 23
            // notification or full invalidation.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (pageModel != null) {
                        // read pageModel.loading
                        pageModelIsLoading = pageModel.isLoading();
                    }
            }
        }
        // A null model or visibility field leaves the value at 0, which View treats as VISIBLE.
        if ((dirtyFlags & 0x91L) != 0) {

            this.rootLayout.setVisibility(pageModelContentVisibilityGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, pageModelEmptyMessageGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.loadingIndicator.setVisibility(pageModelProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.retryButton.setOnClickListener(androidViewViewOnClickListenerNewAppViewmodelRetryClickListenerInt);
            this.searchInput.setOnEditorActionListener(pageModelOnSearchActionListener);
            // setColorSchemeResources expects colour resource ids; it is skipped for a null array,
            // so earlier colours stay in place.
            if (pageModelRefreshColors != null) {
                this.refreshLayout.setColorSchemeResources(pageModelRefreshColors);
            }
            // Unlike the colours, a null refresh listener is passed through and removes the
            // previous one.
            this.refreshLayout.setOnRefreshListener(pageModelOnRefreshListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.retryButton.setVisibility(pageModelRetryVisibilityGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.refreshLayout.setVisibility(pageModelEmptyVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.refreshLayout.setRefreshing(pageModelIsLoading);
        }
    }
    // Listener Stub Implementations
    public static class RetryClickListener implements android.view.View.OnClickListener{
        /**
         * Current model for retry clicks. onClick assumes it is non-null, which setValue ensures
         * by returning null for a null model, so no listener is installed.
         */
        public app.viewmodel.PpobHistoryViewModel value;
        public RetryClickListener setValue(app.viewmodel.PpobHistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetry(arg0);
        }
    }
    /**
     * Forwards editor actions from the search input to the model and returns its boolean as-is; in
     * Android's contract, true means the action was consumed.
     */
    public static class EditorActionListener implements android.widget.TextView.OnEditorActionListener{
        public app.viewmodel.PpobHistoryViewModel value;
        public EditorActionListener setValue(app.viewmodel.PpobHistoryViewModel value) {
            this.value = value;
            // Returns null for a null model so the search input gets no listener.
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1,android.view.KeyEvent arg2) {
            boolean onSearchActionResult = value.onSearchAction(arg0, arg1, arg2);
            return onSearchActionResult;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
