/*
 * Keeps a form layout in step with a view model that exposes observable strings, ints, a boolean
 * and a drawable, and writes user edits in ten text inputs back to it. Changes flow one way
 * through dirtyFlags: setIdCardViewModel or a change on a registered observable sets a bit,
 * requestRebind schedules executeBindings, and that method takes and clears the bits, re-reads
 * only the affected observables and pushes their values into the views. The other way, the ten
 * input...Listener objects and onItemClick read mIdCardViewModel at the moment they fire and write
 * to it or call it. dirtyFlags is the shared state between these paths, and every read or write of
 * it happens while holding the lock on this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dallarel.android.R;
import app.listener.ItemClickListener;

/**
 * Implements ItemClickCallback so this binding can be the callback of the ItemClickListener it
 * creates in its constructor; onItemClick near the end is that callback. The title and container
 * fields and the views passed to super are declared in IdCardFormBinding.
 */
public class MainFormIdCardBindingImpl extends IdCardFormBinding implements ItemClickListener.ItemClickCallback {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views that have no binding expression but are still exposed as fields: each resource id maps
     * to its slot in the bindings array, slots 18 to 24, above slots 0 to 17, which hold the bound
     * views.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.scrollContent, 18);
        SPARSE_VIEW_IDS.put(R.id.container, 19);
        SPARSE_VIEW_IDS.put(R.id.label_date_tv, 20);
        SPARSE_VIEW_IDS.put(R.id.layout_gender, 21);
        SPARSE_VIEW_IDS.put(R.id.radioGroup, 22);
        SPARSE_VIEW_IDS.put(R.id.radio_men, 23);
        SPARSE_VIEW_IDS.put(R.id.radio_women, 24);
    }

    /**
     * Pending-change bits: bits 0 to 19 follow the observable slot ids used in onFieldChange, and
     * bit 20 means rebind everything. It starts at -1 (every bit set) until the constructor's
     * invalidateAll replaces it with bit 20 alone.
     */
    public long dirtyFlags = -1;

    /**
     * Built once in the constructor and attached to title only when a pass carries the full-rebind
     * bit.
     */
    @Nullable
    public final View.OnClickListener clickListener;
    @NonNull
    public final TextView labelTitle;
    /**
     * inputFirst to inputTenth are two-way: executeBindings writes view model strings into them,
     * and the matching input...Listener writes edits back. Their order does not follow array
     * slots; for example, inputFirst comes from slot 10 and inputEighth from slot 6.
     */
    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final TextInputEditText inputSecond;
    @NonNull
    public final TextInputEditText inputThird;
    @NonNull
    public final TextInputEditText inputFourth;
    @NonNull
    public final TextInputEditText inputFifth;
    @NonNull
    public final TextInputEditText inputSixth;
    @NonNull
    public final TextInputEditText inputSeventh;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final FrameLayout photoFrame;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextInputEditText inputEighth;
    @NonNull
    public final TextInputEditText inputNinth;
    @NonNull
    public final TextInputEditText inputTenth;
    @NonNull
    public final LinearLayout warningLayout;

    /**
     * Used with a freshly inflated root: mapBindings walks the view tree and fills 25 slots, which
     * is the highest slot (24) plus one. Slots 0 to 17 hold views with bindings and slots 18 to 24
     * hold the ids listed in SPARSE_VIEW_IDS.
     */
    public MainFormIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, SPARSE_VIEW_IDS));
    }

    /**
     * Each slot is cast to the view type this class expects. If a layout puts a different view
     * type at a slot, construction fails here with ClassCastException.
     */
    public MainFormIdCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 20 passed up is the number of observable slots this class registers: ids 0 to 19, as
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 20
                , (TextView) bindings[17]
                , (CoordinatorLayout) bindings[0]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[21]
                , (ImageView) bindings[18]
                , (TextView) bindings[20]
                , (RadioGroup) bindings[22]
                , (RadioButton) bindings[23]
                , (RadioButton) bindings[24]);
        // Each bound view's tag is reset to null once the view is stored. The views reached only
        // through SPARSE_VIEW_IDS keep their tags.
        this.title.setTag(null);
        this.container.setTag(null);
        this.labelTitle = (TextView) bindings[1];
        this.labelTitle.setTag(null);
        this.inputFirst = (TextInputEditText) bindings[10];
        this.inputFirst.setTag(null);
        this.inputSecond = (TextInputEditText) bindings[11];
        this.inputSecond.setTag(null);
        this.inputThird = (TextInputEditText) bindings[12];
        this.inputThird.setTag(null);
        this.inputFourth = (TextInputEditText) bindings[13];
        this.inputFourth.setTag(null);
        this.inputFifth = (TextInputEditText) bindings[14];
        this.inputFifth.setTag(null);
        this.inputSixth = (TextInputEditText) bindings[15];
        this.inputSixth.setTag(null);
        this.inputSeventh = (TextInputEditText) bindings[16];
        this.inputSeventh.setTag(null);
        this.photoImage = (ImageView) bindings[2];
        this.photoImage.setTag(null);
        this.photoFrame = (FrameLayout) bindings[3];
        this.photoFrame.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[5];
        this.detailsLayout.setTag(null);
        this.inputEighth = (TextInputEditText) bindings[6];
        this.inputEighth.setTag(null);
        this.inputNinth = (TextInputEditText) bindings[7];
        this.inputNinth.setTag(null);
        this.inputTenth = (TextInputEditText) bindings[8];
        this.inputTenth.setTag(null);
        this.warningLayout = (LinearLayout) bindings[9];
        this.warningLayout.setTag(null);
        // Stores this binding on the root view, so it can later be found from the root.
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // Runs last so that every view field and clickListener are assigned before the first pass
        // can run. It also replaces the initial -1 in dirtyFlags with the full-rebind bit.
        invalidateAll();
    }

    /**
     * Sets only bit 20, not all bits. Every mask tested in executeBindings includes 0x100000, so
     * this one bit makes the next pass re-read all nineteen observables, and only this bit
     * attaches the click listener and text watchers. Assigning rather than or-ing drops narrower
     * pending bits, which bit 20 covers anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is pending, including the full-rebind bit set during construction. It
     * reads under the same lock the writers use, so it never sees a half-updated value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 27 is accepted, the same id setIdCardViewModel notifies. Any other id
     * returns false and changes nothing. A value of the wrong type under id 27 throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setIdCardViewModel((com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIdCardViewModel(@Nullable com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel IdCardViewModel) {
        // Listens on the new view model itself in slot 19 and drops the registration on the
        // previous one. A later whole-object change on it then sets bit 19 through
        // onChangeIdCardViewModel; passing null only removes the old registration.
        updateRegistration(19, IdCardViewModel);
        this.mIdCardViewModel = IdCardViewModel;
        synchronized (this) {
            // Bit 19 (0x80000) is part of every read mask in executeBindings (each is 0x18xxxx).
            // So the next pass re-fetches all nineteen observables from the new object and moves
            // their registrations to them.
            dirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 27 changed, before the views are actually
        // updated.
        notifyPropertyChanged(27);
        // Schedules a pass rather than running executeBindings now, so several setter calls in a
        // row are handled by one pass.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot it was
     * registered under, and it picks the handler that sets the matching bit. For example, a change
     * on the observable from getCity, registered in slot 6, reaches onChangeInputFifthText and
     * sets 0x40. A true result makes the binding request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInputNinthText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 1:
                return onChangeInputSixthText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 2:
                return onChangeInputSeventhText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 3:
                return onChangeTitleText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 4:
                return onChangeTitleEnabled((androidx.databinding.ObservableBoolean) object
                        , fieldId);
            case 5:
                return onChangePhotoImageVisibility((androidx.databinding.ObservableInt) object
                        , fieldId);
            case 6:
                return onChangeInputFifthText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 7:
                return onChangeWarningLayoutVisibility((androidx.databinding.ObservableInt) object
                        , fieldId);
            case 8:
                return onChangeInputTenthText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 9:
                return onChangeStatusTextColor((androidx.databinding.ObservableInt) object
                        , fieldId);
            case 10:
                return onChangeTitleBackgroundColor((androidx.databinding.ObservableInt) object
                        , fieldId);
            case 11:
                return onChangeInputThirdText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 12:
                return onChangePhotoFrameBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object
                        , fieldId);
            case 13:
                return onChangeInputSecondText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 14:
                return onChangeLabelTitleVisibility((androidx.databinding.ObservableInt) object
                        , fieldId);
            case 15:
                return onChangeInputEighthText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 16:
                return onChangeInputFirstText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 17:
                return onChangeInputFourthText((androidx.databinding.ObservableField<java.lang.String>) object
                        , fieldId);
            case 18:
                return onChangeDetailsLayoutVisibility((androidx.databinding.ObservableInt) object
                        , fieldId);
            case 19:
                return onChangeIdCardViewModel((com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel) object
                        , fieldId);
        }
        // A slot number outside 0 to 19 marks nothing and requests no rebind.
        return false;
    }

    /**
     * Slot 0, the observable from getFullName. fieldId 0 means the whole value changed, which is
     * how ObservableField and ObservableInt report set(). Only that case sets bit 0x1; other field
     * ids return false and leave the view as it is.
     */
    public final boolean onChangeInputNinthText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, getSubDistrict's observable, sets bit 0x2; in the next pass this refreshes
     * inputSixth only.
     */
    public final boolean onChangeInputSixthText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getVillage's observable, sets bit 0x4, which feeds inputSeventh.
     */
    public final boolean onChangeInputSeventhText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getButtonLabel's observable, sets bit 0x8, which becomes title's text.
     */
    public final boolean onChangeTitleText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the ObservableBoolean from getButtonEnabled; its bit 0x10 drives
     * title.setEnabled.
     */
    public final boolean onChangeTitleEnabled(androidx.databinding.ObservableBoolean ObservableBoolean
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, getAddressBadgeVisibility's ObservableInt, sets bit 0x20, which reaches photoImage's
     * visibility.
     */
    public final boolean onChangePhotoImageVisibility(androidx.databinding.ObservableInt ObservableInt
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getCity's observable, sets bit 0x40 for inputFifth.
     */
    public final boolean onChangeInputFifthText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, getAddressFormVisibility's ObservableInt, sets bit 0x80 for warningLayout's
     * visibility.
     */
    public final boolean onChangeWarningLayoutVisibility(androidx.databinding.ObservableInt ObservableInt
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, getPlaceOfBirth's observable, sets bit 0x100 for inputTenth.
     */
    public final boolean onChangeInputTenthText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, getBadgeColor's ObservableInt, sets bit 0x200, which becomes statusText's text
     * color.
     */
    public final boolean onChangeStatusTextColor(androidx.databinding.ObservableInt ObservableInt
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, getButtonColor's ObservableInt, sets bit 0x400, which becomes title's background.
     */
    public final boolean onChangeTitleBackgroundColor(androidx.databinding.ObservableInt ObservableInt
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, getRw's observable, sets bit 0x800 for inputThird.
     */
    public final boolean onChangeInputThirdText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds the Drawable observable from getBadgeDrawable; bit 0x1000 refreshes
     * photoFrame's background.
     */
    public final boolean onChangePhotoFrameBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, getRt's observable, sets bit 0x2000 for inputSecond.
     */
    public final boolean onChangeInputSecondText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, getProfileBadgeVisibility's ObservableInt, sets bit 0x4000 for labelTitle's
     * visibility.
     */
    public final boolean onChangeLabelTitleVisibility(androidx.databinding.ObservableInt ObservableInt
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, getIdNumber's observable, sets bit 0x8000 for inputEighth.
     */
    public final boolean onChangeInputEighthText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, getAddress's observable, sets bit 0x10000 for inputFirst.
     */
    public final boolean onChangeInputFirstText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, getProvince's observable, sets bit 0x20000 for inputFourth.
     */
    public final boolean onChangeInputFourthText(androidx.databinding.ObservableField<java.lang.String> ObservableField
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, getProfileFormVisibility's ObservableInt, sets bit 0x40000 for detailsLayout's
     * visibility.
     */
    public final boolean onChangeDetailsLayoutVisibility(androidx.databinding.ObservableInt ObservableInt
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on the view model sets bit 0x80000, the same bit setIdCardViewModel
     * sets. Every observable is then fetched again, since its getters may now return different
     * observable objects.
     */
    public final boolean onChangeIdCardViewModel(com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel IdCardViewModel
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pass triggered by requestRebind. Each read block fetches an observable from the view model,
     * registers it under its slot and takes its current value. Each apply block below uses the
     * same mask, so a view is written only when its source was read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits as one step under the lock. A change that arrives while this
        // pass runs sets a fresh bit, and so triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fallbacks used when the view model or an observable is null: null text, 0 ints and
        // false. With no view model, visibilities become 0 (View.VISIBLE), title is disabled and
        // colors become 0.
        java.lang.String idCardViewModelInputNinthTextGet = null;
        java.lang.String idCardViewModelInputSixthTextGet = null;
        java.lang.String idCardViewModelInputSeventhTextGet = null;
        java.lang.String idCardViewModelTitleTextGet = null;
        boolean idCardViewModelTitleEnabledGet = false;
        int idCardViewModelPhotoImageVisibilityGet = 0;
        java.lang.String idCardViewModelInputFifthTextGet = null;
        int idCardViewModelWarningLayoutVisibilityGet = 0;
        java.lang.String idCardViewModelInputTenthTextGet = null;
        int idCardViewModelStatusTextColorGet = 0;
        int idCardViewModelTitleBackgroundColorGet = 0;
        java.lang.String idCardViewModelInputThirdTextGet = null;
        android.graphics.drawable.Drawable idCardViewModelPhotoFrameBackgroundGet = null;
        java.lang.String idCardViewModelInputSecondTextGet = null;
        int idCardViewModelLabelTitleVisibilityGet = 0;
        java.lang.String idCardViewModelInputEighthTextGet = null;
        java.lang.String idCardViewModelInputFirstTextGet = null;
        java.lang.String idCardViewModelInputFourthTextGet = null;
        int idCardViewModelDetailsLayoutVisibilityGet = 0;
        // Read once into a local, so the whole pass uses one view model even if the setter runs
        // meanwhile.
        com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;

        // The mask spans bits 0 to 20, so this is true whenever any change is pending.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Example: only getFullName's value changed, so dirtyFlags is 0x1. Then 0x1 & 0x180001
            // is nonzero and this block runs while the other eighteen are skipped. With 0x80000
            // (new view model) or 0x100000 (invalidateAll), every block runs.
            if (((dirtyFlags & 0x180001L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputNinthText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputNinthText
                        idCardViewModelInputNinthText = idCardViewModel.getFullName();
                    }
                    // Runs even with no view model: registering slot 0 moves the listener to
                    // whatever getFullName now returns and drops it from the previous object, and
                    // null just drops it.
                    updateRegistration(0, idCardViewModelInputNinthText);


                // Only a non-null observable is read; otherwise inputNinth's text falls back to
                // null.
                if (idCardViewModelInputNinthText != null) {
                    // read idCardViewModel.inputNinthText.get()
                    idCardViewModelInputNinthTextGet = idCardViewModelInputNinthText.get();
                }
            }
            // Same pattern for slot 1 and bit 0x2: getSubDistrict's value goes to inputSixth.
            if (((dirtyFlags & 0x180002L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputSixthText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputSixthText
                        idCardViewModelInputSixthText = idCardViewModel.getSubDistrict();
                    }
                    // Re-registration keeps slot 1 pointing at the observable the current view
                    // model returns.
                    updateRegistration(1, idCardViewModelInputSixthText);


                if (idCardViewModelInputSixthText != null) {
                    // read idCardViewModel.inputSixthText.get()
                    idCardViewModelInputSixthTextGet = idCardViewModelInputSixthText.get();
                }
            }
            // Slot 2, bit 0x4: getVillage's value for inputSeventh.
            if (((dirtyFlags & 0x180004L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputSeventhText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputSeventhText
                        idCardViewModelInputSeventhText = idCardViewModel.getVillage();
                    }
                    updateRegistration(2, idCardViewModelInputSeventhText);


                if (idCardViewModelInputSeventhText != null) {
                    // read idCardViewModel.inputSeventhText.get()
                    idCardViewModelInputSeventhTextGet = idCardViewModelInputSeventhText.get();
                }
            }
            // Slot 3, bit 0x8: getButtonLabel's value for title's text.
            if (((dirtyFlags & 0x180008L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelTitleText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.titleText
                        idCardViewModelTitleText = idCardViewModel.getButtonLabel();
                    }
                    updateRegistration(3, idCardViewModelTitleText);


                if (idCardViewModelTitleText != null) {
                    // read idCardViewModel.titleText.get()
                    idCardViewModelTitleTextGet = idCardViewModelTitleText.get();
                }
            }
            // ObservableBoolean slot: if the view model or observable is null, the value stays
            // false, which disables title below.
            if (((dirtyFlags & 0x180010L) != 0)) {
                androidx.databinding.ObservableBoolean idCardViewModelTitleEnabled = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.titleEnabled
                        idCardViewModelTitleEnabled = idCardViewModel.getButtonEnabled();
                    }
                    updateRegistration(4, idCardViewModelTitleEnabled);


                if (idCardViewModelTitleEnabled != null) {
                    // read idCardViewModel.titleEnabled.get()
                    idCardViewModelTitleEnabledGet = idCardViewModelTitleEnabled.get();
                }
            }
            // Slot 5, bit 0x20: an absent observable leaves 0, which makes photoImage visible.
            if (((dirtyFlags & 0x180020L) != 0)) {
                androidx.databinding.ObservableInt idCardViewModelPhotoImageVisibility = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.photoImageVisibility
                        idCardViewModelPhotoImageVisibility = idCardViewModel.getAddressBadgeVisibility();
                    }
                    updateRegistration(5, idCardViewModelPhotoImageVisibility);


                if (idCardViewModelPhotoImageVisibility != null) {
                    // read idCardViewModel.photoImageVisibility.get()
                    idCardViewModelPhotoImageVisibilityGet = idCardViewModelPhotoImageVisibility.get();
                }
            }
            // Slot 6, bit 0x40: getCity's value for inputFifth.
            if (((dirtyFlags & 0x180040L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputFifthText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputFifthText
                        idCardViewModelInputFifthText = idCardViewModel.getCity();
                    }
                    updateRegistration(6, idCardViewModelInputFifthText);


                if (idCardViewModelInputFifthText != null) {
                    // read idCardViewModel.inputFifthText.get()
                    idCardViewModelInputFifthTextGet = idCardViewModelInputFifthText.get();
                }
            }
            // Slot 7, bit 0x80: getAddressFormVisibility's value for warningLayout; it falls back
            // to 0 (visible).
            if (((dirtyFlags & 0x180080L) != 0)) {
                androidx.databinding.ObservableInt idCardViewModelWarningLayoutVisibility = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.warningLayoutVisibility
                        idCardViewModelWarningLayoutVisibility = idCardViewModel.getAddressFormVisibility();
                    }
                    updateRegistration(7, idCardViewModelWarningLayoutVisibility);


                if (idCardViewModelWarningLayoutVisibility != null) {
                    // read idCardViewModel.warningLayoutVisibility.get()
                    idCardViewModelWarningLayoutVisibilityGet = idCardViewModelWarningLayoutVisibility.get();
                }
            }
            // Slot 8, bit 0x100: getPlaceOfBirth's value for inputTenth.
            if (((dirtyFlags & 0x180100L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputTenthText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputTenthText
                        idCardViewModelInputTenthText = idCardViewModel.getPlaceOfBirth();
                    }
                    updateRegistration(8, idCardViewModelInputTenthText);


                if (idCardViewModelInputTenthText != null) {
                    // read idCardViewModel.inputTenthText.get()
                    idCardViewModelInputTenthTextGet = idCardViewModelInputTenthText.get();
                }
            }
            // Slot 9, bit 0x200: getBadgeColor's int, used as a color for statusText.
            if (((dirtyFlags & 0x180200L) != 0)) {
                androidx.databinding.ObservableInt idCardViewModelStatusTextColor = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.statusTextColor
                        idCardViewModelStatusTextColor = idCardViewModel.getBadgeColor();
                    }
                    updateRegistration(9, idCardViewModelStatusTextColor);


                if (idCardViewModelStatusTextColor != null) {
                    // read idCardViewModel.statusTextColor.get()
                    idCardViewModelStatusTextColorGet = idCardViewModelStatusTextColor.get();
                }
            }
            // Slot 10, bit 0x400: getButtonColor's int, which becomes title's background further
            // down.
            if (((dirtyFlags & 0x180400L) != 0)) {
                androidx.databinding.ObservableInt idCardViewModelTitleBackgroundColor = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.titleBackgroundColor
                        idCardViewModelTitleBackgroundColor = idCardViewModel.getButtonColor();
                    }
                    updateRegistration(10, idCardViewModelTitleBackgroundColor);


                if (idCardViewModelTitleBackgroundColor != null) {
                    // read idCardViewModel.titleBackgroundColor.get()
                    idCardViewModelTitleBackgroundColorGet = idCardViewModelTitleBackgroundColor.get();
                }
            }
            // Slot 11, bit 0x800: getRw's value for inputThird.
            if (((dirtyFlags & 0x180800L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputThirdText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputThirdText
                        idCardViewModelInputThirdText = idCardViewModel.getRw();
                    }
                    updateRegistration(11, idCardViewModelInputThirdText);


                if (idCardViewModelInputThirdText != null) {
                    // read idCardViewModel.inputThirdText.get()
                    idCardViewModelInputThirdTextGet = idCardViewModelInputThirdText.get();
                }
            }
            // Slot 12, bit 0x1000: the drawable from getBadgeDrawable. It stays null when absent,
            // which removes photoFrame's background.
            if (((dirtyFlags & 0x181000L) != 0)) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> idCardViewModelPhotoFrameBackground = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.photoFrameBackground
                        idCardViewModelPhotoFrameBackground = idCardViewModel.getBadgeDrawable();
                    }
                    updateRegistration(12, idCardViewModelPhotoFrameBackground);


                if (idCardViewModelPhotoFrameBackground != null) {
                    // read idCardViewModel.photoFrameBackground.get()
                    idCardViewModelPhotoFrameBackgroundGet = idCardViewModelPhotoFrameBackground.get();
                }
            }
            // Slot 13, bit 0x2000: getRt's value for inputSecond.
            if (((dirtyFlags & 0x182000L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputSecondText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputSecondText
                        idCardViewModelInputSecondText = idCardViewModel.getRt();
                    }
                    updateRegistration(13, idCardViewModelInputSecondText);


                if (idCardViewModelInputSecondText != null) {
                    // read idCardViewModel.inputSecondText.get()
                    idCardViewModelInputSecondTextGet = idCardViewModelInputSecondText.get();
                }
            }
            // Slot 14, bit 0x4000: getProfileBadgeVisibility's value for labelTitle.
            if (((dirtyFlags & 0x184000L) != 0)) {
                androidx.databinding.ObservableInt idCardViewModelLabelTitleVisibility = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.labelTitleVisibility
                        idCardViewModelLabelTitleVisibility = idCardViewModel.getProfileBadgeVisibility();
                    }
                    updateRegistration(14, idCardViewModelLabelTitleVisibility);


                if (idCardViewModelLabelTitleVisibility != null) {
                    // read idCardViewModel.labelTitleVisibility.get()
                    idCardViewModelLabelTitleVisibilityGet = idCardViewModelLabelTitleVisibility.get();
                }
            }
            // Slot 15, bit 0x8000: getIdNumber's value for inputEighth.
            if (((dirtyFlags & 0x188000L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputEighthText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputEighthText
                        idCardViewModelInputEighthText = idCardViewModel.getIdNumber();
                    }
                    updateRegistration(15, idCardViewModelInputEighthText);


                if (idCardViewModelInputEighthText != null) {
                    // read idCardViewModel.inputEighthText.get()
                    idCardViewModelInputEighthTextGet = idCardViewModelInputEighthText.get();
                }
            }
            // Slot 16, bit 0x10000: getAddress's value for inputFirst.
            if (((dirtyFlags & 0x190000L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputFirstText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputFirstText
                        idCardViewModelInputFirstText = idCardViewModel.getAddress();
                    }
                    updateRegistration(16, idCardViewModelInputFirstText);


                if (idCardViewModelInputFirstText != null) {
                    // read idCardViewModel.inputFirstText.get()
                    idCardViewModelInputFirstTextGet = idCardViewModelInputFirstText.get();
                }
            }
            // Slot 17, bit 0x20000: getProvince's value for inputFourth.
            if (((dirtyFlags & 0x1a0000L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputFourthText = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.inputFourthText
                        idCardViewModelInputFourthText = idCardViewModel.getProvince();
                    }
                    updateRegistration(17, idCardViewModelInputFourthText);


                if (idCardViewModelInputFourthText != null) {
                    // read idCardViewModel.inputFourthText.get()
                    idCardViewModelInputFourthTextGet = idCardViewModelInputFourthText.get();
                }
            }
            // Slot 18, bit 0x40000: getProfileFormVisibility's value for detailsLayout.
            if (((dirtyFlags & 0x1c0000L) != 0)) {
                androidx.databinding.ObservableInt idCardViewModelDetailsLayoutVisibility = null;

                    if (idCardViewModel != null) {
                        // read idCardViewModel.detailsLayoutVisibility
                        idCardViewModelDetailsLayoutVisibility = idCardViewModel.getProfileFormVisibility();
                    }
                    updateRegistration(18, idCardViewModelDetailsLayoutVisibility);


                if (idCardViewModelDetailsLayoutVisibility != null) {
                    // read idCardViewModel.detailsLayoutVisibility.get()
                    idCardViewModelDetailsLayoutVisibilityGet = idCardViewModelDetailsLayoutVisibility.get();
                }
            }
        }
        // Apply phase: each test repeats its read block's mask, so a value still at its fallback
        // is written only when the block ran and found nothing.
        if ((dirtyFlags & 0x180400L) != 0) {

            // The int from getButtonColor is wrapped in a color drawable before it becomes title's
            // background; 0 gives a fully transparent color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.title, androidx.databinding.adapters.Converters.convertColorToDrawable(idCardViewModelTitleBackgroundColorGet));
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            this.title.setEnabled(idCardViewModelTitleEnabledGet);
        }
        // Only the full-rebind bit attaches the click listener and the ten text watchers. They are
        // fixed objects that look up mIdCardViewModel when they fire, so swapping view models does
        // not require attaching them again.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.title.setOnClickListener(clickListener);
            // Only the after-text-changed hook is supplied. Each edit of a field calls its
            // input...Listener, which writes the text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirst, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFirstListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSecond, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSecondListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputThird, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputThirdListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFourth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFourthListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFifth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFifthListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSixth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSixthListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSeventh, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSeventhListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEighth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEighthListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputNinth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputNinthListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTenth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTenthListener);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            // The same title view also gets its enabled state and background from other slots, so
            // three independent bits can each refresh it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, idCardViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            this.labelTitle.setVisibility(idCardViewModelLabelTitleVisibilityGet);
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged. So
        // text the user typed, coming back through the view model, does not reset the field.
        if ((dirtyFlags & 0x190000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirst, idCardViewModelInputFirstTextGet);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSecond, idCardViewModelInputSecondTextGet);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputThird, idCardViewModelInputThirdTextGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // inputFourth is refreshed by bit 0x20000, from getProvince.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFourth, idCardViewModelInputFourthTextGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputFifth, idCardViewModelInputFifthTextGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // inputSixth is refreshed by bit 0x2, from getSubDistrict.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSixth, idCardViewModelInputSixthTextGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputSeventh, idCardViewModelInputSeventhTextGet);
        }
        // Visibility takes the raw int, so the view model must supply a View visibility constant.
        if ((dirtyFlags & 0x180020L) != 0) {

            this.photoImage.setVisibility(idCardViewModelPhotoImageVisibilityGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // A null drawable here clears photoFrame's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.photoFrame, idCardViewModelPhotoFrameBackgroundGet);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // statusText's color comes straight from the int, with no resource lookup; 0 is fully
            // transparent.
            this.statusText.setTextColor(idCardViewModelStatusTextColorGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // detailsLayout follows getProfileFormVisibility.
            this.detailsLayout.setVisibility(idCardViewModelDetailsLayoutVisibilityGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            // inputEighth is refreshed by bit 0x8000, from getIdNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEighth, idCardViewModelInputEighthTextGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // inputNinth is refreshed by bit 0x1, from getFullName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputNinth, idCardViewModelInputNinthTextGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // inputTenth is refreshed by bit 0x100, from getPlaceOfBirth.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTenth, idCardViewModelInputTenthTextGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            // warningLayout follows getAddressFormVisibility through bit 0x80.
            this.warningLayout.setVisibility(idCardViewModelWarningLayoutVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener inputFirstListener = new InverseBindingListener() {
        // Runs after each edit of inputFirst. It reads the view's text as a String and stores it
        // into the observable from getAddress. If the view model or that observable is null, the
        // edit is dropped. The set() fires onChangeInputFirstText, which marks 0x10000; the next
        // pass writes the same text back, and setText skips it.
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputFirstText.get()
            //         is idCardViewModel.inputFirstText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirst);
            // localize variables for thread safety
            // idCardViewModel.inputFirstText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputFirstText = null;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel.inputFirstText != null
            boolean idCardViewModelInputFirstTextJavaLangObjectNull = false;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputFirstText = idCardViewModel.getAddress();
                idCardViewModelInputFirstTextJavaLangObjectNull = (idCardViewModelInputFirstText) != (null);
                if (idCardViewModelInputFirstTextJavaLangObjectNull) {




                    idCardViewModelInputFirstText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputSecond's text into getRt's observable. This lookup happens at edit time, so it
     * always targets the current view model.
     */
    public InverseBindingListener inputSecondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputSecondText.get()
            //         is idCardViewModel.inputSecondText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSecond);
            // localize variables for thread safety
            // idCardViewModel.inputSecondText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputSecondText = null;
            // idCardViewModel.inputSecondText != null
            boolean idCardViewModelInputSecondTextJavaLangObjectNull = false;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputSecondText = idCardViewModel.getRt();
                idCardViewModelInputSecondTextJavaLangObjectNull = (idCardViewModelInputSecondText) != (null);
                if (idCardViewModelInputSecondTextJavaLangObjectNull) {




                    idCardViewModelInputSecondText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputThird's text into getRw's observable. Nothing is stored while the view model or
     * observable is null.
     */
    public InverseBindingListener inputThirdListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputThirdText.get()
            //         is idCardViewModel.inputThirdText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputThird);
            // localize variables for thread safety
            // idCardViewModel.inputThirdText != null
            boolean idCardViewModelInputThirdTextJavaLangObjectNull = false;
            // idCardViewModel.inputThirdText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputThirdText = null;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputThirdText = idCardViewModel.getRw();
                idCardViewModelInputThirdTextJavaLangObjectNull = (idCardViewModelInputThirdText) != (null);
                if (idCardViewModelInputThirdTextJavaLangObjectNull) {




                    idCardViewModelInputThirdText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputFourth's text into getProvince's observable. The resulting change marks 0x20000
     * and schedules a pass.
     */
    public InverseBindingListener inputFourthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputFourthText.get()
            //         is idCardViewModel.inputFourthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFourth);
            // localize variables for thread safety
            // idCardViewModel.inputFourthText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputFourthText = null;
            // idCardViewModel.inputFourthText != null
            boolean idCardViewModelInputFourthTextJavaLangObjectNull = false;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputFourthText = idCardViewModel.getProvince();
                idCardViewModelInputFourthTextJavaLangObjectNull = (idCardViewModelInputFourthText) != (null);
                if (idCardViewModelInputFourthTextJavaLangObjectNull) {




                    idCardViewModelInputFourthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputFifth's text into getCity's observable. The cast on the stored value is a no-op,
     * because getTextString already returns a String.
     */
    public InverseBindingListener inputFifthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputFifthText.get()
            //         is idCardViewModel.inputFifthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputFifth);
            // localize variables for thread safety
            // idCardViewModel.inputFifthText != null
            boolean idCardViewModelInputFifthTextJavaLangObjectNull = false;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel.inputFifthText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputFifthText = null;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputFifthText = idCardViewModel.getCity();
                idCardViewModelInputFifthTextJavaLangObjectNull = (idCardViewModelInputFifthText) != (null);
                if (idCardViewModelInputFifthTextJavaLangObjectNull) {




                    idCardViewModelInputFifthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputSixth's text into getSubDistrict's observable, which marks bit 0x2 when it
     * changes.
     */
    public InverseBindingListener inputSixthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputSixthText.get()
            //         is idCardViewModel.inputSixthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSixth);
            // localize variables for thread safety
            // idCardViewModel.inputSixthText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputSixthText = null;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel.inputSixthText != null
            boolean idCardViewModelInputSixthTextJavaLangObjectNull = false;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputSixthText = idCardViewModel.getSubDistrict();
                idCardViewModelInputSixthTextJavaLangObjectNull = (idCardViewModelInputSixthText) != (null);
                if (idCardViewModelInputSixthTextJavaLangObjectNull) {




                    idCardViewModelInputSixthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputSeventh's text into getVillage's observable, which marks bit 0x4 when it
     * changes.
     */
    public InverseBindingListener inputSeventhListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputSeventhText.get()
            //         is idCardViewModel.inputSeventhText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputSeventh);
            // localize variables for thread safety
            // idCardViewModel.inputSeventhText != null
            boolean idCardViewModelInputSeventhTextJavaLangObjectNull = false;
            // idCardViewModel.inputSeventhText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputSeventhText = null;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputSeventhText = idCardViewModel.getVillage();
                idCardViewModelInputSeventhTextJavaLangObjectNull = (idCardViewModelInputSeventhText) != (null);
                if (idCardViewModelInputSeventhTextJavaLangObjectNull) {




                    idCardViewModelInputSeventhText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputEighth's text into getIdNumber's observable, which marks bit 0x8000 when it
     * changes.
     */
    public InverseBindingListener inputEighthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputEighthText.get()
            //         is idCardViewModel.inputEighthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEighth);
            // localize variables for thread safety
            // idCardViewModel.inputEighthText != null
            boolean idCardViewModelInputEighthTextJavaLangObjectNull = false;
            // idCardViewModel.inputEighthText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputEighthText = null;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputEighthText = idCardViewModel.getIdNumber();
                idCardViewModelInputEighthTextJavaLangObjectNull = (idCardViewModelInputEighthText) != (null);
                if (idCardViewModelInputEighthTextJavaLangObjectNull) {




                    idCardViewModelInputEighthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputNinth's text into getFullName's observable, which marks bit 0x1 when it changes.
     */
    public InverseBindingListener inputNinthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputNinthText.get()
            //         is idCardViewModel.inputNinthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputNinth);
            // localize variables for thread safety
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;
            // idCardViewModel.inputNinthText != null
            boolean idCardViewModelInputNinthTextJavaLangObjectNull = false;
            // idCardViewModel.inputNinthText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputNinthText = null;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputNinthText = idCardViewModel.getFullName();
                idCardViewModelInputNinthTextJavaLangObjectNull = (idCardViewModelInputNinthText) != (null);
                if (idCardViewModelInputNinthTextJavaLangObjectNull) {




                    idCardViewModelInputNinthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes inputTenth's text into getPlaceOfBirth's observable, which marks bit 0x100 when it
     * changes.
     */
    public InverseBindingListener inputTenthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of idCardViewModel.inputTenthText.get()
            //         is idCardViewModel.inputTenthText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTenth);
            // localize variables for thread safety
            // idCardViewModel.inputTenthText
            androidx.databinding.ObservableField<java.lang.String> idCardViewModelInputTenthText = null;
            // idCardViewModel
            com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;
            // idCardViewModel.inputTenthText != null
            boolean idCardViewModelInputTenthTextJavaLangObjectNull = false;
            // idCardViewModel != null
            boolean idCardViewModelJavaLangObjectNull = false;



            idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
            if (idCardViewModelJavaLangObjectNull) {


                idCardViewModelInputTenthText = idCardViewModel.getPlaceOfBirth();
                idCardViewModelInputTenthTextJavaLangObjectNull = (idCardViewModelInputTenthText) != (null);
                if (idCardViewModelInputTenthTextJavaLangObjectNull) {




                    idCardViewModelInputTenthText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // idCardViewModel != null
        boolean idCardViewModelJavaLangObjectNull = false;
        // idCardViewModel
        com.dallarel.android.view.account.upgrade.MainFormIdCardViewModel idCardViewModel = mIdCardViewModel;



        // Callback for clickListener. The position and view arguments are not used. With a view
        // model set, the click calls onContinueClick; without one, it does nothing.
        idCardViewModelJavaLangObjectNull = (idCardViewModel) != (null);
        if (idCardViewModelJavaLangObjectNull) {


            idCardViewModel.onContinueClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): idCardViewModel.inputNinthText
        flag 1 (0x2L): idCardViewModel.inputSixthText
        flag 2 (0x4L): idCardViewModel.inputSeventhText
        flag 3 (0x8L): idCardViewModel.titleText
        flag 4 (0x10L): idCardViewModel.titleEnabled
        flag 5 (0x20L): idCardViewModel.photoImageVisibility
        flag 6 (0x40L): idCardViewModel.inputFifthText
        flag 7 (0x80L): idCardViewModel.warningLayoutVisibility
        flag 8 (0x100L): idCardViewModel.inputTenthText
        flag 9 (0x200L): idCardViewModel.statusTextColor
        flag 10 (0x400L): idCardViewModel.titleBackgroundColor
        flag 11 (0x800L): idCardViewModel.inputThirdText
        flag 12 (0x1000L): idCardViewModel.photoFrameBackground
        flag 13 (0x2000L): idCardViewModel.inputSecondText
        flag 14 (0x4000L): idCardViewModel.labelTitleVisibility
        flag 15 (0x8000L): idCardViewModel.inputEighthText
        flag 16 (0x10000L): idCardViewModel.inputFirstText
        flag 17 (0x20000L): idCardViewModel.inputFourthText
        flag 18 (0x40000L): idCardViewModel.detailsLayoutVisibility
        flag 19 (0x80000L): idCardViewModel
        flag 20 (0x100000L): invalidate all
    flag mapping end*/
}
