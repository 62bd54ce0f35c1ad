/*
 * Binds a settings screen to a VerificationViewModel. Nine observables on the model (local field
 * ids 0 to 8, with the model itself at 9) each own one dirty bit and set one or more views. Five
 * plain getters supply the text, color, visibility and background of mboundView11 and the
 * visibility of mboundView12. executeBindings applies a value only when its own bit, the model bit
 * 0x200 or the full-rebind bit 0x400 is set, so a single observable's change touches only its
 * views. The getter values have no bit of their own and are read again only after the model is
 * replaced, sends a whole-model notification or the binding is invalidated.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

import app.adapter.BindingAdapters;
import app.account.verification.VerificationViewModel;

public class SettingsBinding extends SettingsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 30 are views located by id rather than by binding tag, and are passed to the
        // base-class constructor.
        sViewsWithIds.put(R.id.activity_settings, 13);
        sViewsWithIds.put(R.id.fullnameTextView, 14);
        sViewsWithIds.put(R.id.usernameTextView, 15);
        sViewsWithIds.put(R.id.phoneNumberTextView, 16);
        sViewsWithIds.put(R.id.referralBtn, 17);
        sViewsWithIds.put(R.id.referralCodeTextView, 18);
        sViewsWithIds.put(R.id.copyButton, 19);
        sViewsWithIds.put(R.id.menu_setting_rv, 20);
        sViewsWithIds.put(R.id.balanceMutationButton, 21);
        sViewsWithIds.put(R.id.editProfieButton, 22);
        sViewsWithIds.put(R.id.changePassword, 23);
        sViewsWithIds.put(R.id.setPin, 24);
        sViewsWithIds.put(R.id.update_app_btn, 25);
        sViewsWithIds.put(R.id.contact_cs_btn, 26);
        sViewsWithIds.put(R.id.terms_btn, 27);
        sViewsWithIds.put(R.id.privacy_btn, 28);
        sViewsWithIds.put(R.id.logoutButton, 29);
        sViewsWithIds.put(R.id.versionTextView, 30);
    }

    // One bit per observable of the view model; 0x400 requests a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Bound views without ids are known only by their bindings slot and are kept in these fields.
     */
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final TextView mboundView11;
    @NonNull
    public final ImageView mboundView12;
    @NonNull
    public final View mboundView2;
    @NonNull
    public final View mboundView4;
    @NonNull
    public final View mboundView6;
    @NonNull
    public final TextView mboundView8;
    @NonNull
    public final TextView mboundView9;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the bound views at 0 to 12 and the eighteen id-mapped views at 13 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 local field ids: 0 to 8 for the model's observables, 9 for the model itself.
        super(bindingComponent, root, 10
                , (LinearLayout) bindings[13]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[26]
                , (AppCompatButton) bindings[19]
                , (TextView) bindings[22]
                , (TextView) bindings[14]
                , (TextView) bindings[29]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[28]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[15]
                , (ImageView) bindings[1]
                , (TextView) bindings[30]
        );
        // Clearing tags removes the markers mapBindings read to find each bound view; id-mapped
        // views are left untouched.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pilotApplyButton.setTag(null);
        this.projectHistoryButton.setTag(null);
        this.pilotSettingButton.setTag(null);
        this.checkStatusButton.setTag(null);
        this.cashoutImageView.setTag(null);
        setRootTag(root);
        // Queues the first pass with 0x400, which reads every value and registers all observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 alone runs a full pass, because every mask in executeBindings includes it.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including 0x400 from the constructor before the first pass.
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
        // 27 is the only accepted variable id; any other returns false.
        if (27 == variableId) {
            setViewModel((VerificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerificationViewModel ViewModel) {
        // Moves the listener at local field 9 from the old model to the new one; null only removes
        // it.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every mask, so replacing the model refreshes every view and re-registers
            // all nine observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets dirty bit 1 << n: 0x1 for id 0 up to 0x200 for id 9.
        switch (localFieldId) {
            // Each cast matches the type registered under that id by executeBindings or
            // setViewModel.
            case 0 :
                return onChangeViewmodelHeaderVisibilty((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewmodelCashoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelHeaderBackgroundRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewmodelThrown((androidx.databinding.ObservableField<Object>) object, fieldId);
            case 4 :
                return onChangeViewmodelUpgradeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewmodelHeaderTextColorRes((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewmodelValueVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewmodelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelDividerVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModel((VerificationViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewmodelHeaderVisibilty(androidx.databinding.ObservableInt ViewmodelHeaderVisibilty, int fieldId) {
        // As in each handler below, only a whole-object notification (field id 0) sets the bit;
        // any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelCashoutVisibility(androidx.databinding.ObservableInt ViewmodelCashoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelHeaderBackgroundRes(androidx.databinding.ObservableInt ViewmodelHeaderBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelThrown(androidx.databinding.ObservableField<Object> ViewmodelThrown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelUpgradeVisibility(androidx.databinding.ObservableInt ViewmodelUpgradeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelHeaderTextColorRes(androidx.databinding.ObservableInt ViewmodelHeaderTextColorRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelValueVisibility(androidx.databinding.ObservableInt ViewmodelValueVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewmodelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDividerVisibility(androidx.databinding.ObservableInt ViewmodelDividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(VerificationViewModel ViewModel, int fieldId) {
        // A whole-model notification is, besides setViewModel and invalidateAll, the only route by
        // which the five plain getters read under mask 0x600 are read again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a change arriving while views are being
        // set leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerificationViewModel viewModel = mViewModel;
        Object viewmodelThrownGetValue = null;
        String viewmodelHeaderTextGetValue = null;
        int viewmodelUpgradeVisibilityGetValue = 0;
        int viewmodelHeaderTextColorResGetValue = 0;
        int viewmodelCashoutVisibilityGetValue = 0;
        Drawable viewmodelTitleBackground = null;
        int viewmodelDividerVisibilityGetValue = 0;
        int viewmodelHeaderVisibiltyGetValue = 0;
        int viewmodelValueVisibilityGetValue = 0;
        String viewmodelTitleText = null;
        int viewmodelTitleVisibility = 0;
        int viewmodelIconVisibility = 0;
        int viewmodelTitleTextColor = 0;
        Drawable mboundView9HeaderBackground = null;

        // 0x7ff covers all eleven bits, so any pending bit enters this block.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 pairs the apply-visibility bit 0x1 with 0x200 and 0x400; each mask below pairs
            // its own bit the same way.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableInt viewmodelHeaderVisibilty = null;
                if (viewModel != null) {
                    viewmodelHeaderVisibilty = viewModel.getApplyVisibility();
                }
                updateRegistration(0, viewmodelHeaderVisibilty);
                if (viewmodelHeaderVisibilty != null) {
                    // A missing observable leaves 0, which is View.VISIBLE. Example: with no model
                    // set, mboundView6 and pilotApplyButton are both made visible.
                    viewmodelHeaderVisibiltyGetValue = viewmodelHeaderVisibilty.get();
                }
            }
            // Cashout visibility, local field 1 and bit 0x2, drives cashoutImageView only.
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableInt viewmodelCashoutVisibility = null;
                if (viewModel != null) {
                    viewmodelCashoutVisibility = viewModel.getCashoutVisibility();
                }
                updateRegistration(1, viewmodelCashoutVisibility);
                if (viewmodelCashoutVisibility != null) {
                    viewmodelCashoutVisibilityGetValue = viewmodelCashoutVisibility.get();
                }
            }
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                // Read only with a non-null model; otherwise the defaults stay (null text and
                // drawable, visibility 0, color 0) and are still applied below.
                viewmodelIconVisibility = viewModel.getHintVisibility();
                viewmodelTitleTextColor = viewModel.getStatusTextColor();
                viewmodelTitleText = viewModel.getUserStatus();
                viewmodelTitleVisibility = viewModel.getButtonStatus();
                viewmodelTitleBackground = viewModel.getStatusIcon();
            }
            // The background resource id is resolved against the root view's context.
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableInt viewmodelHeaderBackgroundRes = null;
                if (viewModel != null) {
                    viewmodelHeaderBackgroundRes = viewModel.getBackgroundRes();
                }
                // Registered even when null, so the listener on a previous model's observable is
                // released.
                updateRegistration(2, viewmodelHeaderBackgroundRes);
                int viewmodelHeaderBackgroundResGetValue = viewmodelHeaderBackgroundRes != null ? viewmodelHeaderBackgroundRes.get() : 0;
                // A nonzero resource id is resolved to a drawable on every pass that has 0x4, 0x200
                // or 0x400 set. An id of 0 leaves no background.
                mboundView9HeaderBackground = viewmodelHeaderBackgroundResGetValue != 0 ? ContextCompat.getDrawable(getRoot().getContext(), viewmodelHeaderBackgroundResGetValue) : null;
            }
            // Local field 3 holds an ObservableField<Object>, read through getTitleRes.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<Object> viewmodelThrown = null;
                if (viewModel != null) {
                    // The raw Object value, possibly null, goes to BindingAdapters.setErrorMessage
                    // unchanged.
                    viewmodelThrown = viewModel.getTitleRes();
                }
                updateRegistration(3, viewmodelThrown);
                if (viewmodelThrown != null) {
                    viewmodelThrownGetValue = viewmodelThrown.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableInt viewmodelUpgradeVisibility = null;
                if (viewModel != null) {
                    viewmodelUpgradeVisibility = viewModel.getUpgradeVisibility();
                }
                updateRegistration(4, viewmodelUpgradeVisibility);
                if (viewmodelUpgradeVisibility != null) {
                    viewmodelUpgradeVisibilityGetValue = viewmodelUpgradeVisibility.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableInt viewmodelHeaderTextColorRes = null;
                if (viewModel != null) {
                    viewmodelHeaderTextColorRes = viewModel.getTextColor();
                }
                updateRegistration(5, viewmodelHeaderTextColorRes);
                if (viewmodelHeaderTextColorRes != null) {
                    viewmodelHeaderTextColorResGetValue = viewmodelHeaderTextColorRes.get();
                }
            }
            // Local field 6 feeds mboundView9's visibility, separately from its text in local
            // field 7.
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableInt viewmodelValueVisibility = null;
                if (viewModel != null) {
                    viewmodelValueVisibility = viewModel.getCashoutPanelVisibility();
                }
                updateRegistration(6, viewmodelValueVisibility);
                if (viewmodelValueVisibility != null) {
                    viewmodelValueVisibilityGetValue = viewmodelValueVisibility.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> viewmodelHeaderText = null;
                if (viewModel != null) {
                    viewmodelHeaderText = viewModel.getStatusText();
                }
                updateRegistration(7, viewmodelHeaderText);
                if (viewmodelHeaderText != null) {
                    viewmodelHeaderTextGetValue = viewmodelHeaderText.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableInt viewmodelDividerVisibility = null;
                if (viewModel != null) {
                    viewmodelDividerVisibility = viewModel.getPilotVisibility();
                }
                updateRegistration(8, viewmodelDividerVisibility);
                if (viewmodelDividerVisibility != null) {
                    viewmodelDividerVisibilityGetValue = viewmodelDividerVisibility.get();
                }
            }
        }
        // Applied only when the model is replaced or the binding invalidated, never on a single
        // observable's change.
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewmodelTitleText);
            this.mboundView11.setVisibility(viewmodelTitleVisibility);
            // The getter's value is passed straight to setTextColor as a color int, so the
            // null-model default 0 gives a fully transparent color.
            this.mboundView11.setTextColor(viewmodelTitleTextColor);
            this.mboundView12.setVisibility(viewmodelIconVisibility);
            // setBackground exists from API level 16, so on older devices the background step is
            // skipped.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.mboundView11.setBackground(viewmodelTitleBackground);
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // One pilot-visibility value is given to all four views, so they are always shown or
            // hidden together.
            this.mboundView2.setVisibility(viewmodelDividerVisibilityGetValue);
            this.mboundView4.setVisibility(viewmodelDividerVisibilityGetValue);
            this.projectHistoryButton.setVisibility(viewmodelDividerVisibilityGetValue);
            this.pilotSettingButton.setVisibility(viewmodelDividerVisibilityGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // mboundView6 and pilotApplyButton share the apply-visibility value.
            this.mboundView6.setVisibility(viewmodelHeaderVisibiltyGetValue);
            this.pilotApplyButton.setVisibility(viewmodelHeaderVisibiltyGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Runs only with bit 0x8, 0x200 or 0x400 set.
            BindingAdapters.setErrorMessage(this.mboundView8, viewmodelThrownGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // mboundView9 takes four values from four observables: text 0x80, visibility 0x40,
            // background 0x4, text color 0x20. Example: a status-text change sets only 0x80, so
            // the next pass calls setText alone and leaves the background drawable as it was.
            TextViewBindingAdapter.setText(this.mboundView9, viewmodelHeaderTextGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView9.setVisibility(viewmodelValueVisibilityGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            // A null drawable, from resource id 0 or a missing observable, clears the background.
            this.mboundView9.setBackground(mboundView9HeaderBackground);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The observable's int goes straight to setTextColor; with no observable it is 0.
            this.mboundView9.setTextColor(viewmodelHeaderTextColorResGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // With no model this is 0, making checkStatusButton visible.
            this.checkStatusButton.setVisibility(viewmodelUpgradeVisibilityGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // cashoutImageView follows the cashout-visibility observable alone, through bit 0x2
            // together with 0x200 and 0x400.
            this.cashoutImageView.setVisibility(viewmodelCashoutVisibilityGetValue);
        }
    }
}
