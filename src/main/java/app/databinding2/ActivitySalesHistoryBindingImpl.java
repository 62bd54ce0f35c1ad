/*
 * Two-way binds a DateSearchViewModel to two date inputs and a search button. The start and end
 * date ObservableFields fill the inputs, and two InverseBindingListeners copy typed text back into
 * those fields. The view model itself is observed in slot 1, so its own notifications also cause
 * rebinds. Callbacks set bits 0x1 (end date field), 0x2 (view model), 0x4 (start date field) and
 * 0x8 (invalidate-all), and executeBindings consumes them. executeBindings also attaches two
 * reusable click listeners that forward to the current view model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.customer.ui.DateSearchViewModel;

import com.google.android.material.textfield.TextInputEditText;

public class ActivitySalesHistoryBindingImpl extends LoginFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public ViewClickListener viewClickListener;
    public SearchClickListener searchClickListener;
    /**
     * Runs from the text watcher on endDateInput: reads the input's text and stores it in
     * getEndDate(). With no view model or no field the edit is dropped. Storing it fires slot 0's
     * callback, which sets 0x1 and rebinds the same text.
     */
    public InverseBindingListener keywordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEndDate().get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(endDateInput);
            DateSearchViewModel viewModel = ActivitySalesHistoryBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelEndDate = viewModel.getEndDate();
                if (viewModelEndDate != null) {
                    viewModelEndDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same path for startDateInput and getStartDate(); the stored value returns through slot 2 and
     * bit 0x4.
     */
    public InverseBindingListener secondaryAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getStartDate().get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(startDateInput);
            DateSearchViewModel viewModel = ActivitySalesHistoryBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelStartDate = viewModel.getStartDate();
                if (viewModelStartDate != null) {
                    viewModelStartDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts at -1 so hasPendingBindings is true before the constructor's invalidateAll sets 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout formLayout;

    public ActivitySalesHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySalesHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the end date field, 1 the view model, 2 the start date
        // field.
        super(bindingComponent, root, 3
        , (TextInputEditText) bindings[2]
        , (AppCompatButton) bindings[3]
        , (TextInputEditText) bindings[1]
        );
        // The two inputs keep a string tag, while the other views have theirs cleared.
        this.endDateInput.setTag("2");
        this.formLayout = (LinearLayout) bindings[0];
        this.formLayout.setTag(null);
        this.searchButton.setTag(null);
        this.startDateInput.setTag("1");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((DateSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DateSearchViewModel ViewModel) {
        // Registers the model as an observable in slot 1 before storing it, so its notifications
        // arrive as localFieldId 1 and set 0x2; a null model unregisters the slot.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((DateSearchViewModel) object, fieldId);
            case 2 :
                return onSecondaryChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on fieldId 0 and returns true so the base class requests a rebind.
     */
    public final boolean onKeywordChanged(ObservableField<String> ViewModelendDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(DateSearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryChanged(ObservableField<String> ViewModelstartDate, int fieldId) {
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
        String viewModelEndDateGet = null;
        DateSearchViewModel viewModel = this.viewModel;
        SearchClickListener viewModel2 = null;
        String viewModelStartDateGet = null;
        ViewClickListener viewModel3 = null;
        ObservableField<String> viewModelEndDate = null;
        ObservableField<String> viewModelStartDate = null;
        // Mask 0xa means model or all, 0xb adds the end date bit, and 0xe adds the start date bit.
        // Example: typing in startDateInput sets 0x4, and 0x4 & 0xe is nonzero, so only the start
        // text is re-read and written. The click listeners and the end date are left as they are.
        if ((dirtyFlags & 0xf) != 0) {
            // Listeners are kept across passes and only retargeted. With a null model this block
            // is skipped and the locals stay null, so the 0xa block below clears the click
            // listeners on all three views.
            if ((dirtyFlags & 0xa) != 0 && viewModel != null) {
                    // listeners are created once and rebound to the current view model
                    if (viewClickListener == null) {
                        viewClickListener = new ViewClickListener();
                    }
                    viewModel3 = viewClickListener.setViewModel(viewModel);
                    if (searchClickListener == null) {
                        searchClickListener = new SearchClickListener();
                    }
                    viewModel2 = searchClickListener.setViewModel(viewModel);
            }
            // Re-registering slot 0 on each pass follows the model if it returns a different field
            // object; a null field leaves the text null.
            if ((dirtyFlags & 0xb) != 0) {
                    // read viewModel.getEndDate()
                    viewModelEndDate = viewModel != null ? viewModel.getEndDate() : null;
                    updateRegistration(0, viewModelEndDate);

                    if(viewModelEndDate != null) {
                        // read viewModel.getEndDate().get()
                        viewModelEndDateGet = viewModelEndDate.get();
                    }
            }
            if ((dirtyFlags & 0xe) != 0) {
                    // read viewModel.getStartDate()
                    viewModelStartDate = viewModel != null ? viewModel.getStartDate() : null;
                    updateRegistration(2, viewModelStartDate);

                    if(viewModelStartDate != null) {
                        // read viewModel.getStartDate().get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
            }
        }
        if ((dirtyFlags & 0xa) != 0) {

            this.endDateInput.setOnClickListener(viewModel3);
            this.searchButton.setOnClickListener(viewModel2);
            this.startDateInput.setOnClickListener(viewModel3);
        }
        if ((dirtyFlags & 0xb) != 0) {

            TextViewBindingAdapter.setText(this.endDateInput, viewModelEndDateGet);
        }
        // Text watchers are installed only when invalidateAll has run, as the constructor does.
        // The inverse listeners are fields, so the same instances serve every later edit.
        if ((dirtyFlags & 0x8) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.endDateInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keywordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.startDateInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondaryAttrChanged);
        }
        if ((dirtyFlags & 0xe) != 0) {

            // TextViewBindingAdapter.setText leaves the text alone when it already matches, so the
            // echo of a typed value does not rewrite the input.
            TextViewBindingAdapter.setText(this.startDateInput, viewModelStartDateGet);
        }
    }
    /**
     * Routes a click to onSearch on whichever model setViewModel last stored. setViewModel returns
     * null for a null model, so the caller can pass the result straight to setOnClickListener and
     * detach the click.
     */
    public static class SearchClickListener implements View.OnClickListener{
        public DateSearchViewModel viewModel;
        public SearchClickListener setViewModel(DateSearchViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onSearch(arg0);
        }
    }
    /**
     * One instance is shared by both date inputs. Each click hands the tapped view to
     * showDatePicker, so the model receives which input was used.
     */
    public static class ViewClickListener implements View.OnClickListener{
        public DateSearchViewModel viewModel;
        public ViewClickListener setViewModel(DateSearchViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.showDatePicker(arg0);
        }
    }
}
