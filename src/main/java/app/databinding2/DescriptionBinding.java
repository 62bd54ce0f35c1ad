/*
 * Shows an InvitePresenter's referralDesc, an ObservableField holding HTML markup, as styled text
 * in htmlText and attaches a share click handler to actionButton. Two observable slots are
 * tracked: slot 0 is the referralDesc field and slot 1 the presenter, with dirty bits 0x1 and 0x2,
 * while invalidateAll sets 0x4. executeBindings rereads the text on any bit but rebinds the click
 * listener only when the presenter bit or the invalidate bit is set.
 */
package app.databinding2;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.invite.InvitePresenter;

import com.dallarel.android.R;

public class DescriptionBinding extends ScrollBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The only id-only view, placed in slot 3 and passed to the superclass as a ScrollView.
        sViewsWithIds.put(R.id.main_page, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView htmlText;
    @NonNull
    public final TextView actionButton;
    // variables
    public DescriptionClickListener clickListener;

    @Override
    public void setViewModel(@Nullable InvitePresenter ViewModel) {
        // Slot 1 watches the presenter itself; slot 0 is reserved for its referralDesc field,
        // which is registered during executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public DescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, ids 0 and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ScrollView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.htmlText = (TextView) bindings[1];
        this.htmlText.setTag(null);
        this.actionButton = (TextView) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; it falls inside both the 0x7 text mask and the 0x6
                // listener mask, so a full invalidate refreshes both.
                mDirtyFlags = 0x4L;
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
            setViewModel((InvitePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because this class registers slot 0 only with
                // viewModel.referralDesc, in executeBindings.
                return onDescriptionChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((InvitePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 when the description value changes under field id 0; that bit alone refreshes
     * the text but not the listener.
     */
    public final boolean onDescriptionChanged(ObservableField<String> ViewModelReferralDesc, int fieldId) {
        if (fieldId == 0) {
             synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 marks a presenter-level change; it passes both masks in executeBindings.
     */
    public final boolean onViewModelChanged(InvitePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
             synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        String viewModelReferralDescGet = null;
        ObservableField<String> viewModelReferralDesc = null;
        Spanned voidViewModelReferralDescAndroidTextHtmlFromHtmlViewModelReferralDescGet = null;
        InvitePresenter viewModel = mViewModel;
        DescriptionClickListener ViewModelOnShareClick = null;

        // Any of the three bits rereads the description, since a new presenter or a full
        // invalidate may bring a different field or value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.referralDesc
                    viewModelReferralDesc = viewModel.referralDesc;
                }
                // Moves the slot 0 callback to the current referralDesc field, or drops it when
                // there is no presenter or field, so later set() calls on this field reach
                // onDescriptionChanged.
                updateRegistration(0, viewModelReferralDesc);

                if (viewModelReferralDesc != null) {
                    // read viewModel.referralDesc.get()
                    viewModelReferralDescGet = viewModelReferralDesc.get();
                }

                // Html.fromHtml is skipped for a null value, which stays null and clears htmlText.
                if (viewModelReferralDescGet != null) {
                    voidViewModelReferralDescAndroidTextHtmlFromHtmlViewModelReferralDescGet = Html.fromHtml(viewModelReferralDescGet);
                }

                // Example: a description-only change gives flags 0x1, and 0x1 & 0x6 = 0, so the
                // cached listener is neither touched nor reassigned.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // the click listener instance is cached and rebound to the current view model
                    ViewModelOnShareClick = clickListener;
                    if (ViewModelOnShareClick == null) {
                        ViewModelOnShareClick = new DescriptionClickListener();
                        clickListener = ViewModelOnShareClick;
                    }
                    ViewModelOnShareClick = ViewModelOnShareClick.bind(viewModel);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.htmlText, voidViewModelReferralDescAndroidTextHtmlFromHtmlViewModelReferralDescGet);
        }
        // With no presenter ViewModelOnShareClick stays null, which removes any earlier handler
        // from actionButton.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(ViewModelOnShareClick);
        }
    }

    // Listener Stub Implementations
    public static class DescriptionClickListener implements View.OnClickListener{
        public InvitePresenter value;
        public DescriptionClickListener bind(InvitePresenter value) {
            this.value = value;
            // Null in, null out, so actionButton has a listener only while a presenter is bound.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's onShareClick.
            this.value.onShareClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
