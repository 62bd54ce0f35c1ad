/*
 * Keeps the views of a multi-field PIN registration screen in step with a RegisterController. Each
 * observable field of the controller is registered under a local id, and a change notification
 * from it sets one bit in mDirtyFlags. executeBindings then snapshots and clears that mask and
 * pushes only the affected values into the views. User edits flow back through the
 * InverseBindingListener fields, which write text into controller fields and so trigger further
 * rebinds. Clicks reach the controller through ItemClickListener instances routed by onItemClick,
 * or through two holder listeners; invalidateAll in the constructor attaches them, and
 * setViewModel afterwards only re-reads values.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.auth.pin.RegisterController;
import app.auth.pin.RegisterViewModel;
import app.listener.ItemClickListener;
import app.util.ViewBindings;

/**
 * Implements the item-click callback so that the four ItemClickListener objects built in the
 * constructor can call back into onItemClick with their numeric source id. The controller and the
 * views passed to super are not declared in this class, so they are inherited from
 * PinStepBindingBase and read here as this.controller, firstPinInput and so on.
 */
public class PinStepBinding extends PinStepBindingBase implements ItemClickListener.ItemClickCallback {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved into child bindings and
     * every view comes from this layout's own tags or from sViewIds.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Maps view ids that carry no binding tag to fixed slots of the bindings array, so mapBindings
     * can still find those views and store them there. The constructor later casts slots 42, 43
     * and 44 into base-class views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();

