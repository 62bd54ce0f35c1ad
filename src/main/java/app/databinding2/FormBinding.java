/*
 * Keeps a customer form of five text inputs, five spinners and a save button in two-way sync with
 * a CustomerFormViewModel. executeBindings copies the model's string fields into the inputs and
 * its integer fields into spinner positions. The inverse listeners copy edits and selections back
 * into the same fields. All coordination runs through the mDirtyFlags bitmask: the onFieldChange
 * handlers, setViewModel and invalidateAll set bits under the object lock, and executeBindings
 * takes and clears them, then updates only the views whose bits are set. The first pass, scheduled
 * by the constructor's invalidateAll, also installs the listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.customer.ui.CustomerFormViewModel;

public class FormBinding extends FilterFormBinding  {

    /**
     * Null means mapBindings is given no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no extra views that are looked up only by id are handed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Root scroll view of the form, kept here because the superclass constructor receives only the
     * other eleven mapped views.
     */
    @NonNull
    public final ScrollView mboundView0;
    /**
     * Adapter that forwards memoInput clicks to showDatePicker. It is created lazily on the first
     * pass that has a non-null model, then reused, with only its target model swapped through
     * setValue.
     */
    public ActionClickListener mViewModelShowDatePickerAndroidViewViewOnClickListener;
    /**
     * Same lazily created, reused adapter for saveButton clicks, forwarding them to onSubmit.
     */
    public SubmitClickListener mViewModelOnSubmitAndroidViewViewOnClickListener;
    // Inverse binding: writes view changes back into the view model
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username.get()
            String text = TextViewBindingAdapter.getTextString(nameInput);
            // mViewModel is read when the event fires rather than captured, so after setViewModel
            // swaps the model, edits go to the new one; with no model or no username field the
            // edit is dropped.
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUsername = viewModel.username;
                if (viewModelUsername != null) {
                    // Setting the field fires its change callback, which reaches onFieldChange as
                    // local id 8 and sets flag 0x100, so the next pass writes the value back into
                    // nameInput.
                    viewModelUsername.set(text);
                }
            }
        }
    };
    /**
     * Copies typeSpinner's selected position into agricultureId. The position index itself is
     * stored, not the selected item or anything read from the spinner's adapter.
     */
    public InverseBindingListener inverseBindingListenerFirstPosition = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agricultureId.get()
            int selectedItemPosition = typeSpinner.getSelectedItemPosition();
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Integer> viewModelAgricultureId = viewModel.agricultureId;
                if (viewModelAgricultureId != null) {
                    // The int position is boxed into the Integer field. This fires local id 0 and
                    // flag 0x1, so the next pass calls setSelectedItemPosition on typeSpinner with
                    // the same index.
                    viewModelAgricultureId.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Stores the selected position index of categorySpinner into areaId; dropped when the view model
     * or field is null.
     */
    public InverseBindingListener inverseBindingListenerSecondPosition = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.areaId.get()
            int selectedItemPosition = categorySpinner.getSelectedItemPosition();
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Integer> viewModelAreaId = viewModel.areaId;
                if (viewModelAreaId != null) {
                    // Fires local id 1 and flag 0x2, which carries the index back to
                    // categorySpinner on the next pass.
                    viewModelAreaId.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Copies memoInput's text into birthday, the inverse of the flag 0x40 binding. memoInput is
     * also the view whose clicks are routed to showDatePicker.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthday.get()
            String text = TextViewBindingAdapter.getTextString(memoInput);
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelBirthday = viewModel.birthday;
                if (viewModelBirthday != null) {
                    // Fires local id 6 and flag 0x40, so memoInput is refreshed from birthday on
                    // the next pass.
                    viewModelBirthday.set(text);
                }
            }
        }
    };
    /**
     * Stores the selected position index of unitSpinner into cityId; dropped when the view model
     * or field is null.
     */
    public InverseBindingListener inverseBindingListenerThirdPosition = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cityId.get()
            int selectedItemPosition = unitSpinner.getSelectedItemPosition();
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Integer> viewModelCityId = viewModel.cityId;
                if (viewModelCityId != null) {
                    // Fires local id 3 and flag 0x8, refreshing unitSpinner's position on the next
                    // pass.
                    viewModelCityId.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Stores the selected position index of currencySpinner into gender; dropped when the view model
     * or field is null.
     */
    public InverseBindingListener inverseBindingListenerFourthPosition = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gender.get()
            int selectedItemPosition = currencySpinner.getSelectedItemPosition();
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Integer> viewModelGender = viewModel.gender;
                if (viewModelGender != null) {
                    // Fires local id 7 and flag 0x80, refreshing currencySpinner's position on the
                    // next pass.
                    viewModelGender.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Copies priceInput's text into fullName; dropped when the view model or field is null.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fullName.get()
            String text = TextViewBindingAdapter.getTextString(priceInput);
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelFullName = viewModel.fullName;
                if (viewModelFullName != null) {
                    // Fires local id 2 and flag 0x4, refreshing priceInput on the next pass.
                    viewModelFullName.set(text);
                }
            }
        }
    };
    /**
     * Copies quantityInput's text into phone; dropped when the view model or field is null.
     */
    public InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            String text = TextViewBindingAdapter.getTextString(quantityInput);
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    // Fires local id 5 and flag 0x20, refreshing quantityInput on the next pass.
                    viewModelPhone.set(text);
                }
            }
        }
    };
    /**
     * Copies regionSpinner's selected position into provinceId. The value is dropped when the
     * model or the field is null.
     */
    public InverseBindingListener inverseBindingListenerFifthPosition = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.provinceId.get()
            int selectedItemPosition = regionSpinner.getSelectedItemPosition();
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<Integer> viewModelProvinceId = viewModel.provinceId;
                if (viewModelProvinceId != null) {
                    // Fires local id 10 and flag 0x400, refreshing regionSpinner's position on the
                    // next pass.
                    viewModelProvinceId.set(selectedItemPosition);
                }
            }
        }
    };
    /**
     * Copies noteInput's text into address; dropped when the view model or field is null.
     */
    public InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get()
            String text = TextViewBindingAdapter.getTextString(noteInput);
            CustomerFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAddress = viewModel.address;
                if (viewModelAddress != null) {
                    // Fires local id 4 and flag 0x10, refreshing noteInput on the next pass.
                    viewModelAddress.set(text);
                }
            }
        }
    };

    /**
     * Collects the 12 bound views under root into an array and hands it to the constructor below.
     * Slot 0 holds the root scroll view; slots 1 to 11 hold the inputs, spinners and button.
     */
    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    /**
     * Passes 11 to the superclass as the count of observable local fields, matching ids 0 to 10
     * used by updateRegistration and onFieldChange. Each cast must match the view type in its
     * slot, or a ClassCastException is thrown.
     */
    public FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (TextInputEditText) bindings[5]
                , (Spinner) bindings[10]
                , (Spinner) bindings[7]
                , (TextInputEditText) bindings[6]
                , (Spinner) bindings[9]
                , (Spinner) bindings[4]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[2]
                , (Spinner) bindings[8]
                , (AppCompatButton) bindings[11]
                , (TextInputEditText) bindings[3]
                );
        this.nameInput.setTag(null);
        this.typeSpinner.setTag(null);
        this.categorySpinner.setTag(null);
        this.memoInput.setTag(null);
        this.unitSpinner.setTag(null);
        this.currencySpinner.setTag(null);
        // Slot 0 is the only one not passed up; every index from 1 to 11 appears exactly once in
        // the superclass call.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceInput.setTag(null);
        this.quantityInput.setTag(null);
        this.regionSpinner.setTag(null);
        this.saveButton.setTag(null);
        this.noteInput.setTag(null);
        // Tags are reset only after every field is assigned. The root then keeps a tag through
        // setRootTag so the binding can later be found from the root view.
        setRootTag(root);
        // Must come last: it sets flag 0x800 and schedules the first pass, which reads every view
        // field assigned above and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are replaced. No update is lost,
                // because every mask tested in executeBindings contains 0x800; each view is
                // refreshed and the listeners are reinstalled.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings, which reads the flags set above under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when any bit is set, whether from a field change, a new view model or a full
        // invalidation. A pass that has run leaves the flags at zero until the next change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is recognised. It is routed to setViewModel with the object cast to
        // CustomerFormViewModel, and an object of another type throws ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((app.customer.ui.CustomerFormViewModel) variable);
        }
        else {
            // Any other id is reported as not taken, leaving the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.customer.ui.CustomerFormViewModel ViewModel) {
        // Registers the new model under local id 9, the slot that onFieldChange hands to
        // onViewModelChanged.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every value mask in executeBindings. A new model therefore refreshes
            // all texts, spinner positions, click adapters and enabled states, and re-registers
            // each of the new model's fields. The 0x800-only listener block is skipped, because
            // the inverse listeners read mViewModel at event time.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding under the same id 27 that setVariable accepts.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given in updateRegistration: 0 agricultureId, 1 areaId, 2
     * fullName, 3 cityId, 4 address, 5 phone, 6 birthday, 7 gender, 8 username, 9 the view model,
     * 10 provinceId. The return value reports whether a flag was set, and unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPositionOneChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onPositionTwoChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onTextOneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onPositionThreeChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onTextThreeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTextTwoChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onTextSevenChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onPositionFourChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onTextFourChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onViewModelChanged((app.customer.ui.CustomerFormViewModel) object, fieldId);
            case 10 :
                return onPositionFiveChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit n for local id n only when fieldId is 0, then returns true. Any other
     * fieldId leaves the flags unchanged and returns false.
     */
    public final boolean onPositionOneChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAgricultureId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPositionTwoChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAreaId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextOneChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPositionThreeChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCityId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextThreeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextTwoChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextSevenChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPositionFourChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFourChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x200 bit as setViewModel, so a notification from the model with fieldId 0
     * refreshes every value binding just as a model swap does.
     */
    public final boolean onViewModelChanged(app.customer.ui.CustomerFormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 maps to bit 0x400, one past the view model's bit, so the local id and the bit position
     * are equal for every field.
     */
    public final boolean onPositionFiveChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProvinceId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change arriving mid-pass sets a bit in
        // the cleared field and is applied by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model or a field is null: null text for inputs
        // and position 0 for spinners.
        java.lang.String viewModelUsernameGet = null;
        java.lang.String viewModelFullNameGet = null;
        java.lang.String viewModelBirthdayGet = null;
        java.lang.String viewModelPhoneGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAgricultureIdGet = 0;
        app.customer.ui.CustomerFormViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressGet = null;
        ActionClickListener viewModelShowDatePickerAndroidViewViewOnClickListener = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProvinceIdGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCityIdGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGenderGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAreaIdGet = 0;
        boolean viewModelIsNewCustomer = false;
        SubmitClickListener viewModelOnSubmitAndroidViewViewOnClickListener = null;

        // 0xfff covers all twelve bits. Each block below adds bits 9 and 11 to its own bit; for
        // example, 0xa01 is 0x800 | 0x200 | 0x1, so a full invalidation, a new model or a change
        // to agricultureId each recompute it.
        if ((dirtyFlags & 0xfffL) != 0) {


                if ((dirtyFlags & 0xa01L) != 0) {
                        // read viewModel.agricultureId
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelAgricultureId = null;
                        // Stays null when the model or the field is null. safeUnbox then turns the
                        // null into 0, so typeSpinner is set to position 0.
                        java.lang.Integer viewModelAgricultureIdGet = null;
                        if (viewModel != null) {
                            viewModelAgricultureId = viewModel.agricultureId;
                        }
                        // Re-registers local id 0 on whichever agricultureId object the current
                        // model holds, so a model swap moves observation to the new model's field.
                        updateRegistration(0, viewModelAgricultureId);


                        if ((dirtyFlags & 0xa01L) != 0) {
                                if (viewModelAgricultureId != null) {
                                    // read viewModel.agricultureId.get()
                                    viewModelAgricultureIdGet = viewModelAgricultureId.get();
                                }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agricultureId.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAgricultureIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgricultureIdGet);
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                        // read viewModel.areaId
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelAreaId = null;
                        java.lang.Integer viewModelAreaIdGet = null;
                        if (viewModel != null) {
                            viewModelAreaId = viewModel.areaId;
                        }
                        updateRegistration(1, viewModelAreaId);


                        if ((dirtyFlags & 0xa02L) != 0) {
                                if (viewModelAreaId != null) {
                                    // read viewModel.areaId.get()
                                    viewModelAreaIdGet = viewModelAreaId.get();
                                }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.areaId.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelAreaIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAreaIdGet);
                }
                if ((dirtyFlags & 0xa04L) != 0) {
                        // read viewModel.fullName
                        androidx.databinding.ObservableField<java.lang.String> viewModelFullName = null;
                        if (viewModel != null) {
                            viewModelFullName = viewModel.fullName;
                        }
                        // Local id 2 here must match case 2 in onFieldChange, which sets bit 0x4,
                        // the field bit in this block's mask 0xa04.
                        updateRegistration(2, viewModelFullName);


                        if ((dirtyFlags & 0xa04L) != 0) {
                                if (viewModelFullName != null) {
                                    // read viewModel.fullName.get()
                                    viewModelFullNameGet = viewModelFullName.get();
                                }
                        }
                }
                if ((dirtyFlags & 0xa08L) != 0) {
                        // read viewModel.cityId
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelCityId = null;
                        java.lang.Integer viewModelCityIdGet = null;
                        if (viewModel != null) {
                            viewModelCityId = viewModel.cityId;
                        }
                        updateRegistration(3, viewModelCityId);


                        if ((dirtyFlags & 0xa08L) != 0) {
                                if (viewModelCityId != null) {
                                    // read viewModel.cityId.get()
                                    viewModelCityIdGet = viewModelCityId.get();
                                }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cityId.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCityIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCityIdGet);
                }
                if ((dirtyFlags & 0xa10L) != 0) {
                        // read viewModel.address
                        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;
                        if (viewModel != null) {
                            viewModelAddress = viewModel.address;
                        }
                        updateRegistration(4, viewModelAddress);


                        if ((dirtyFlags & 0xa10L) != 0) {
                                if (viewModelAddress != null) {
                                    // read viewModel.address.get()
                                    viewModelAddressGet = viewModelAddress.get();
                                }
                        }
                }
                // Gated only by bits 9 and 11, since the click adapters and isNewCustomer come
                // from the model itself rather than from an observed field. isNewCustomer is
                // therefore re-read only on a model swap, a fieldId 0 model notification or a full
                // invalidation.
                if ((dirtyFlags & 0xa00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::showDatePicker
                            if (mViewModelShowDatePickerAndroidViewViewOnClickListener == null) {
                                // Created once and kept in the field; later passes just point it
                                // at the current model.
                                mViewModelShowDatePickerAndroidViewViewOnClickListener = new ActionClickListener();
                            }
                            // setValue returns the adapter itself for a non-null model, and the
                            // model is non-null inside this branch, so the local always receives
                            // the adapter here.
                            viewModelShowDatePickerAndroidViewViewOnClickListener = mViewModelShowDatePickerAndroidViewViewOnClickListener.setValue(viewModel);
                            // read viewModel.isNewCustomer()
                            viewModelIsNewCustomer = viewModel.isNewCustomer();
                            // read viewModel::onSubmit
                            if (mViewModelOnSubmitAndroidViewViewOnClickListener == null) {
                                mViewModelOnSubmitAndroidViewViewOnClickListener = new SubmitClickListener();
                            }
                            // Same reuse pattern as the date-picker adapter, bound to onSubmit.
                            viewModelOnSubmitAndroidViewViewOnClickListener = mViewModelOnSubmitAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                        // read viewModel.phone
                        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
                        if (viewModel != null) {
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(5, viewModelPhone);


                        if ((dirtyFlags & 0xa20L) != 0) {
                                if (viewModelPhone != null) {
                                    // read viewModel.phone.get()
                                    viewModelPhoneGet = viewModelPhone.get();
                                }
                        }
                }
                if ((dirtyFlags & 0xa40L) != 0) {
                        // read viewModel.birthday
                        androidx.databinding.ObservableField<java.lang.String> viewModelBirthday = null;
                        if (viewModel != null) {
                            viewModelBirthday = viewModel.birthday;
                        }
                        updateRegistration(6, viewModelBirthday);


                        if ((dirtyFlags & 0xa40L) != 0) {
                                if (viewModelBirthday != null) {
                                    // read viewModel.birthday.get()
                                    viewModelBirthdayGet = viewModelBirthday.get();
                                }
                        }
                }
                if ((dirtyFlags & 0xa80L) != 0) {
                        // read viewModel.gender
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelGender = null;
                        java.lang.Integer viewModelGenderGet = null;
                        if (viewModel != null) {
                            viewModelGender = viewModel.gender;
                        }
                        updateRegistration(7, viewModelGender);


                        if ((dirtyFlags & 0xa80L) != 0) {
                                if (viewModelGender != null) {
                                    // read viewModel.gender.get()
                                    viewModelGenderGet = viewModelGender.get();
                                }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gender.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelGenderGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGenderGet);
                }
                // 0xb00 is 0x800 | 0x200 | 0x100, with 0x100 being username's bit 8.
                if ((dirtyFlags & 0xb00L) != 0) {
                        // read viewModel.username
                        androidx.databinding.ObservableField<java.lang.String> viewModelUsername = null;
                        if (viewModel != null) {
                            viewModelUsername = viewModel.username;
                        }
                        updateRegistration(8, viewModelUsername);


                        if ((dirtyFlags & 0xb00L) != 0) {
                                if (viewModelUsername != null) {
                                    // read viewModel.username.get()
                                    viewModelUsernameGet = viewModelUsername.get();
                                }
                        }
                }
                // 0xe00 is 0x800 | 0x400 | 0x200; provinceId's bit 10 shares a hex digit with bits
                // 9 and 11, so this mask does not follow the 0xaNN pattern.
                if ((dirtyFlags & 0xe00L) != 0) {
                        // read viewModel.provinceId
                        androidx.databinding.ObservableField<java.lang.Integer> viewModelProvinceId = null;
                        java.lang.Integer viewModelProvinceIdGet = null;
                        if (viewModel != null) {
                            viewModelProvinceId = viewModel.provinceId;
                        }
                        updateRegistration(10, viewModelProvinceId);


                        if ((dirtyFlags & 0xe00L) != 0) {
                                if (viewModelProvinceId != null) {
                                    // read viewModel.provinceId.get()
                                    viewModelProvinceIdGet = viewModelProvinceId.get();
                                }
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.provinceId.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelProvinceIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProvinceIdGet);
                }
        }
        // View writes use the same masks as the reads above, so a view is only touched when the
        // value it shows was recomputed in this pass.
        if ((dirtyFlags & 0xb00L) != 0) {

            // nameInput shows username; a null model or field passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelUsernameGet);
        }
        // Only a full invalidation installs the text watchers and item-selected listeners, each
        // carrying its inverse listener and no other callback. The constructor's invalidateAll
        // sets this bit, so the first pass always installs them.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.typeSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, inverseBindingListenerFirstPosition);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.categorySpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, inverseBindingListenerSecondPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.memoInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.unitSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, inverseBindingListenerThirdPosition);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.currencySpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, inverseBindingListenerFourthPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quantityInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthTextListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.regionSpinner, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, inverseBindingListenerFifthPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthTextListener);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // typeSpinner shows agricultureId as a raw position index.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.typeSpinner, androidxDatabindingViewDataBindingSafeUnboxViewModelAgricultureIdGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // categorySpinner shows areaId as a raw position index.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.categorySpinner, androidxDatabindingViewDataBindingSafeUnboxViewModelAreaIdGet);
        }
        // A null view model clears both click listeners and disables quantityInput and noteInput
        // together.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.memoInput.setOnClickListener(viewModelShowDatePickerAndroidViewViewOnClickListener);
            // quantityInput and noteInput are editable only when isNewCustomer returned true in
            // the last pass that ran this block.
            this.quantityInput.setEnabled(viewModelIsNewCustomer);
            this.saveButton.setOnClickListener(viewModelOnSubmitAndroidViewViewOnClickListener);
            this.noteInput.setEnabled(viewModelIsNewCustomer);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // memoInput shows birthday, the field that secondTextListener writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoInput, viewModelBirthdayGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // unitSpinner shows cityId, the field that inverseBindingListenerThirdPosition writes
            // back to.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.unitSpinner, androidxDatabindingViewDataBindingSafeUnboxViewModelCityIdGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // currencySpinner shows gender, the field that inverseBindingListenerFourthPosition
            // writes back to.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.currencySpinner, androidxDatabindingViewDataBindingSafeUnboxViewModelGenderGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // priceInput shows fullName, the field that thirdTextListener writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInput, viewModelFullNameGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // quantityInput shows phone, the field that fourthTextListener writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // regionSpinner shows provinceId, the field that inverseBindingListenerFifthPosition
            // writes back to.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.regionSpinner, androidxDatabindingViewDataBindingSafeUnboxViewModelProvinceIdGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // noteInput shows address, the field that fifthTextListener writes back to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteInput, viewModelAddressGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agricultureId
        flag 1 (0x2L): viewModel.areaId
        flag 2 (0x4L): viewModel.fullName
        flag 3 (0x8L): viewModel.cityId
        flag 4 (0x10L): viewModel.address
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.birthday
        flag 7 (0x80L): viewModel.gender
        flag 8 (0x100L): viewModel.username
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.provinceId
        flag 11 (0x800L): null
    flag mapping end*/

    // Forwards clicks to viewModel.onSubmit
    public static class SubmitClickListener implements View.OnClickListener {
        /**
         * Model that clicks are forwarded to, replaced through setValue on each pass that has a
         * model.
         */
        public CustomerFormViewModel value;

        /**
         * Stores the model and returns this adapter, or null when the model is null. The caller
         * can pass the result straight to setOnClickListener, so a missing model clears the
         * listener instead of installing one with no target.
         */
        public SubmitClickListener setValue(CustomerFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on value being set: executeBindings installs this adapter only in passes
            // where setValue received a non-null model.
            this.value.onSubmit(view);
        }
    }

    // Forwards clicks to viewModel.showDatePicker
    public static class ActionClickListener implements View.OnClickListener {
        /**
         * Model whose showDatePicker receives memoInput's clicks.
         */
        public CustomerFormViewModel value;

        /**
         * Same contract as SubmitClickListener.setValue: a null model yields null, so memoInput
         * ends up with no click listener.
         */
        public ActionClickListener setValue(CustomerFormViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view through to showDatePicker unchanged.
            this.value.showDatePicker(view);
        }
    }
}
