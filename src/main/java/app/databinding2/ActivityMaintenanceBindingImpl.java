/*
 * Keeps a scroll view's two text views in step with the title and body ObservableFields of a
 * NotificationDetailPresenter. Observed objects report changes through onFieldChange, which sets a
 * bit in mDirtyFlags, and setViewModel and invalidateAll also set bits and request a rebind.
 * executeBindings then takes and clears the bits under the instance lock and rereads only the
 * fields whose bits are set. It also re-registers each field under its slot so that later changes
 * keep arriving. Slots 0, 1 and 2 hold the presenter, its title field and its body field.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMaintenanceBindingImpl extends SimpleItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects just the three
     * tagged views at indices 0 to 2.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityMaintenanceBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final android.view.View root) {
        // The 3 is the size of the bindings array, one entry per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityMaintenanceBindingImpl(
            @Nullable final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final android.view.View root,
            @NonNull final Object[] bindings) {
        // The 3 passed here is the number of observed slots, and it matches cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that data binding used to find this view while mapping the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings fills both text views even before a view
        // model has been set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed, because bit 0x8 alone lies in both the
                // 0xb and the 0xd masks, so every text view is reread anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit has not yet been consumed by executeBindings.
     */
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration, and an unknown
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.notification.detail.NotificationDetailPresenter) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValueField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the presenter dirty; any other field id returns false and schedules
     * nothing.
     */
    public final boolean onChangeItem(app.notification.detail.NotificationDetailPresenter ViewModelhasPendingUpdates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the title block (mask 0xb), so a title change leaves the body text
     * untouched.
     */
    public final boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds only the body block (mask 0xd).
     */
    public final boolean onChangeValueField(androidx.databinding.ObservableField<java.lang.String> ViewModelValueField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any other id is not a variable of this layout and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 is the id of the viewModel variable
        if (27 == variableId) {
            setViewModel((app.notification.detail.NotificationDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.notification.detail.NotificationDetailPresenter ViewModel) {
        // Registering first moves the change listener from the old presenter to the new one, and
        // passing null simply drops it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 27 changed before the rebind is scheduled.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a change that arrives
        // mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelValueField = null;
        java.lang.String viewModelTitleFieldGet = null;
        java.lang.String viewModelValueFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        // The presenter is read once into a local, so the whole pass uses one presenter even if
        // setViewModel runs meanwhile.
        app.notification.detail.NotificationDetailPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, a title change sets 0x2; 0x2 & 0xb is nonzero but 0x2 & 0xd is 0, so
            // only mboundView1 is updated.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleField = viewModel.title;
                    }
                    // Slot 1 is re-registered on every run so that a replaced title field is
                    // observed and the old one is not. With a null presenter this unregisters the
                    // slot and the text becomes null.
                    updateRegistration(1, viewModelTitleField);


                    if (viewModelTitleField != null) {
                        // read viewModel.title.get()
                        viewModelTitleFieldGet = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelValueField = viewModel.body;
                    }
                    // Works the same as slot 1, but for the body field.
                    updateRegistration(2, viewModelValueField);


                    if (viewModelValueField != null) {
                        // read viewModel.body.get()
                        viewModelValueFieldGet = viewModelValueField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValueFieldGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.body
        flag 3 (0x8L): null
    flag mapping end*/
}