    static {
        // Each slot number must stay below the array size of 45 passed to mapBindings in the first
        // constructor, or storing the view would go past the end of the array.
        sViewIds.put(com.dallarel.android.R.id.input_otp_step_top_layout, 42);
        sViewIds.put(com.dallarel.android.R.id.fourth_step_top_pin_layout, 43);
        sViewIds.put(com.dallarel.android.R.id.fourth_step_bottom_btn_layout, 44);
    }
    // variables
    public ActionClickListener mControllerOnActionClickAndroidViewViewOnClickListener;
    /**
     * Both holder fields start null. executeBindings creates each one the first time a controller
     * is bound and afterwards only re-points it through setValue, so the same listener object
     * stays on backButton or skipText across rebinds.
     */
    public BackClickListener mControllerOnBackClickAndroidViewViewOnClickListener;
    // listeners
    public InverseBindingListener pinOneTextListener = new InverseBindingListener() {
        // Runs after each text change on firstPinInput, once executeBindings has installed its
        // watcher, and copies the current text into controller.continueLabel. continueLabel is
        // also the text source of both firstPinInput and secondPinInput, so typing in one field
        // triggers a rebind that writes the same text into the other.
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, which
        // keeps the echo from looping.
        @Override
        public void onChange() {
            // Inverse of controller.continueLabel

            String pinOneTextListenerGet = TextViewBindingAdapter.getTextString(firstPinInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.continueLabel
            ObservableField<String> controllerContinueLabel = null;
            // controller.continueLabel != null
            boolean controllerContinueLabelJavaLangObjectNull = false;

            // With no controller bound yet the edit is dropped; nothing is kept to apply later.
            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerContinueLabel = controller.continueLabel;

                controllerContinueLabelJavaLangObjectNull = (controllerContinueLabel) != (null);
                // A controller whose continueLabel field is null also drops the edit, without an
                // exception.
                if (controllerContinueLabelJavaLangObjectNull) {




                    // The field's change notification arrives at onFieldChange as local id 28 and
                    // sets bit 0x10000000, so the next executeBindings re-reads continueLabel and
                    // refreshes both PIN inputs.
                    controllerContinueLabel.set(((pinOneTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener pinTwoTextListener = new InverseBindingListener() {
        // Same path as pinOneTextListener but for secondPinInput, and it writes the same field,
        // continueLabel. Both PIN inputs therefore feed one value, and the last edit in either
        // view wins.
        @Override
        public void onChange() {
            // Inverse of controller.continueLabel

            String pinTwoTextListenerGet = TextViewBindingAdapter.getTextString(secondPinInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.continueLabel
            ObservableField<String> controllerContinueLabel = null;
            // controller.continueLabel != null
            boolean controllerContinueLabelJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerContinueLabel = controller.continueLabel;

                controllerContinueLabelJavaLangObjectNull = (controllerContinueLabel) != (null);
                if (controllerContinueLabelJavaLangObjectNull) {




                    // Example: typing "12" into secondPinInput sets continueLabel to "12". The
                    // rebind for mask 0x3010000000 then sets firstPinInput's text to "12" and
                    // leaves secondPinInput untouched because its text already equals "12".
                    controllerContinueLabel.set(((pinTwoTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener labelTextListener = new InverseBindingListener() {
        // Copies labelInput's text into controller.pinValue. fourthInputTextListener writes the
        // same field, and both views display it in the 0x3100000000 block, so labelInput and
        // fourthInput mirror each other.
        @Override
        public void onChange() {
            // Inverse of controller.pinValue

            String labelTextListenerGet = TextViewBindingAdapter.getTextString(labelInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.pinValue
            ObservableField<String> controllerPinValue = null;
            // controller.pinValue != null
            boolean controllerPinValueJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerPinValue = controller.pinValue;

                controllerPinValueJavaLangObjectNull = (controllerPinValue) != (null);
                if (controllerPinValueJavaLangObjectNull) {




                    // pinValue is registered as local id 32, so this write comes back as bit
                    // 0x100000000 and refreshes labelInput and fourthInput.
                    controllerPinValue.set(((labelTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener hintTextListener = new InverseBindingListener() {
        // Copies hintInput's text into controller.resendText, the field that submitTextListener
        // also writes. Both hintInput and submitButton display resendText, so an edit in either
        // view reaches the other after one rebind.
        @Override
        public void onChange() {
            // Inverse of controller.resendText

            String hintTextListenerGet = TextViewBindingAdapter.getTextString(hintInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.resendText
            ObservableField<String> controllerResendText = null;
            // controller.resendText != null
            boolean controllerResendTextJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerResendText = controller.resendText;

                controllerResendTextJavaLangObjectNull = (controllerResendText) != (null);
                if (controllerResendTextJavaLangObjectNull) {




                    // resendText is local id 11; the resulting notification sets bit 0x800 and
                    // re-runs the 0x3000000800 text block.
                    controllerResendText.set(((hintTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener secondInputTextListener = new InverseBindingListener() {
        // Copies secondInput's text into controller.inputText, which is local id 5 (bit 0x20).
        // thirdInput displays and writes the same field, so the two text inputs share one value.
        @Override
        public void onChange() {
            // Inverse of controller.inputText

            String secondInputTextListenerGet = TextViewBindingAdapter.getTextString(secondInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.inputText
            ObservableField<String> controllerInputText = null;
            // controller.inputText != null
            boolean controllerInputTextJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerInputText = controller.inputText;

                controllerInputTextJavaLangObjectNull = (controllerInputText) != (null);
                if (controllerInputTextJavaLangObjectNull) {




                    // Example: secondInput changes to "ab", inputText becomes "ab", and the rebind
                    // writes "ab" into thirdInput; secondInput is skipped because its text already
                    // matches.
                    controllerInputText.set(((secondInputTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener thirdInputTextListener = new InverseBindingListener() {
        // Mirror of secondInputTextListener for thirdInput: it writes controller.inputText, so an
        // edit here flows into secondInput on the next rebind.
        @Override
        public void onChange() {
            // Inverse of controller.inputText

            String thirdInputTextListenerGet = TextViewBindingAdapter.getTextString(thirdInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.inputText
            ObservableField<String> controllerInputText = null;
            // controller.inputText != null
            boolean controllerInputTextJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerInputText = controller.inputText;

                controllerInputTextJavaLangObjectNull = (controllerInputText) != (null);
                if (controllerInputTextJavaLangObjectNull) {




                    controllerInputText.set(((thirdInputTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener submitTextListener = new InverseBindingListener() {
        // submitButton is an AppCompatButton and therefore a TextView, so the adapter can read its
        // text and a watcher can be installed on it. A text change pushed from resendText also
        // fires this listener and writes resendText back. That extra round ends because the
        // following setText finds equal text and changes nothing.
        @Override
        public void onChange() {
            // Inverse of controller.resendText

            String submitTextListenerGet = TextViewBindingAdapter.getTextString(submitButton);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.resendText
            ObservableField<String> controllerResendText = null;
            // controller.resendText != null
            boolean controllerResendTextJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerResendText = controller.resendText;

                controllerResendTextJavaLangObjectNull = (controllerResendText) != (null);
                if (controllerResendTextJavaLangObjectNull) {




                    controllerResendText.set(((submitTextListenerGet)));
                }
            }
        }
    };
    public InverseBindingListener fourthInputTextListener = new InverseBindingListener() {
        // Copies fourthInput's text into controller.pinValue, the field that labelInput also
        // writes and displays, so the two views stay mirrored.
        @Override
        public void onChange() {
            // Inverse of controller.pinValue

            String fourthInputTextListenerGet = TextViewBindingAdapter.getTextString(fourthInput);
            // controller
            RegisterViewModel controller = PinStepBinding.this.controller;
            // controller != null
            boolean controllerJavaLangObjectNull = false;
            // controller.pinValue
            ObservableField<String> controllerPinValue = null;
            // controller.pinValue != null
            boolean controllerPinValueJavaLangObjectNull = false;

            controllerJavaLangObjectNull = (controller) != (null);
            if (controllerJavaLangObjectNull) {


                controllerPinValue = controller.pinValue;

                controllerPinValueJavaLangObjectNull = (controllerPinValue) != (null);
                if (controllerPinValueJavaLangObjectNull) {




                    controllerPinValue.set(((fourthInputTextListenerGet)));
                }
            }
        }
    };
    /**
     * Pending-work mask. Bits 0 to 35 match local ids 0 to 35, one per observable controller
     * field, bit 36 (0x1000000000) means the controller itself changed, and bit 37 (0x2000000000)
     * means a full invalidation. The initial -1 sets every bit, so hasPendingBindings reports true
     * before the first bind. Every method below reads or updates it only inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout stepTopLayout;
    /**
     * Each view field declared in this class is taken from a fixed slot of the bindings array in
     * the constructor and is never reassigned. Its slot index has to match the layout.
     */
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.LinearLayout firstPinLayout;
    @NonNull
    public final android.widget.LinearLayout secondPinLayout;
    @NonNull
    public final android.widget.TextView pinLabelText;
    @NonNull
    public final android.widget.LinearLayout thirdPinLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.LinearLayout fourthPinLayout;
    @NonNull
    public final android.widget.TextView firstTitleText;
    @NonNull
    public final android.widget.TextView secondLabel;
    /**
     * Gets two independent inputs in executeBindings: its progress value from controller.attempts
     * and its visibility from controller.loadingVisibility.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView linkText;
    @NonNull
    public final android.widget.TextView skipText;
    /**
     * Used both as a clickable button (nextClickListener) and as a two-way text view bound to
     * resendText, with background and text colour taken from controller getters.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @NonNull
    public final android.widget.TextView counterText;
    @NonNull
    public final android.widget.ImageView headerIcon;
    @NonNull
    public final android.widget.ImageView pinIcon;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.ProgressBar secondProgressBar;
    @NonNull
    public final android.widget.TextView secondLabelText;
    @NonNull
    public final android.widget.TextView linkLabelText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.RelativeLayout pinRelativeLayout;
    @NonNull
    public final android.widget.TextView counterLabel;
    @NonNull
    public final android.widget.LinearLayout errorLayout;
    @NonNull
    public final android.widget.TextView firstSubtitleText;
    @NonNull
    public final android.widget.TextView counterSubtitle;
    @NonNull
    public final android.widget.ImageView thirdPinIcon;
    @NonNull
    public final android.widget.ImageView bottomIcon;
    @NonNull
    public final android.widget.ProgressBar bottomProgress;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener submitClickListener;
    /**
     * The four ItemClickListener fields are built in the constructor with source ids 3, 1, 4 and
     * 2. onItemClick switches on that id, so the id decides which controller method runs.
     * nextClickListener (id 1) is put on submitButton and submitClickListener (id 3) on hintInput,
     * and both end in controller.onForgotPin().
     */
    @Nullable
    public final android.view.View.OnClickListener nextClickListener;
    /**
     * resendClickListener carries id 4. It is set on secondPinInput, and onItemClick sends that id
     * to controller.submitStep().
     */
    @Nullable
    public final android.view.View.OnClickListener resendClickListener;
    /**
     * backLinkClickListener carries id 2. It is set on firstPinInput, and onItemClick sends that
     * id to controller.submitStep() as well.
     */
    @Nullable
    public final android.view.View.OnClickListener backLinkClickListener;

    /**
     * Inflation path: mapBindings walks the view tree under root and fills a 45-slot array
     * (indices 0 to 44) from binding tags and from sViewIds. It then hands that array to the
     * second constructor.
     */
    public PinStepBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is built before this class's fields exist, which is why it is passed as
        // an argument instead of being stored first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludedLayouts, sViewIds));
    }

    /**
     * Takes an already-mapped bindings array. It first lets the base class store its views, then
     * assigns and clears the views declared here, creates the click listeners, and finally
     * requests the first full bind.
     */
    public PinStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 37 is the number of local observable ids this class uses with updateRegistration (0
        // to 36, the last being the controller). The remaining arguments are base-class views in
        // the base constructor's order, so a layout change means adjusting these casts and slot
        // indices together.
        super(bindingComponent, root, 37
                , (androidx.appcompat.widget.AppCompatButton) bindings[24]
                , (android.widget.RelativeLayout) bindings[44]
                , (androidx.appcompat.widget.AppCompatButton) bindings[41]
                , (android.widget.LinearLayout) bindings[39]
                , (com.dallarel.android.customview.CustomPinEntryEditText) bindings[37]
                , (android.widget.LinearLayout) bindings[43]
                , (androidx.appcompat.widget.AppCompatButton) bindings[34]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[27]
                , (android.widget.RelativeLayout) bindings[25]
                , (com.dallarel.android.customview.CustomPinEntryEditText) bindings[10]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[21]
        );
        // Clearing the tag removes the binding marker that mapBindings used to find the view, so
        // later code reading getTag on these views gets null.
        this.firstPinInput.setTag(null);
        this.secondPinInput.setTag(null);
        this.errorText.setTag(null);
        this.labelInput.setTag(null);
        this.hintInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        // Each view declared in this class is read from its slot and has its binding tag cleared
        // in the same way.
        this.stepTopLayout = (android.widget.LinearLayout) bindings[0];
        this.stepTopLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.firstPinLayout = (android.widget.LinearLayout) bindings[12];
        this.firstPinLayout.setTag(null);
        this.secondPinLayout = (android.widget.LinearLayout) bindings[13];
        this.secondPinLayout.setTag(null);
        this.pinLabelText = (android.widget.TextView) bindings[14];
        this.pinLabelText.setTag(null);
        this.thirdPinLayout = (android.widget.LinearLayout) bindings[15];
        this.thirdPinLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[16];
        this.titleText.setTag(null);
        this.fourthPinLayout = (android.widget.LinearLayout) bindings[17];
        this.fourthPinLayout.setTag(null);
        this.firstTitleText = (android.widget.TextView) bindings[18];
        this.firstTitleText.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[19];
        this.secondLabel.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.linkText = (android.widget.TextView) bindings[20];
        this.linkText.setTag(null);
        this.skipText = (android.widget.TextView) bindings[22];
        this.skipText.setTag(null);
        this.submitButton = (androidx.appcompat.widget.AppCompatButton) bindings[23];
        this.submitButton.setTag(null);
        this.counterText = (android.widget.TextView) bindings[26];
        this.counterText.setTag(null);
        this.headerIcon = (android.widget.ImageView) bindings[28];
        this.headerIcon.setTag(null);
        this.pinIcon = (android.widget.ImageView) bindings[29];
        this.pinIcon.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.secondProgressBar = (android.widget.ProgressBar) bindings[30];
        this.secondProgressBar.setTag(null);
        this.secondLabelText = (android.widget.TextView) bindings[31];
        this.secondLabelText.setTag(null);
        this.linkLabelText = (android.widget.TextView) bindings[32];
        this.linkLabelText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[33];
        this.hintText.setTag(null);
        this.pinRelativeLayout = (android.widget.RelativeLayout) bindings[35];
        this.pinRelativeLayout.setTag(null);
        this.counterLabel = (android.widget.TextView) bindings[36];
        this.counterLabel.setTag(null);
        this.errorLayout = (android.widget.LinearLayout) bindings[4];
        this.errorLayout.setTag(null);
        this.firstSubtitleText = (android.widget.TextView) bindings[40];
        this.firstSubtitleText.setTag(null);
        this.counterSubtitle = (android.widget.TextView) bindings[5];
        this.counterSubtitle.setTag(null);
        this.thirdPinIcon = (android.widget.ImageView) bindings[7];
        this.thirdPinIcon.setTag(null);
        this.bottomIcon = (android.widget.ImageView) bindings[8];
        this.bottomIcon.setTag(null);
        this.bottomProgress = (android.widget.ProgressBar) bindings[9];
        this.bottomProgress.setTag(null);
        // hintView, fourthInput, pinVisibleToggle, passwordToggle and termsView were stored by the
        // base constructor; only their tags are cleared here.
        this.hintView.setTag(null);
        this.fourthInput.setTag(null);
        this.pinVisibleToggle.setTag(null);
        this.passwordToggle.setTag(null);
        this.termsView.setTag(null);
        // Stores this binding on root so that it can later be looked up from the root view.
        setRootTag(root);
        // listeners
        submitClickListener = new ItemClickListener(this, 3);
        // The listeners must exist before invalidateAll, because the bind it schedules attaches
        // them to views. Their ids only need to match the cases in onItemClick.
        nextClickListener = new ItemClickListener(this, 1);
        resendClickListener = new ItemClickListener(this, 4);
        backLinkClickListener = new ItemClickListener(this, 2);
        // Sets bit 37 and schedules the first executeBindings. Only that bit enables the block
        // that installs the text watchers and item-click listeners, so without this call those
        // views would never react to typing or taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, because bit 37 alone already passes every mask test in
        // executeBindings: each mask contains 0x2000000000. Example: 0x2000000000 & 0x3000000001 =
        // 0x2000000000, which is non-zero, so the pinVisibility block runs.
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
        }
        // Called after leaving the synchronized block, so the monitor is not held while the rebind
        // is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including bit 36 from setViewModel and the -1
            // left by the field initializer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is accepted, and it is the same id that setViewModel notifies. A
        // non-null value of another type fails the cast with ClassCastException, while null passes
        // through and unbinds the controller.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((RegisterController) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id;
            // nothing is changed.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterController Controller) {
        // Moves the controller-level observer (local id 36) from the previous controller to this
        // one, or removes it when the argument is null. After this, onViewModelChanged hears only
        // from the current controller.
        updateRegistration(36, Controller);
        this.controller = Controller;
        synchronized(this) {
            // Bit 36 alone makes every controller-field block in executeBindings pass, since each
            // of their masks contains 0x1000000000. All fields are therefore re-read and
            // re-registered against the new controller, but the listener block (mask 0x2000000000)
            // does not run.
            mDirtyFlags |= 0x1000000000L;
        }
        // Tells observers of this binding that variable 27 changed.
        notifyPropertyChanged(27);
        // Schedules executeBindings, which picks up bit 36 set just above.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered through updateRegistration notifies. localFieldId
        // is the id that executeBindings passed when registering it, so these cases must stay
        // paired with those calls; handler names do not say which field they watch. Returning true
        // lets a rebind be scheduled. Example: case 22 is controller.attempts, and
        // onProgressChanged sets bit 0x400000.
        switch (localFieldId) {
            case 0 :
                return onFirstInputVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onSecondLayoutVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onThirdLayoutVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onPasswordToggleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onFirstHintTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onSecondInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onFirstLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onFourthLayoutVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onProgressVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onLabelVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onPasswordIconChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onPrimaryInputTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onSkipVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onMaxLengthChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onTopLayoutVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onBottomLayoutVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onErrorVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onSpannableTextChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 19 :
                return onHintVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 21 :
                return onButtonVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onFieldVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onSecondaryVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onLabelTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onImageVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onCounterTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onPinTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onLinkVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 30 :
                return onTitleLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onHeaderVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 32 :
                return onPinTwoTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 33 :
                return onMessageTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onEnabledChangedInt((androidx.databinding.ObservableInt) object, fieldId);
            case 35 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 36 :
                return onViewModelChanged((RegisterController) object, fieldId);
        }
        // Ids outside 0 to 36 are never registered by this class, so they fall through to false
        // and schedule nothing.
        return false;
    }
    /**
     * Local id 0 is controller.pinVisibility. fieldId 0 is the notification an ObservableInt sends
     * from set(); only that one sets bit 0x1, which re-runs the labelInput and fourthInput
     * visibility. Any other fieldId returns false and no rebind is scheduled.
     */
    public final boolean onFirstInputVisibilityChanged(androidx.databinding.ObservableInt ViewModelFirstInputVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 1 is controller.sendVisibility. A change sets bit 0x2, which updates the visibility
     * of firstPinLayout and secondPinInput.
     */
    public final boolean onSecondLayoutVisibilityChanged(androidx.databinding.ObservableInt ViewModelSecondLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 2 is controller.passwordVisibility. A change sets bit 0x4, which updates the
     * visibility of pinRelativeLayout.
     */
    public final boolean onThirdLayoutVisibilityChanged(androidx.databinding.ObservableInt ViewModelThirdLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 3 is controller.passwordVisible, an ObservableBoolean. A change sets bit 0x8, so
     * the show-password or hide-password icon on passwordToggle is chosen again.
     */
    public final boolean onPasswordToggleChanged(androidx.databinding.ObservableBoolean ViewModelPasswordToggle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 4 is controller.referralValue. A change sets bit 0x10, which rewrites pinLabelText.
     */
    public final boolean onFirstHintTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstHintText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 5 is controller.inputText. A change sets bit 0x20, so secondInput and thirdInput
     * both receive the new text.
     */
    public final boolean onSecondInputTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondInputText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 6 is controller.nameValue. A change sets bit 0x40, which rewrites firstTitleText
     * and firstSubtitleText.
     */
    public final boolean onFirstLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstLabelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 7 is controller.errorVisibility. A change sets bit 0x80, which shows or hides
     * errorLayout.
     */
    public final boolean onFourthLayoutVisibilityChanged(androidx.databinding.ObservableInt ViewModelFourthLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 8 is controller.progressVisibility. A change sets bit 0x100, which updates
     * secondProgressBar and bottomProgress together.
     */
    public final boolean onProgressVisibilityChanged(androidx.databinding.ObservableInt ViewModelProgressVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 9 is controller.usernameVisibility. A change sets bit 0x200, which applies one
     * visibility to secondLabel, secondLabelText and hintText.
     */
    public final boolean onLabelVisibilityChanged(androidx.databinding.ObservableInt ViewModelLabelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 10 is controller.pinVisible, an ObservableBoolean. A change sets bit 0x400, so the
     * icon of pinVisibleToggle is chosen again.
     */
    public final boolean onPasswordIconChanged(androidx.databinding.ObservableBoolean ViewModelPasswordIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 11 is controller.resendText. A change sets bit 0x800, which rewrites the text of
     * hintInput and submitButton.
     */
    public final boolean onPrimaryInputTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPrimaryInputText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 12 is controller.backVisibility. A change sets bit 0x1000, which updates skipText's
     * visibility.
     */
    public final boolean onSkipVisibilityChanged(androidx.databinding.ObservableInt ViewModelSkipVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 13 is controller.maxLength. A change sets bit 0x2000, which replaces the length
     * limit on secondInput.
     */
    public final boolean onMaxLengthChanged(androidx.databinding.ObservableInt ViewModelMaxLength, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 14 is controller.helperVisibility. A change sets bit 0x4000, which updates
     * errorText and fourthPinLayout.
     */
    public final boolean onTopLayoutVisibilityChanged(androidx.databinding.ObservableInt ViewModelTopLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 15 is controller.referralVisibility. A change sets bit 0x8000, which updates
     * secondPinLayout, pinIcon and bottomIcon.
     */
    public final boolean onBottomLayoutVisibilityChanged(androidx.databinding.ObservableInt ViewModelBottomLayoutVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 16 is controller.footerVisibility. A change sets bit 0x10000, which updates
     * termsView's visibility.
     */
    public final boolean onErrorVisibilityChanged(androidx.databinding.ObservableInt ViewModelErrorVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 17 is controller.phoneHint. A change sets bit 0x20000, which rewrites titleText.
     */
    public final boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 18 is controller.termsText, an ObservableField of SpannableString. A change sets
     * bit 0x40000, so termsView gets the styled text again.
     */
    public final boolean onSpannableTextChanged(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelSpannableText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 19 is controller.hintVisibility. A change sets bit 0x80000, which updates
     * hintView's visibility.
     */
    public final boolean onHintVisibilityChanged(androidx.databinding.ObservableInt ViewModelHintVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 20 is controller.buttonBackground, an ObservableField of Drawable. A change sets
     * bit 0x100000, which replaces the background of both PIN inputs.
     */
    public final boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 21 is controller.resendVisibility. A change sets bit 0x200000, which updates
     * hintInput and submitButton.
     */
    public final boolean onButtonVisibilityChanged(androidx.databinding.ObservableInt ViewModelButtonVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 22 is controller.attempts. A change sets bit 0x400000, which writes the value into
     * progressBar.setProgress.
     */
    public final boolean onProgressChanged(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 23 is controller.nameVisibility. A change sets bit 0x800000, which updates
     * secondInput and thirdInput.
     */
    public final boolean onFieldVisibilityChanged(androidx.databinding.ObservableInt ViewModelFieldVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 24 is controller.forgotVisibility. A change sets bit 0x1000000, which updates
     * firstPinInput's visibility.
     */
    public final boolean onSecondaryVisibilityChanged(androidx.databinding.ObservableInt ViewModelSecondaryVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 25 is controller.usernameValue. A change sets bit 0x2000000, which rewrites
     * secondLabel and secondLabelText.
     */
    public final boolean onLabelTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelLabelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 26 is controller.confirmVisibility. A change sets bit 0x4000000, which shows or
     * hides pinVisibleToggle and passwordToggle together.
     */
    public final boolean onImageVisibilityChanged(androidx.databinding.ObservableInt ViewModelImageVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 27 is controller.pinText. A change sets bit 0x8000000, which writes one string into
     * counterText, counterLabel and counterSubtitle.
     */
    public final boolean onCounterTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCounterText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 28 is controller.continueLabel, the field written by pinOneTextListener and
     * pinTwoTextListener. A change sets bit 0x10000000, which rewrites both PIN inputs.
     */
    public final boolean onPinTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPinText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 29 is controller.otpVisibility. A change sets bit 0x20000000, which updates
     * linkText and linkLabelText.
     */
    public final boolean onLinkVisibilityChanged(androidx.databinding.ObservableInt ViewModelLinkVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 30 is controller.pinLabel. A change sets bit 0x40000000, which rewrites linkText
     * and linkLabelText.
     */
    public final boolean onTitleLabelChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 31 is controller.stepHeaderVisibility. A change sets bit 0x80000000, which updates
     * thirdPinLayout, headerIcon and thirdPinIcon.
     */
    public final boolean onHeaderVisibilityChanged(androidx.databinding.ObservableInt ViewModelHeaderVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 32 is controller.pinValue, the field written by labelTextListener and
     * fourthInputTextListener. A change sets bit 0x100000000, which rewrites labelInput and
     * fourthInput.
     */
    public final boolean onPinTwoTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPinTwoText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 33 is controller.pinError. A change sets bit 0x200000000, which rewrites
     * messageText.
     */
    public final boolean onMessageTextChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelMessageText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 34 is controller.loadingVisibility. A change sets bit 0x400000000, which updates
     * progressBar's visibility.
     */
    public final boolean onEnabledChangedInt(androidx.databinding.ObservableInt ViewModelEnabledInt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Local id 35 is controller.buttonEnabled, an ObservableBoolean. A change sets bit
     * 0x800000000, which enables or disables both PIN inputs.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Only fieldId 0, the notification that covers all properties, marks the controller dirty. A
     * notification for a single named property returns false and refreshes nothing. So the values
     * read through plain getters (inputType, passwordInputType, nameInputType, borderDrawable,
     * buttonTextColor) only refresh when the controller notifies for all properties or is set again.
     */
    public final boolean onViewModelChanged(RegisterController Controller, int fieldId) {
        // Example: a notification for all properties arrives with fieldId 0 and leaves mDirtyFlags
        // at 0x1000000000. That value passes every 0x30… mask, so each field is re-read and
        // re-registered, as after setViewModel.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two passes. The first reads each dirty source into a local and re-registers its
     * observer. The second writes those locals into views under the same masks. Reading everything
     * before writing keeps one controller reference and one set of values for the whole pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A notification that lands during this
        // bind sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so a setViewModel running during this pass cannot swap the controller
        // halfway. With a null controller every local below keeps its default (0, false, null).
        // Views then get visibility 0, which is View.VISIBLE, null text, null backgrounds and
        // cleared click holders.
        RegisterController controller = this.controller;
        int controllerProgressBarVisibilityGet = 0;
        int controllerSecondLayoutVisibilityGet = 0;
        Drawable passwordToggleDrawable = null;
        int controllerFourthLayoutVisibilityGet = 0;
        java.lang.String controllerFirstHintTextGet = null;
        int controllerThirdLayoutVisibilityGet = 0;
        int controllerInputType = 0;
        int controllerLabelInputType = 0;
        int controllerFourthInputType = 0;
        int controllerButtonStyle = 0;
        Drawable pinVisibleToggleDrawable = null;
        android.view.View.OnClickListener controllerOnActionClickAndroidViewViewOnClickListener = null;
        int controllerSkipVisibilityGet = 0;
        int controllerMaxLengthGet = 0;
        int controllerTopLayoutVisibilityGet = 0;
        int controllerErrorVisibilityGet = 0;
        java.lang.String controllerTitleTextGet = null;
        SpannableString controllerTermsTextGet = null;
        int controllerHintVisibilityGet = 0;
        int controllerSecondaryVisibilityGet = 0;
        java.lang.String controllerContinueLabelGet = null;
        java.lang.String controllerMessageTextGet = null;
        boolean controllerInputsEnabledGet = false;
        Drawable controllerBorderDrawable = null;
        android.view.View.OnClickListener controllerOnBackClickAndroidViewViewOnClickListener = null;
        Drawable controllerPinBackgroundGet = null;
        java.lang.String controllerPinValueGet = null;
        int controllerFirstInputVisibilityGet = 0;
        java.lang.String controllerResendTextGet = null;
        int controllerButtonVisibilityGet = 0;
        java.lang.String controllerInputTextGet = null;
        int controllerFieldVisibilityGet = 0;
        int controllerBottomLayoutVisibilityGet = 0;
        int controllerHeaderVisibilityGet = 0;
        java.lang.String controllerFirstLabelTextGet = null;
        java.lang.String controllerLabelTextGet = null;
        int controllerLabelVisibilityGet = 0;
        int controllerProgressGet = 0;
        java.lang.String controllerTitleLabelGet = null;
        int controllerLinkVisibilityGet = 0;
        java.lang.String controllerCounterTextGet = null;
        int controllerProgressVisibilityGet = 0;
        int controllerImageVisibilityGet = 0;

        // 0x3fffffffff covers bits 0 to 37, the ones set outside this method. The bits 38 to 43
        // set further down exist only in the local copy.
        if ((dirtyFlags & 0x3fffffffffL) != 0) {

                // Each block tests its own source bit together with bits 36 and 37. Re-registering
                // under the same local id attaches the observer to the field object of the current
                // controller and detaches it from the one seen before.
                if ((dirtyFlags & 0x3000000001L) != 0) {
                        ObservableInt controllerFirstInputVisibility = null;

                        if (controller != null) {
                            // read controller.pinVisibility
                            controllerFirstInputVisibility = controller.pinVisibility;
                        }
                        // Passing null here unregisters id 0, so a controller without
                        // pinVisibility stops producing notifications under that id.
                        updateRegistration(0, controllerFirstInputVisibility);

                        if (controllerFirstInputVisibility != null) {
                            // read controller.pinVisibility.get()
                            controllerFirstInputVisibilityGet = controllerFirstInputVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000000002L) != 0) {
                        ObservableInt controllerSecondLayoutVisibility = null;

                        if (controller != null) {
                            // read controller.sendVisibility
                            controllerSecondLayoutVisibility = controller.sendVisibility;
                        }
                        updateRegistration(1, controllerSecondLayoutVisibility);

                        if (controllerSecondLayoutVisibility != null) {
                            // read controller.sendVisibility.get()
                            controllerSecondLayoutVisibilityGet = controllerSecondLayoutVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000000004L) != 0) {
                        ObservableInt controllerThirdLayoutVisibility = null;

                        if (controller != null) {
                            // read controller.passwordVisibility
                            controllerThirdLayoutVisibility = controller.passwordVisibility;
                        }
                        updateRegistration(2, controllerThirdLayoutVisibility);

                        if (controllerThirdLayoutVisibility != null) {
                            // read controller.passwordVisibility.get()
                            controllerThirdLayoutVisibilityGet = controllerThirdLayoutVisibility.get();
                        }
                }
                // A boolean source that only chooses between two drawables; the chosen drawable is
                // applied in the second pass.
                if ((dirtyFlags & 0x3000000008L) != 0) {
                        ObservableBoolean controllerPasswordShown = null;
                        boolean controllerPasswordShownGet = false;

                        if (controller != null) {
                            // read controller.passwordVisible
                            controllerPasswordShown = controller.passwordVisible;
                        }
                        updateRegistration(3, controllerPasswordShown);

                        if (controllerPasswordShown != null) {
                            // read controller.passwordVisible.get()
                            controllerPasswordShownGet = controllerPasswordShown.get();
                        }
                    // This repeats the enclosing test and passes whenever it is reached. It
                    // records the branch in bit 41 (0x20000000000) or bit 40 (0x10000000000) of
                    // the local dirtyFlags only. Those bits are never written back to mDirtyFlags,
                    // so they schedule nothing.
                    if((dirtyFlags & 0x3000000008L) != 0) {
                        if(controllerPasswordShownGet) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }

                        // read controller.passwordVisible.get() ? @drawable/ic_hide_password : @drawable/ic_show_password
                        if (controllerPasswordShownGet) {
                            // Example: passwordVisible true loads ic_hide_password through
                            // passwordToggle's resources. A false value, a null field or a null
                            // controller all leave the local false and load ic_show_password.
                            passwordToggleDrawable = ViewDataBinding.getDrawableFromResource(passwordToggle, com.dallarel.android.R.drawable.ic_hide_password);
                        }
                        else {
                            passwordToggleDrawable = ViewDataBinding.getDrawableFromResource(passwordToggle, com.dallarel.android.R.drawable.ic_show_password);
                        }
                }
                if ((dirtyFlags & 0x3000000010L) != 0) {
                        ObservableField<String> controllerFirstHintText = null;

                        if (controller != null) {
                            // read controller.referralValue
                            controllerFirstHintText = controller.referralValue;
                        }
                        updateRegistration(4, controllerFirstHintText);

                        if (controllerFirstHintText != null) {
                            // read controller.referralValue.get()
                            controllerFirstHintTextGet = controllerFirstHintText.get();
                        }
                }
                if ((dirtyFlags & 0x3000000020L) != 0) {
                        ObservableField<String> controllerInputText = null;

                        if (controller != null) {
                            // read controller.inputText
                            controllerInputText = controller.inputText;
                        }
                        updateRegistration(5, controllerInputText);

                        if (controllerInputText != null) {
                            // read controller.inputText.get()
                            controllerInputTextGet = controllerInputText.get();
                        }
                }
                if ((dirtyFlags & 0x3000000040L) != 0) {
                        ObservableField<String> controllerFirstLabelText = null;

                        if (controller != null) {
                            // read controller.nameValue
                            controllerFirstLabelText = controller.nameValue;
                        }
                        updateRegistration(6, controllerFirstLabelText);

                        if (controllerFirstLabelText != null) {
                            // read controller.nameValue.get()
                            controllerFirstLabelTextGet = controllerFirstLabelText.get();
                        }
                }
                if ((dirtyFlags & 0x3000000080L) != 0) {
                        ObservableInt controllerFourthLayoutVisibility = null;

                        if (controller != null) {
                            // read controller.errorVisibility
                            controllerFourthLayoutVisibility = controller.errorVisibility;
                        }
                        updateRegistration(7, controllerFourthLayoutVisibility);

                        if (controllerFourthLayoutVisibility != null) {
                            // read controller.errorVisibility.get()
                            controllerFourthLayoutVisibilityGet = controllerFourthLayoutVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000000100L) != 0) {
                        ObservableInt controllerProgressVisibility = null;

                        if (controller != null) {
                            // read controller.progressVisibility
                            controllerProgressVisibility = controller.progressVisibility;
                        }
                        updateRegistration(8, controllerProgressVisibility);

                        if (controllerProgressVisibility != null) {
                            // read controller.progressVisibility.get()
                            controllerProgressVisibilityGet = controllerProgressVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000000200L) != 0) {
                        ObservableInt controllerLabelVisibility = null;

                        if (controller != null) {
                            // read controller.usernameVisibility
                            controllerLabelVisibility = controller.usernameVisibility;
                        }
                        updateRegistration(9, controllerLabelVisibility);

                        if (controllerLabelVisibility != null) {
                            // read controller.usernameVisibility.get()
                            controllerLabelVisibilityGet = controllerLabelVisibility.get();
                        }
                }
                // Only bits 36 and 37 select this block. The two click holders and the five getter
                // values have no observable to register, so this block re-reads them only when the
                // controller is set, notifies for all properties, or everything is invalidated.
                if ((dirtyFlags & 0x3000000000L) != 0) {
                        // With a null controller this body is skipped. Both listener locals stay
                        // null and the input types and text colour stay 0, and the second pass
                        // applies exactly those values.
                        if (controller != null) {
                            // read controller::onClearReferral
                controllerOnActionClickAndroidViewViewOnClickListener = (((mControllerOnActionClickAndroidViewViewOnClickListener == null) ? (mControllerOnActionClickAndroidViewViewOnClickListener = new ActionClickListener()) : mControllerOnActionClickAndroidViewViewOnClickListener).setValue(controller));
                            // read controller.borderDrawable
                            controllerBorderDrawable = controller.borderDrawable();
                            // read controller.inputType
                            controllerInputType = controller.inputType();
                            // read controller.passwordInputType
                            controllerLabelInputType = controller.passwordInputType();
                            // read controller::onBack
                controllerOnBackClickAndroidViewViewOnClickListener = (((mControllerOnBackClickAndroidViewViewOnClickListener == null) ? (mControllerOnBackClickAndroidViewViewOnClickListener = new BackClickListener()) : mControllerOnBackClickAndroidViewViewOnClickListener).setValue(controller));
                            // read controller.nameInputType
                            controllerFourthInputType = controller.nameInputType();
                            // read controller.buttonTextColor
                            controllerButtonStyle = controller.buttonTextColor();
                        }
                }
                // Same two-icon choice as passwordVisible, but for pinVisibleToggle. Here the
                // branch goes to bit 39 (0x8000000000) or bit 38 (0x4000000000) of the local copy.
                if ((dirtyFlags & 0x3000000400L) != 0) {
                        ObservableBoolean controllerPinShown = null;
                        boolean controllerPinShownGet = false;

                        if (controller != null) {
                            // read controller.pinVisible
                            controllerPinShown = controller.pinVisible;
                        }
                        updateRegistration(10, controllerPinShown);

                        if (controllerPinShown != null) {
                            // read controller.pinVisible.get()
                            controllerPinShownGet = controllerPinShown.get();
                        }
                    if((dirtyFlags & 0x3000000400L) != 0) {
                        if(controllerPinShownGet) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }

                        // read controller.pinVisible.get() ? @drawable/ic_hide_password : @drawable/ic_show_password
                        if (controllerPinShownGet) {
                            pinVisibleToggleDrawable = ViewDataBinding.getDrawableFromResource(pinVisibleToggle, com.dallarel.android.R.drawable.ic_hide_password);
                        }
                        else {
                            pinVisibleToggleDrawable = ViewDataBinding.getDrawableFromResource(pinVisibleToggle, com.dallarel.android.R.drawable.ic_show_password);
                        }
                }
                if ((dirtyFlags & 0x3000000800L) != 0) {
                        ObservableField<String> controllerResendText = null;

                        if (controller != null) {
                            // read controller.resendText
                            controllerResendText = controller.resendText;
                        }
                        updateRegistration(11, controllerResendText);

                        if (controllerResendText != null) {
                            // read controller.resendText.get()
                            controllerResendTextGet = controllerResendText.get();
                        }
                }
                if ((dirtyFlags & 0x3000001000L) != 0) {
                        ObservableInt controllerSkipVisibility = null;

                        if (controller != null) {
                            // read controller.backVisibility
                            controllerSkipVisibility = controller.backVisibility;
                        }
                        updateRegistration(12, controllerSkipVisibility);

                        if (controllerSkipVisibility != null) {
                            // read controller.backVisibility.get()
                            controllerSkipVisibilityGet = controllerSkipVisibility.get();
                        }
                }
                // maxLength is read as an int and falls back to 0 when the controller or the field
                // is null.
                if ((dirtyFlags & 0x3000002000L) != 0) {
                        ObservableInt controllerMaxLength = null;

                        if (controller != null) {
                            // read controller.maxLength
                            controllerMaxLength = controller.maxLength;
                        }
                        updateRegistration(13, controllerMaxLength);

                        if (controllerMaxLength != null) {
                            // read controller.maxLength.get()
                            controllerMaxLengthGet = controllerMaxLength.get();
                        }
                }
                if ((dirtyFlags & 0x3000004000L) != 0) {
                        ObservableInt controllerTopLayoutVisibility = null;

                        if (controller != null) {
                            // read controller.helperVisibility
                            controllerTopLayoutVisibility = controller.helperVisibility;
                        }
                        updateRegistration(14, controllerTopLayoutVisibility);

                        if (controllerTopLayoutVisibility != null) {
                            // read controller.helperVisibility.get()
                            controllerTopLayoutVisibilityGet = controllerTopLayoutVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000008000L) != 0) {
                        ObservableInt controllerBottomLayoutVisibility = null;

                        if (controller != null) {
                            // read controller.referralVisibility
                            controllerBottomLayoutVisibility = controller.referralVisibility;
                        }
                        updateRegistration(15, controllerBottomLayoutVisibility);

                        if (controllerBottomLayoutVisibility != null) {
                            // read controller.referralVisibility.get()
                            controllerBottomLayoutVisibilityGet = controllerBottomLayoutVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000010000L) != 0) {
                        ObservableInt controllerErrorVisibility = null;

                        if (controller != null) {
                            // read controller.footerVisibility
                            controllerErrorVisibility = controller.footerVisibility;
                        }
                        updateRegistration(16, controllerErrorVisibility);

                        if (controllerErrorVisibility != null) {
                            // read controller.footerVisibility.get()
                            controllerErrorVisibilityGet = controllerErrorVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000020000L) != 0) {
                        ObservableField<String> controllerTitleText = null;

                        if (controller != null) {
                            // read controller.phoneHint
                            controllerTitleText = controller.phoneHint;
                        }
                        updateRegistration(17, controllerTitleText);

                        if (controllerTitleText != null) {
                            // read controller.phoneHint.get()
                            controllerTitleTextGet = controllerTitleText.get();
                        }
                }
                if ((dirtyFlags & 0x3000040000L) != 0) {
                        ObservableField<SpannableString> controllerTermsText = null;

                        if (controller != null) {
                            // read controller.termsText
                            controllerTermsText = controller.termsText;
                        }
                        updateRegistration(18, controllerTermsText);

                        if (controllerTermsText != null) {
                            // read controller.termsText.get()
                            controllerTermsTextGet = controllerTermsText.get();
                        }
                }
                if ((dirtyFlags & 0x3000080000L) != 0) {
                        ObservableInt controllerHintVisibility = null;

                        if (controller != null) {
                            // read controller.hintVisibility
                            controllerHintVisibility = controller.hintVisibility;
                        }
                        updateRegistration(19, controllerHintVisibility);

                        if (controllerHintVisibility != null) {
                            // read controller.hintVisibility.get()
                            controllerHintVisibilityGet = controllerHintVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3000100000L) != 0) {
                        ObservableField<Drawable> controllerPinBackground = null;

                        if (controller != null) {
                            // read controller.buttonBackground
                            controllerPinBackground = controller.buttonBackground;
                        }
                        updateRegistration(20, controllerPinBackground);

                        if (controllerPinBackground != null) {
                            // read controller.buttonBackground.get()
                            controllerPinBackgroundGet = controllerPinBackground.get();
                        }
                }
                if ((dirtyFlags & 0x3000200000L) != 0) {
                        ObservableInt controllerButtonVisibility = null;

                        if (controller != null) {
                            // read controller.resendVisibility
                            controllerButtonVisibility = controller.resendVisibility;
                        }
                        updateRegistration(21, controllerButtonVisibility);

                        if (controllerButtonVisibility != null) {
                            // read controller.resendVisibility.get()
                            controllerButtonVisibilityGet = controllerButtonVisibility.get();
                        }
                }
                // controller.attempts is read as a plain int and later written straight into
                // progressBar.setProgress.
                if ((dirtyFlags & 0x3000400000L) != 0) {
                        ObservableInt controllerProgress = null;

                        if (controller != null) {
                            // read controller.attempts
                            controllerProgress = controller.attempts;
                        }
                        updateRegistration(22, controllerProgress);

                        if (controllerProgress != null) {
                            // read controller.attempts.get()
                            controllerProgressGet = controllerProgress.get();
                        }
                }
                if ((dirtyFlags & 0x3000800000L) != 0) {
                        ObservableInt controllerFieldVisibility = null;

                        if (controller != null) {
                            // read controller.nameVisibility
                            controllerFieldVisibility = controller.nameVisibility;
                        }
                        updateRegistration(23, controllerFieldVisibility);

                        if (controllerFieldVisibility != null) {
                            // read controller.nameVisibility.get()
                            controllerFieldVisibilityGet = controllerFieldVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3001000000L) != 0) {
                        ObservableInt controllerSecondaryVisibility = null;

                        if (controller != null) {
                            // read controller.forgotVisibility
                            controllerSecondaryVisibility = controller.forgotVisibility;
                        }
                        updateRegistration(24, controllerSecondaryVisibility);

                        if (controllerSecondaryVisibility != null) {
                            // read controller.forgotVisibility.get()
                            controllerSecondaryVisibilityGet = controllerSecondaryVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3002000000L) != 0) {
                        ObservableField<String> controllerLabelText = null;

                        if (controller != null) {
                            // read controller.usernameValue
                            controllerLabelText = controller.usernameValue;
                        }
                        updateRegistration(25, controllerLabelText);

                        if (controllerLabelText != null) {
                            // read controller.usernameValue.get()
                            controllerLabelTextGet = controllerLabelText.get();
                        }
                }
                if ((dirtyFlags & 0x3004000000L) != 0) {
                        ObservableInt controllerImageVisibility = null;

                        if (controller != null) {
                            // read controller.confirmVisibility
                            controllerImageVisibility = controller.confirmVisibility;
                        }
                        updateRegistration(26, controllerImageVisibility);

                        if (controllerImageVisibility != null) {
                            // read controller.confirmVisibility.get()
                            controllerImageVisibilityGet = controllerImageVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3008000000L) != 0) {
                        ObservableField<String> controllerCounterText = null;

                        if (controller != null) {
                            // read controller.pinText
                            controllerCounterText = controller.pinText;
                        }
                        updateRegistration(27, controllerCounterText);

                        if (controllerCounterText != null) {
                            // read controller.pinText.get()
                            controllerCounterTextGet = controllerCounterText.get();
                        }
                }
                if ((dirtyFlags & 0x3010000000L) != 0) {
                        ObservableField<String> controllerContinueLabel = null;

                        if (controller != null) {
                            // read controller.continueLabel
                            controllerContinueLabel = controller.continueLabel;
                        }
                        updateRegistration(28, controllerContinueLabel);

                        if (controllerContinueLabel != null) {
                            // read controller.continueLabel.get()
                            controllerContinueLabelGet = controllerContinueLabel.get();
                        }
                }
                if ((dirtyFlags & 0x3020000000L) != 0) {
                        ObservableInt controllerLinkVisibility = null;

                        if (controller != null) {
                            // read controller.otpVisibility
                            controllerLinkVisibility = controller.otpVisibility;
                        }
                        updateRegistration(29, controllerLinkVisibility);

                        if (controllerLinkVisibility != null) {
                            // read controller.otpVisibility.get()
                            controllerLinkVisibilityGet = controllerLinkVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3040000000L) != 0) {
                        ObservableField<String> controllerTitleLabel = null;

                        if (controller != null) {
                            // read controller.pinLabel
                            controllerTitleLabel = controller.pinLabel;
                        }
                        updateRegistration(30, controllerTitleLabel);

                        if (controllerTitleLabel != null) {
                            // read controller.pinLabel.get()
                            controllerTitleLabelGet = controllerTitleLabel.get();
                        }
                }
                if ((dirtyFlags & 0x3080000000L) != 0) {
                        ObservableInt controllerHeaderVisibility = null;

                        if (controller != null) {
                            // read controller.stepHeaderVisibility
                            controllerHeaderVisibility = controller.stepHeaderVisibility;
                        }
                        updateRegistration(31, controllerHeaderVisibility);

                        if (controllerHeaderVisibility != null) {
                            // read controller.stepHeaderVisibility.get()
                            controllerHeaderVisibilityGet = controllerHeaderVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x3100000000L) != 0) {
                        ObservableField<String> controllerPinValue = null;

                        if (controller != null) {
                            // read controller.pinValue
                            controllerPinValue = controller.pinValue;
                        }
                        updateRegistration(32, controllerPinValue);

                        if (controllerPinValue != null) {
                            // read controller.pinValue.get()
                            controllerPinValueGet = controllerPinValue.get();
                        }
                }
                if ((dirtyFlags & 0x3200000000L) != 0) {
                        ObservableField<String> controllerMessageText = null;

                        if (controller != null) {
                            // read controller.pinError
                            controllerMessageText = controller.pinError;
                        }
                        updateRegistration(33, controllerMessageText);

                        if (controllerMessageText != null) {
                            // read controller.pinError.get()
                            controllerMessageTextGet = controllerMessageText.get();
                        }
                }
                if ((dirtyFlags & 0x3400000000L) != 0) {
                        ObservableInt controllerProgressBarVisibility = null;

                        if (controller != null) {
                            // read controller.loadingVisibility
                            controllerProgressBarVisibility = controller.loadingVisibility;
                        }
                        updateRegistration(34, controllerProgressBarVisibility);

                        if (controllerProgressBarVisibility != null) {
                            // read controller.loadingVisibility.get()
                            controllerProgressBarVisibilityGet = controllerProgressBarVisibility.get();
                        }
                }
                // A null controller or a null buttonEnabled field leaves the local false, so both
                // PIN inputs end up disabled.
                if ((dirtyFlags & 0x3800000000L) != 0) {
                        ObservableBoolean controllerInputsEnabled = null;

                        if (controller != null) {
                            // read controller.buttonEnabled
                            controllerInputsEnabled = controller.buttonEnabled;
                        }
                        updateRegistration(35, controllerInputsEnabled);

                        if (controllerInputsEnabled != null) {
                            // read controller.buttonEnabled.get()
                            controllerInputsEnabledGet = controllerInputsEnabled.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x3000100000L) != 0) {
            // Both PIN inputs share one background. A null drawable from buttonBackground passes
            // through the adapter to setBackground and removes the current background.
            ViewBindingAdapter.setBackground(this.firstPinInput, controllerPinBackgroundGet);
            ViewBindingAdapter.setBackground(this.secondPinInput, controllerPinBackgroundGet);
        }
        // Example: buttonEnabled.set(false) sets bit 0x800000000 and the next pass disables
        // firstPinInput and secondPinInput together.
        if ((dirtyFlags & 0x3800000000L) != 0) {
            this.firstPinInput.setEnabled(controllerInputsEnabledGet);
            this.secondPinInput.setEnabled(controllerInputsEnabledGet);
        }
        // Only bit 37, which invalidateAll sets, enters here. The watchers and item-click
        // listeners are created once and read this.controller when they fire, so they keep working
        // after setViewModel swaps the controller without being attached again.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            this.firstPinInput.setOnClickListener(backLinkClickListener);
            // setTextWatcher with the three other callbacks null installs a watcher that only
            // forwards to the InverseBindingListener. It replaces the watcher it installed on that
            // view before instead of adding a second one.
            TextViewBindingAdapter.setTextWatcher(this.firstPinInput, null, null, null, pinOneTextListener);
            this.secondPinInput.setOnClickListener(resendClickListener);
            TextViewBindingAdapter.setTextWatcher(this.secondPinInput, null, null, null, pinTwoTextListener);
            TextViewBindingAdapter.setTextWatcher(this.labelInput, null, null, null, labelTextListener);
            this.hintInput.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.hintInput, null, null, null, hintTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputTextListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdInputTextListener);
            this.submitButton.setOnClickListener(nextClickListener);
            TextViewBindingAdapter.setTextWatcher(this.submitButton, null, null, null, submitTextListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthInputTextListener);
        }
        // continueLabel feeds both PIN inputs, the same field their inverse listeners write.
        if ((dirtyFlags & 0x3010000000L) != 0) {
            TextViewBindingAdapter.setText(this.firstPinInput, controllerContinueLabelGet);
            TextViewBindingAdapter.setText(this.secondPinInput, controllerContinueLabelGet);
        }
        // The text steps' continue button follows forgotVisibility, the PIN steps' one (in
        // fourth_step_bottom_btn_layout) sendVisibility, which the PIN steps set.
        if ((dirtyFlags & 0x3001000000L) != 0) {
            this.firstPinInput.setVisibility(controllerSecondaryVisibilityGet);
        }
        // errorText follows helperVisibility together with fourthPinLayout. errorVisibility drives
        // errorLayout, and footerVisibility termsView.
        if ((dirtyFlags & 0x3000004000L) != 0) {
            this.errorText.setVisibility(controllerTopLayoutVisibilityGet);
            this.fourthPinLayout.setVisibility(controllerTopLayoutVisibilityGet);
        }
        // Applies the getter values and the two click holders read in the block guarded by bits 36
        // and 37.
        if ((dirtyFlags & 0x3000000000L) != 0) {

            // getBuildSdkInt returns the device API level. setInputType is called only when that
            // level is 3 or higher.
            if(getBuildSdkInt() >= 3) {

                // labelInput gets passwordInputType, secondInput and thirdInput get inputType, and
                // fourthInput gets nameInputType. A null controller leaves all four at 0.
                this.labelInput.setInputType(controllerLabelInputType);
                this.secondInput.setInputType(controllerInputType);
                this.thirdInput.setInputType(controllerInputType);
                this.fourthInput.setInputType(controllerFourthInputType);
            }
            // hintInput and submitButton share borderDrawable and buttonTextColor, just as they
            // share resendText and resendVisibility below.
            ViewBindingAdapter.setBackground(this.hintInput, controllerBorderDrawable);
            ViewBindings.bindTextColor(this.hintInput, controllerButtonStyle);
            // backButton clicks go to controller.onBackPressed(view) and skipText clicks to
            // controller.onClearReferral(view), both through the holders. A null controller sets
            // null listeners and clears both.
            this.backButton.setOnClickListener(controllerOnBackClickAndroidViewViewOnClickListener);
            this.skipText.setOnClickListener(controllerOnActionClickAndroidViewViewOnClickListener);
            ViewBindingAdapter.setBackground(this.submitButton, controllerBorderDrawable);
            ViewBindings.bindTextColor(this.submitButton, controllerButtonStyle);
        }
        // pinValue feeds labelInput and fourthInput, the same pair whose inverse listeners write
        // it.
        if ((dirtyFlags & 0x3100000000L) != 0) {
            TextViewBindingAdapter.setText(this.labelInput, controllerPinValueGet);
            TextViewBindingAdapter.setText(this.fourthInput, controllerPinValueGet);
        }
        // pinVisibility drives labelInput and fourthInput. Like every visibility here, the int is
        // passed unchanged to setVisibility, so the controller supplies View.VISIBLE, INVISIBLE or
        // GONE.
        if ((dirtyFlags & 0x3000000001L) != 0) {
            this.labelInput.setVisibility(controllerFirstInputVisibilityGet);
            this.fourthInput.setVisibility(controllerFirstInputVisibilityGet);
        }
        // resendText feeds hintInput and submitButton, which also write it back through their
        // watchers.
        if ((dirtyFlags & 0x3000000800L) != 0) {
            TextViewBindingAdapter.setText(this.hintInput, controllerResendTextGet);
            TextViewBindingAdapter.setText(this.submitButton, controllerResendTextGet);
        }
        // resendVisibility shows or hides hintInput and submitButton as a pair.
        if ((dirtyFlags & 0x3000200000L) != 0) {
            this.hintInput.setVisibility(controllerButtonVisibilityGet);
            this.submitButton.setVisibility(controllerButtonVisibilityGet);
        }
        // The adapter installs or replaces a length filter on secondInput with this value. With no
        // controller or a null maxLength field the value is 0, and secondInput then accepts no
        // characters. thirdInput, which shares inputText, gets no limit from this block.
        if ((dirtyFlags & 0x3000002000L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.secondInput, controllerMaxLengthGet);
        }
        // inputText is written into secondInput and thirdInput, the pair whose inverse listeners
        // write it.
        if ((dirtyFlags & 0x3000000020L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, controllerInputTextGet);
            TextViewBindingAdapter.setText(this.thirdInput, controllerInputTextGet);
        }
        // nameVisibility shows or hides secondInput and thirdInput as a pair.
        if ((dirtyFlags & 0x3000800000L) != 0) {
            this.secondInput.setVisibility(controllerFieldVisibilityGet);
            this.thirdInput.setVisibility(controllerFieldVisibilityGet);
        }
        // firstPinLayout and the PIN steps' continue button follow sendVisibility.
        if ((dirtyFlags & 0x3000000002L) != 0) {
            this.firstPinLayout.setVisibility(controllerSecondLayoutVisibilityGet);
            this.secondPinInput.setVisibility(controllerSecondLayoutVisibilityGet);
        }
        // referralVisibility drives secondPinLayout, pinIcon and bottomIcon together.
        if ((dirtyFlags & 0x3000008000L) != 0) {
            this.secondPinLayout.setVisibility(controllerBottomLayoutVisibilityGet);
            this.pinIcon.setVisibility(controllerBottomLayoutVisibilityGet);
            this.bottomIcon.setVisibility(controllerBottomLayoutVisibilityGet);
        }
        // Only pinLabelText shows referralValue, and no watcher is installed on it, so it is
        // one-way.
        if ((dirtyFlags & 0x3000000010L) != 0) {
            TextViewBindingAdapter.setText(this.pinLabelText, controllerFirstHintTextGet);
        }
        // stepHeaderVisibility drives thirdPinLayout, headerIcon and thirdPinIcon together.
        if ((dirtyFlags & 0x3080000000L) != 0) {
            this.thirdPinLayout.setVisibility(controllerHeaderVisibilityGet);
            this.headerIcon.setVisibility(controllerHeaderVisibilityGet);
            this.thirdPinIcon.setVisibility(controllerHeaderVisibilityGet);
        }
        // titleText shows phoneHint one-way.
        if ((dirtyFlags & 0x3000020000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, controllerTitleTextGet);
        }
        // nameValue is shown in both firstTitleText and firstSubtitleText.
        if ((dirtyFlags & 0x3000000040L) != 0) {
            TextViewBindingAdapter.setText(this.firstTitleText, controllerFirstLabelTextGet);
            TextViewBindingAdapter.setText(this.firstSubtitleText, controllerFirstLabelTextGet);
        }
        // usernameValue is shown in secondLabel and secondLabelText, while the visibility block
        // below also covers hintText.
        if ((dirtyFlags & 0x3002000000L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, controllerLabelTextGet);
            TextViewBindingAdapter.setText(this.secondLabelText, controllerLabelTextGet);
        }
        // usernameVisibility applies to three views, one more than the text block above.
        if ((dirtyFlags & 0x3000000200L) != 0) {
            this.secondLabel.setVisibility(controllerLabelVisibilityGet);
            this.secondLabelText.setVisibility(controllerLabelVisibilityGet);
            this.hintText.setVisibility(controllerLabelVisibilityGet);
        }
        if ((dirtyFlags & 0x3000400000L) != 0) {
            // The value comes from controller.attempts. The visibility of this bar comes
            // separately from loadingVisibility (local id 34).
            this.progressBar.setProgress(controllerProgressGet);
        }
        // Example: loadingVisibility.set(View.GONE) sets bit 0x400000000 and hides progressBar
        // while its progress value stays as last set.
        if ((dirtyFlags & 0x3400000000L) != 0) {
            this.progressBar.setVisibility(controllerProgressBarVisibilityGet);
        }
        // pinLabel is written into linkText and linkLabelText, whose visibility comes separately
        // from otpVisibility in the next block.
        if ((dirtyFlags & 0x3040000000L) != 0) {
            TextViewBindingAdapter.setText(this.linkText, controllerTitleLabelGet);
            TextViewBindingAdapter.setText(this.linkLabelText, controllerTitleLabelGet);
        }
        // otpVisibility shows or hides linkText and linkLabelText together.
        if ((dirtyFlags & 0x3020000000L) != 0) {
            this.linkText.setVisibility(controllerLinkVisibilityGet);
            this.linkLabelText.setVisibility(controllerLinkVisibilityGet);
        }
        // backVisibility drives skipText, the view that carries the onClearReferral click holder.
        if ((dirtyFlags & 0x3000001000L) != 0) {
            this.skipText.setVisibility(controllerSkipVisibilityGet);
        }
        // One pinText value is written into three text views.
        if ((dirtyFlags & 0x3008000000L) != 0) {
            TextViewBindingAdapter.setText(this.counterText, controllerCounterTextGet);
            TextViewBindingAdapter.setText(this.counterLabel, controllerCounterTextGet);
            TextViewBindingAdapter.setText(this.counterSubtitle, controllerCounterTextGet);
        }
        // pinError is the only source of messageText.
        if ((dirtyFlags & 0x3200000000L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, controllerMessageTextGet);
        }
        // progressVisibility controls secondProgressBar and bottomProgress; progressBar is driven
        // separately above.
        if ((dirtyFlags & 0x3000000100L) != 0) {
            this.secondProgressBar.setVisibility(controllerProgressVisibilityGet);
            this.bottomProgress.setVisibility(controllerProgressVisibilityGet);
        }
        // pinRelativeLayout follows passwordVisibility.
        if ((dirtyFlags & 0x3000000004L) != 0) {
            this.pinRelativeLayout.setVisibility(controllerThirdLayoutVisibilityGet);
        }
        // errorLayout follows errorVisibility, with pinError in messageText.
        if ((dirtyFlags & 0x3000000080L) != 0) {
            this.errorLayout.setVisibility(controllerFourthLayoutVisibilityGet);
        }
        // hintVisibility is the only binding on hintView.
        if ((dirtyFlags & 0x3000080000L) != 0) {
            this.hintView.setVisibility(controllerHintVisibilityGet);
        }
        // The icon comes from pinVisible. Its visibility is shared with passwordToggle through
        // confirmVisibility.
        if ((dirtyFlags & 0x3000000400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.pinVisibleToggle, pinVisibleToggleDrawable);
        }
        // confirmVisibility gives pinVisibleToggle and passwordToggle the same visibility, while
        // their icons come from pinVisible and passwordVisible.
        if ((dirtyFlags & 0x3004000000L) != 0) {
            this.pinVisibleToggle.setVisibility(controllerImageVisibilityGet);
            this.passwordToggle.setVisibility(controllerImageVisibilityGet);
        }
        // passwordToggle's icon follows passwordVisible: ic_hide_password when true,
        // ic_show_password otherwise.
        if ((dirtyFlags & 0x3000000008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordToggleDrawable);
        }
        // termsText is a SpannableString, so its styling reaches termsView through setText.
        if ((dirtyFlags & 0x3000040000L) != 0) {
            TextViewBindingAdapter.setText(this.termsView, controllerTermsTextGet);
        }
        if ((dirtyFlags & 0x3000010000L) != 0) {
            // termsView visibility comes from footerVisibility (local id 16), shown with the terms.
            this.termsView.setVisibility(controllerErrorVisibilityGet);
        }
    }
    /**
     * Receives clicks from the four ItemClickListener fields. sourceId is the number each was
     * built with in the constructor, and the clicked view is not passed on to the controller.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        RegisterController controller = this.controller;



        // Ids 1 and 3 both call onForgotPin, and ids 2 and 4 both call submitStep. Tracing the
        // constructor: submitButton (id 1) and hintInput (id 3) reach onForgotPin, while
        // firstPinInput (id 2) and secondPinInput (id 4) reach submitStep. An id outside 1 to 4
        // does nothing.
        switch(sourceId) {
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {




                    // A tap before a controller is bound is ignored, and so is one after
                    // setViewModel(null).
                    controller.onForgotPin();
                }
                break;
            }
            case 2: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {




                    // Reached from firstPinInput's backLinkClickListener; the controller is read
                    // when the click happens, so it is the one currently bound.
                    controller.submitStep();
                }
                break;
            }
            case 3: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {




                    // Reached from hintInput's submitClickListener and calls the same method as id
                    // 1.
                    controller.onForgotPin();
                }
                break;
            }
            case 4: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {




                    // Reached from secondPinInput's resendClickListener and calls the same method
                    // as id 2.
                    controller.submitStep();
                }
                break;
            }
        }
    }
    /**
     * Static holder, so it keeps no reference to the binding. It forwards a click and its view to
     * the controller stored in value, which executeBindings re-points on every rebind that covers
     * the controller.
     */
    public static class BackClickListener implements android.view.View.OnClickListener {
        public RegisterController value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Throws NullPointerException if value is null. executeBindings calls setValue only
            // with a non-null controller, so a holder it attaches always has a value.
            this.value.onBackPressed(arg0);
        }
        public BackClickListener setValue(RegisterController value) {
            this.value = value;
            // Returning null for a null controller lets a caller pass the result straight to
            // setOnClickListener and clear the view's listener; otherwise the same holder is
            // returned for chaining.
            return value == null ? null : this;
        }
    }
    /**
     * Click listener that forwards the clicked view to onClearReferral of the controller it
     * currently holds.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener {
        public RegisterController value;
        @Override
        public void onClick(android.view.View aValue) { 
            // The clicked view (skipText, when attached by executeBindings) is handed to the
            // controller unchanged.
            this.value.onClearReferral(aValue);
        }
        public ActionClickListener setValue(RegisterController value) {
            this.value = value;
            // Same contract as BackClickListener.setValue: null in gives null out, so the result
            // can clear skipText's listener, and a non-null controller returns this holder.
            return value == null ? null : this;
        }
    }
}
