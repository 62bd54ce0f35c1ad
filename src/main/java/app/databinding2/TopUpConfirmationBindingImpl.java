/*
 * Connects the views of a top-up confirmation layout to a TopUpConfirmationViewModel and keeps
 * them up to date. The constructor takes views from the mapped bindings array, creates the click
 * listeners and asks for a full first bind. Changes are tracked as bits in mDirtyFlags: slots 0 to
 * 22 are observable fields read from the view model, bit 0x800000 is the view model itself and bit
 * 0x1000000 means everything. The on...Changed handlers and the setters only set bits under the
 * object lock. executeBindings then takes and clears the bits, reads values for the set bits, and
 * writes only the views whose mask matches.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listener.ItemClickListener;
import app.util.ViewBindings;

import com.dallarel.android.view.topup.confirmation.TopUpConfirmationViewModel;

public class TopUpConfirmationBindingImpl extends TopUpConfirmationBinding implements ItemClickListener.ItemClickCallback {

    /**
     * No layouts are included, so no included-layout table is needed.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array.
     * The static block fills slots 51, 52 and 53.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 51 is the NestedScrollView passed to the base class. Slots 52 and 53 are passed
        // there as well.
        sViewsWithIds.put(com.dallarel.core.R.id.scrollView, 51);
        sViewsWithIds.put(com.dallarel.android.R.id.copy_tv, 52);
        sViewsWithIds.put(com.dallarel.android.R.id.total_saldo_format_tv, 53);
    }

    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ImageView bankLogoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView copyAccountButton;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final TextView nominalText;
    @NonNull
    public final LinearLayout paymentSection;
    @NonNull
    public final TextView transferAmountText;
    @NonNull
    public final TextView saldoLabelText;
    @NonNull
    public final TextView feeAmountText;
    @NonNull
    public final LinearLayout alfamartSection;
    @NonNull
    public final TextView virtualAccountText;
    @NonNull
    public final TextView copyAlfamartButton;
    @NonNull
    public final TextView totalLabelText;
    @NonNull
    public final LinearLayout vaSection;
    @NonNull
    public final TextView bankLabelText;
    @NonNull
    public final TextView dueDateText;
    @NonNull
    public final LinearLayout totalSection;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView vaNumberText;
    @NonNull
    public final TextView copyVaButton;
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final LinearLayout noticeSection;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView manualTopupNotice;
    @NonNull
    public final TextView vaNoticeText;
    @NonNull
    public final TextView alfaNoticeText;
    @NonNull
    public final TextView noteText2;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final WebView instructionsWebView;
    @NonNull
    public final TextView notesText;
    @NonNull
    public final TextView copyButton;
    @NonNull
    public final LinearLayout statusSection;
    @NonNull
    public final TextView statusText2;
    @NonNull
    public final TextView headerBadgeText;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView feeLabelText;
    @NonNull
    public final TextView statusValueText;
    /**
     * Has id 2. It is attached to copyButton on a full bind, and onItemClick turns id 2 into
     * toggleExpanded.
     */
    @Nullable
    public final View.OnClickListener noticeManualListener;
    /**
     * Has id 3. It is attached to referenceText, and onItemClick turns id 3 into the view model's
     * dialog method.
     */
    @Nullable
    public final View.OnClickListener noticeVaListener;
    /**
     * Has id 1. It is attached to backButton, and onItemClick turns id 1 into retryLoad.
     */
    @Nullable
    public final View.OnClickListener backButtonListener;

    /**
     * Created on first use in executeBindings and then reused, with each rebind pointing it at the
     * current view model.
     */
    public CopyNoVaListener copyNoVaListener;
    public CopyAlfamartListener copyAlfamartListener;
    public CopyNoRekListener copyNoRekListener;

    /**
     * Bit n for n from 0 to 22 stands for registration slot n, 0x800000 stands for the view model
     * and 0x1000000 stands for a full rebind. The value -1 only lasts until the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    public TopUpConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 54 entries, indices 0 to 53. mapBindings fills them from the
        // tagged views in the layout and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    public TopUpConfirmationBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The value 24 is the number of observable slots, 0 to 23, used with updateRegistration.
        // The views passed here are the ones the base class holds, such as refreshLayout at slot 1
        // and the scroll view at slot 51.
        super(bindingComponent, root, 24,
                (TextView) bindings[45],
                (TextView) bindings[2],
                (TextView) bindings[48],
                (LinearLayout) bindings[40],
                (ImageView) bindings[52],
                (TextView) bindings[3],
                (TextView) bindings[49],
                (NestedScrollView) bindings[51],
                (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[53],
                (TextView) bindings[16],
                (TextView) bindings[15]);

        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // layout tag.
        this.detailLayout.setTag(null);
        this.totalText.setTag(null);
        this.amountText.setTag(null);
        this.backButton.setTag(null);

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.detailsLayout = (LinearLayout) bindings[10];
        this.detailsLayout.setTag(null);

        this.bankLogoView = (ImageView) bindings[11];
        this.bankLogoView.setTag(null);

        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);

        this.copyAccountButton = (TextView) bindings[13];
        this.copyAccountButton.setTag(null);

        this.bankNameText = (TextView) bindings[14];
        this.bankNameText.setTag(null);

        this.nominalText = (TextView) bindings[17];
        this.nominalText.setTag(null);

        this.paymentSection = (LinearLayout) bindings[18];
        this.paymentSection.setTag(null);

        this.transferAmountText = (TextView) bindings[19];
        this.transferAmountText.setTag(null);

        this.saldoLabelText = (TextView) bindings[20];
        this.saldoLabelText.setTag(null);

        this.feeAmountText = (TextView) bindings[21];
        this.feeAmountText.setTag(null);

        this.alfamartSection = (LinearLayout) bindings[22];
        this.alfamartSection.setTag(null);

        this.virtualAccountText = (TextView) bindings[23];
        this.virtualAccountText.setTag(null);

        this.copyAlfamartButton = (TextView) bindings[24];
        this.copyAlfamartButton.setTag(null);

        this.totalLabelText = (TextView) bindings[25];
        this.totalLabelText.setTag(null);

        this.vaSection = (LinearLayout) bindings[26];
        this.vaSection.setTag(null);

        this.bankLabelText = (TextView) bindings[27];
        this.bankLabelText.setTag(null);

        this.dueDateText = (TextView) bindings[28];
        this.dueDateText.setTag(null);

        this.totalSection = (LinearLayout) bindings[29];
        this.totalSection.setTag(null);

        this.logoImage = (ImageView) bindings[30];
        this.logoImage.setTag(null);

        this.vaNumberText = (TextView) bindings[31];
        this.vaNumberText.setTag(null);

        this.copyVaButton = (TextView) bindings[32];
        this.copyVaButton.setTag(null);

        this.amountLabel = (TextView) bindings[33];
        this.amountLabel.setTag(null);

        this.noticeSection = (LinearLayout) bindings[34];
        this.noticeSection.setTag(null);

        this.codeText = (TextView) bindings[35];
        this.codeText.setTag(null);

        this.dateLabel = (TextView) bindings[36];
        this.dateLabel.setTag(null);

        this.manualTopupNotice = (TextView) bindings[37];
        this.manualTopupNotice.setTag(null);

        this.vaNoticeText = (TextView) bindings[38];
        this.vaNoticeText.setTag(null);

        this.alfaNoticeText = (TextView) bindings[39];
        this.alfaNoticeText.setTag(null);

        this.noteText2 = (TextView) bindings[4];
        this.noteText2.setTag(null);

        this.noticeText = (TextView) bindings[41];
        this.noticeText.setTag(null);

        this.instructionsWebView = (WebView) bindings[42];
        this.instructionsWebView.setTag(null);

        this.notesText = (TextView) bindings[43];
        this.notesText.setTag(null);

        this.copyButton = (TextView) bindings[44];
        this.copyButton.setTag(null);

        this.statusSection = (LinearLayout) bindings[46];
        this.statusSection.setTag(null);

        this.statusText2 = (TextView) bindings[47];
        this.statusText2.setTag(null);

        this.headerBadgeText = (TextView) bindings[5];
        this.headerBadgeText.setTag(null);

        this.loadingProgress = (ProgressBar) bindings[50];
        this.loadingProgress.setTag(null);

        this.labelText = (TextView) bindings[6];
        this.labelText.setTag(null);

        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);

        this.feeLabelText = (TextView) bindings[8];
        this.feeLabelText.setTag(null);

        this.statusValueText = (TextView) bindings[9];
        this.statusValueText.setTag(null);

        // The base-class views not cleared earlier have their tags cleared here.
        this.dateText.setTag(null);
        this.referenceText.setTag(null);

        this.refreshLayout.setTag(null);

        this.statusText.setTag(null);

        this.noteText.setTag(null);

        // Lets the binding be found again from the root view.
        setRootTag(root);

        // The ids 2, 3 and 1 match the sourceId branches in onItemClick. One callback object
        // therefore serves all three listeners.
        noticeManualListener = new ItemClickListener(this, 2);

        noticeVaListener = new ItemClickListener(this, 3);

        backButtonListener = new ItemClickListener(this, 1);

        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. This is enough because every mask in executeBindings
            // contains 0x1000000, so all blocks run.
            mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a set bit from a field notification, means views are stale.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean setVariableSuccessfully = true;
        // Variable id 27 is the only one this layout accepts. Any other id returns false and
        // leaves the state as it was.
        if (27 == variableId) {
            setViewModel((TopUpConfirmationViewModel) variable);
        } else {
            setVariableSuccessfully = false;
        }
        return setVariableSuccessfully;
    }

    @Override
    public void setViewModel(@Nullable TopUpConfirmationViewModel viewModel) {
        // Slot 23 now listens to the new view model and stops listening to the old one. A null
        // argument only removes the listener.
        updateRegistration(23, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800000 is in every per-slot mask, so a new view model re-reads every field and
            // re-registers slots 0 to 22 against the new observables.
            mDirtyFlags |= 0x800000L;
        }
        // Uses the same id 27 that setVariable checks, so observers of this binding hear about the
        // replacement.
        notifyPropertyChanged(27);
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the type
        // registered in that slot, and the handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onAccountNumberChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onRefreshVisibilityChanged((ObservableInt) object, fieldId);
            case 2:
                return onRefreshingChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onDetailsVisibilityChanged((ObservableInt) object, fieldId);
            case 4:
                return onCopyVisibilityChanged((ObservableInt) object, fieldId);
            case 5:
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onNoteTextChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onAmountTextChanged((ObservableField<String>) object, fieldId);
            case 8:
                return onNoticeTextChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onNoticeVisibilityChanged((ObservableInt) object, fieldId);
            case 10:
                return onLabelTextChanged((ObservableField<String>) object, fieldId);
            case 11:
                return onTotalVisibilityChanged((ObservableInt) object, fieldId);
            case 12:
                return onBankCodeChanged((ObservableField<String>) object, fieldId);
            case 13:
                return onReceiverTextChanged((ObservableField<String>) object, fieldId);
            case 14:
                return onAlfamartVisibilityChanged((ObservableInt) object, fieldId);
            case 15:
                return onTotalTextChanged((ObservableField<String>) object, fieldId);
            case 16:
                return onProgressVisibilityChanged((ObservableInt) object, fieldId);
            case 17:
                return onCopyTextChanged((ObservableField<String>) object, fieldId);
            case 18:
                return onWebVisibilityChanged((ObservableBoolean) object, fieldId);
            case 19:
                return onCodeTextChanged((ObservableField<String>) object, fieldId);
            case 20:
                return onStatusTextChanged((ObservableField<String>) object, fieldId);
            case 21:
                return onAlfaTextChanged((ObservableField<String>) object, fieldId);
            case 22:
                return onSaldoTextChanged((ObservableField<String>) object, fieldId);
            case 23:
                return onViewModelChanged((TopUpConfirmationViewModel) object, fieldId);
        }
        // A slot outside 0 to 23 is not observed, so the method reports that no rebind is needed.
        return false;
    }

    /**
     * Slot 3 holds getLoadingVisibility. A whole-object change (fieldId 0) sets 0x8, which feeds
     * loadingProgress visibility. Any other fieldId returns false and changes no bits.
     */
    public final boolean onDetailsVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds getBankName. Bit 0x1000 leads to labelText being set again.
     */
    public final boolean onBankCodeChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds getCountdownHours. Bit 0x100 leads to noticeText being set again.
     */
    public final boolean onNoticeTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. A change to a single property of the view model is ignored, so the
     * plain getters read in the 0x1800000 block are refreshed only when the whole view model is
     * reported as changed or replaced.
     */
    public final boolean onViewModelChanged(TopUpConfirmationViewModel observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getCountdownSeconds. Bit 0x20 leads to the base-class noteText being set again.
     */
    public final boolean onTitleTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getExpanded. Bit 0x4 controls whether instructionsWebView is VISIBLE or GONE.
     */
    public final boolean onRefreshingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 holds isLoading. Bit 0x40000 passes the boolean to refreshLayout.setRefreshing.
     */
    public final boolean onWebVisibilityChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds getPaymentInstruction. Bit 0x1 leads to hintText being set again.
     */
    public final boolean onAccountNumberChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds getTotalFormatted. Bit 0x400 updates saldoLabelText, which gets the formatted
     * value, and statusText, which gets the raw value.
     */
    public final boolean onLabelTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getAccountNumber. Bit 0x40 leads to titleText being set again.
     */
    public final boolean onNoteTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds getVirtualAccountVisibility. Bit 0x800 sets the visibility of totalSection and
     * vaNoticeText.
     */
    public final boolean onTotalVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 holds getInstructionVisibility. Bit 0x10000 sets the visibility of detailLayout.
     */
    public final boolean onProgressVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 holds getFormattedAmountPrefix. Bit 0x100000 leads to dateLabel being formatted and
     * set again.
     */
    public final boolean onStatusTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 holds getTrxId. Bit 0x2000 leads to amountText being set again.
     */
    public final boolean onReceiverTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds getDataVisibility. Bit 0x2 sets the visibility of refreshLayout.
     */
    public final boolean onRefreshVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 holds getCreatedAt. Bit 0x80000 leads to feeLabelText being set again.
     */
    public final boolean onCodeTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getCountdownMinutes. Bit 0x80 leads to noteText2 being set again.
     */
    public final boolean onAmountTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 holds getAlfamartVisibility. Bit 0x4000 sets the visibility of alfamartSection and
     * of its notice text.
     */
    public final boolean onAlfamartVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 holds getAmountRounded. Bit 0x8000 formats that value again into nominalText,
     * totalLabelText, amountLabel and dateText.
     */
    public final boolean onTotalTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 holds getErrorMessage. Bit 0x400000 leads to statusText2 being set again.
     */
    public final boolean onSaldoTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getErrorVisibility. Bit 0x10 sets the visibility of statusSection.
     */
    public final boolean onCopyVisibilityChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 holds getErrorTitle. Bit 0x200000 leads to statusValueText being set again.
     */
    public final boolean onAlfaTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 holds getUniqueCode. Bit 0x20000 leads to totalText being set again.
     */
    public final boolean onCopyTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds getManualVisibility. Bit 0x200 sets the visibility of detailsLayout and
     * manualTopupNotice.
     */
    public final boolean onNoticeVisibilityChanged(ObservableInt observable, int fieldId) {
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
        // The method takes and clears the bits in one locked step. A change that arrives while
        // views are being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy, so a concurrent setViewModel cannot switch objects partway
        // through one pass.
        TopUpConfirmationViewModel viewModel = this.viewModel;
        Drawable bankLogoDrawable = null;
        Drawable statusBackground = null;
        String bankName = null;
        String vaNumber = null;
        String statusLabel = null;
        String instructionHtml = null;
        Spanned instructionSpanned = null;
        int statusTextColor = 0;
        int paymentDetailVisibility = 0;
        int[] refreshColors = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        CopyNoVaListener copyNoVa = null;
        CopyAlfamartListener copyAlfamart = null;
        CopyNoRekListener copyNoRek = null;
        String transferAmountTextValue = null;
        String bankLabelTextValue = null;
        String codeTextValue = null;
        String feeAmountTextValue = null;
        String dueDateTextValue = null;
        String hintValue = null;
        int refreshVisibility = 0;
        int instructionVisibility = 0;
        int progressVisibility = 0;
        int statusVisibility = 0;
        String noteValue = null;
        String titleValue = null;
        String secondNoteValue = null;
        String noticeValue = null;
        int manualVisibility = 0;
        String saldoValue = null;
        String saldoLabelTextValue = null;
        int vaVisibility = 0;
        String labelValue = null;
        String amountValue = null;
        int alfamartVisibility = 0;
        String nominalTextValue = null;
        String totalLabelTextValue = null;
        String amountLabelValue = null;
        String dateTextValue = null;
        int detailVisibility = 0;
        String totalValue = null;
        boolean refreshing = false;
        String feeLabelValue = null;
        String dateLabelValue = null;
        String statusValue = null;
        String statusMessageValue = null;

        // Mask 0x1ffffff covers bits 0 to 24. If no bit is set, nothing is read, and every apply
        // check below also fails.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

            // This block covers values read by plain getters rather than observable fields. It
            // only runs when the view model is replaced, when the whole view model reports a
            // change, or on a full rebind.
            if ((dirtyFlags & 0x1800000L) != 0) {
                int bankLogoRes = 0;
                String transferAmount = null;
                String feeAmount = null;
                // With a null view model every local keeps its default of null or 0, so the apply
                // phase clears texts, backgrounds and listeners.
                if (viewModel != null) {
                    // The listener is created once and then repointed. setValue returns null when
                    // there is no view model, which removes the click handler.
                    if (this.copyNoVaListener == null) {
                        this.copyNoVaListener = new CopyNoVaListener();
                    }
                    copyNoVa = this.copyNoVaListener.setValue(viewModel);
                    bankLogoRes = viewModel.getBankIcon();
                    if (this.copyAlfamartListener == null) {
                        this.copyAlfamartListener = new CopyAlfamartListener();
                    }
                    copyAlfamart = this.copyAlfamartListener.setValue(viewModel);
                    statusBackground = viewModel.getStatusDrawable();
                    bankName = viewModel.getBankCode();
                    refreshListener = viewModel.createRefreshListener();
                    if (this.copyNoRekListener == null) {
                        this.copyNoRekListener = new CopyNoRekListener();
                    }
                    copyNoRek = this.copyNoRekListener.setValue(viewModel);
                    statusLabel = viewModel.getStatusKey();
                    vaNumber = viewModel.getVaNumber();
                    statusTextColor = viewModel.getStatusColor();
                    instructionHtml = viewModel.buildInstructionHtml();
                    paymentDetailVisibility = viewModel.getAdminFeeVisibility();
                    transferAmount = viewModel.formatTotal();
                    refreshColors = viewModel.getProgressColors();
                    feeAmount = viewModel.getAdminFeeFormatted();
                }
                // A resource id of 0 gives a null drawable, which clears the background of both
                // logo views.
                bankLogoDrawable = bankLogoRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), bankLogoRes) : null;
                // A null HTML string gives null text instead of calling Html.fromHtml.
                instructionSpanned = instructionHtml != null ? Html.fromHtml(instructionHtml) : null;
                // The same default_currency format is applied to transferAmount for three views
                // and to feeAmount for two. Each format string receives the amount as its single
                // argument.
                bankLabelTextValue = String.format(bankLabelText.getResources().getString(com.dallarel.android.R.string.default_currency), transferAmount);
                codeTextValue = String.format(codeText.getResources().getString(com.dallarel.android.R.string.default_currency), transferAmount);
                transferAmountTextValue = String.format(transferAmountText.getResources().getString(com.dallarel.android.R.string.default_currency), transferAmount);
                feeAmountTextValue = String.format(feeAmountText.getResources().getString(com.dallarel.android.R.string.default_currency), feeAmount);
                dueDateTextValue = String.format(dueDateText.getResources().getString(com.dallarel.android.R.string.default_currency), feeAmount);
            }

            if ((dirtyFlags & 0x1800001L) != 0) {
                // Every slot block follows the same pattern. A null view model gives a null
                // observable, updateRegistration with null drops the old listener, and the value
                // stays null, so the view is cleared.
                ObservableField<String> hint = viewModel != null ? viewModel.getPaymentInstruction() : null;
                updateRegistration(0, hint);
                if (hint != null) {
                    hintValue = hint.get();
                }
            }

            if ((dirtyFlags & 0x1800002L) != 0) {
                ObservableInt refreshVisibilityField = viewModel != null ? viewModel.getDataVisibility() : null;
                updateRegistration(1, refreshVisibilityField);
                if (refreshVisibilityField != null) {
                    refreshVisibility = refreshVisibilityField.get();
                }
            }

            long instructionDirty = dirtyFlags & 0x1800004L;
            if (instructionDirty != 0) {
                ObservableBoolean instructionVisible = viewModel != null ? viewModel.getExpanded() : null;
                updateRegistration(2, instructionVisible);
                boolean instructionVisibleValue = false;
                if (instructionVisible != null) {
                    instructionVisibleValue = instructionVisible.get();
                }
                // marks which branch of the instruction visibility was chosen
                if (instructionDirty != 0) {
                    dirtyFlags |= instructionVisibleValue ? 0x4000000L : 0x2000000L;
                }
                // When the flag is false the view becomes GONE rather than INVISIBLE, so it gives
                // up its space in the layout.
                instructionVisibility = instructionVisibleValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1800008L) != 0) {
                ObservableInt progressVisibilityField = viewModel != null ? viewModel.getLoadingVisibility() : null;
                updateRegistration(3, progressVisibilityField);
                if (progressVisibilityField != null) {
                    progressVisibility = progressVisibilityField.get();
                }
            }

            if ((dirtyFlags & 0x1800010L) != 0) {
                ObservableInt statusVisibilityField = viewModel != null ? viewModel.getErrorVisibility() : null;
                updateRegistration(4, statusVisibilityField);
                if (statusVisibilityField != null) {
                    statusVisibility = statusVisibilityField.get();
                }
            }

            if ((dirtyFlags & 0x1800020L) != 0) {
                ObservableField<String> note = viewModel != null ? viewModel.getCountdownSeconds() : null;
                updateRegistration(5, note);
                if (note != null) {
                    noteValue = note.get();
                }
            }

            if ((dirtyFlags & 0x1800040L) != 0) {
                ObservableField<String> title = viewModel != null ? viewModel.getAccountNumber() : null;
                updateRegistration(6, title);
                if (title != null) {
                    titleValue = title.get();
                }
            }

            if ((dirtyFlags & 0x1800080L) != 0) {
                ObservableField<String> secondNote = viewModel != null ? viewModel.getCountdownMinutes() : null;
                updateRegistration(7, secondNote);
                if (secondNote != null) {
                    secondNoteValue = secondNote.get();
                }
            }

            if ((dirtyFlags & 0x1800100L) != 0) {
                ObservableField<String> notice = viewModel != null ? viewModel.getCountdownHours() : null;
                updateRegistration(8, notice);
                if (notice != null) {
                    noticeValue = notice.get();
                }
            }

            if ((dirtyFlags & 0x1800200L) != 0) {
                ObservableInt manualVisibilityField = viewModel != null ? viewModel.getManualVisibility() : null;
                updateRegistration(9, manualVisibilityField);
                if (manualVisibilityField != null) {
                    manualVisibility = manualVisibilityField.get();
                }
            }

            // The mask is 0x1000000 | 0x800000 | 0x400. If only slot 10 changes, the bits are
            // 0x400: this block runs and the 0x1800000 block does not.
            if ((dirtyFlags & 0x1800400L) != 0) {
                ObservableField<String> saldo = viewModel != null ? viewModel.getTotalFormatted() : null;
                updateRegistration(10, saldo);
                if (saldo != null) {
                    saldoValue = saldo.get();
                }
                // Formats even when saldoValue is null, so the label is rewritten each time the
                // block runs.
                saldoLabelTextValue = String.format(saldoLabelText.getResources().getString(com.dallarel.android.R.string.default_currency), saldoValue);
            }

            if ((dirtyFlags & 0x1800800L) != 0) {
                ObservableInt vaVisibilityField = viewModel != null ? viewModel.getVirtualAccountVisibility() : null;
                updateRegistration(11, vaVisibilityField);
                if (vaVisibilityField != null) {
                    vaVisibility = vaVisibilityField.get();
                }
            }

            if ((dirtyFlags & 0x1801000L) != 0) {
                ObservableField<String> label = viewModel != null ? viewModel.getBankName() : null;
                updateRegistration(12, label);
                if (label != null) {
                    labelValue = label.get();
                }
            }

            if ((dirtyFlags & 0x1802000L) != 0) {
                ObservableField<String> amount = viewModel != null ? viewModel.getTrxId() : null;
                updateRegistration(13, amount);
                if (amount != null) {
                    amountValue = amount.get();
                }
            }

            if ((dirtyFlags & 0x1804000L) != 0) {
                ObservableInt alfamartVisibilityField = viewModel != null ? viewModel.getAlfamartVisibility() : null;
                updateRegistration(14, alfamartVisibilityField);
                if (alfamartVisibilityField != null) {
                    alfamartVisibility = alfamartVisibilityField.get();
                }
            }

            if ((dirtyFlags & 0x1808000L) != 0) {
                ObservableField<String> nominal = viewModel != null ? viewModel.getAmountRounded() : null;
                updateRegistration(15, nominal);
                String nominalValue = null;
                if (nominal != null) {
                    nominalValue = nominal.get();
                }
                // The same value goes into three default_currency labels. dateText uses the
                // isi_saldo_nominal format instead.
                amountLabelValue = String.format(amountLabel.getResources().getString(com.dallarel.android.R.string.default_currency), nominalValue);
                totalLabelTextValue = String.format(totalLabelText.getResources().getString(com.dallarel.android.R.string.default_currency), nominalValue);
                nominalTextValue = String.format(nominalText.getResources().getString(com.dallarel.android.R.string.default_currency), nominalValue);
                dateTextValue = String.format(dateText.getResources().getString(com.dallarel.android.R.string.isi_saldo_nominal), nominalValue);
            }

            if ((dirtyFlags & 0x1810000L) != 0) {
                ObservableInt detailVisibilityField = viewModel != null ? viewModel.getInstructionVisibility() : null;
                updateRegistration(16, detailVisibilityField);
                if (detailVisibilityField != null) {
                    detailVisibility = detailVisibilityField.get();
                }
            }

            if ((dirtyFlags & 0x1820000L) != 0) {
                ObservableField<String> total = viewModel != null ? viewModel.getUniqueCode() : null;
                updateRegistration(17, total);
                if (total != null) {
                    totalValue = total.get();
                }
            }

            if ((dirtyFlags & 0x1840000L) != 0) {
                ObservableBoolean refreshingField = viewModel != null ? viewModel.isLoading() : null;
                updateRegistration(18, refreshingField);
                if (refreshingField != null) {
                    refreshing = refreshingField.get();
                }
            }

            if ((dirtyFlags & 0x1880000L) != 0) {
                ObservableField<String> feeLabel = viewModel != null ? viewModel.getCreatedAt() : null;
                updateRegistration(19, feeLabel);
                if (feeLabel != null) {
                    feeLabelValue = feeLabel.get();
                }
            }

            if ((dirtyFlags & 0x1900000L) != 0) {
                ObservableField<String> totalAmount = viewModel != null ? viewModel.getFormattedAmountPrefix() : null;
                updateRegistration(20, totalAmount);
                // The raw value is only used in the format call below, so it is not kept outside
                // this block.
                String totalAmountValue = totalAmount != null ? totalAmount.get() : null;
                dateLabelValue = String.format(dateLabel.getResources().getString(com.dallarel.android.R.string.default_currency), totalAmountValue);
            }

            if ((dirtyFlags & 0x1a00000L) != 0) {
                ObservableField<String> status = viewModel != null ? viewModel.getErrorTitle() : null;
                updateRegistration(21, status);
                if (status != null) {
                    statusValue = status.get();
                }
            }

            if ((dirtyFlags & 0x1c00000L) != 0) {
                ObservableField<String> statusMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                updateRegistration(22, statusMessage);
                if (statusMessage != null) {
                    statusMessageValue = statusMessage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1810000L) != 0) {
            // From here on, views are written only for the masks that matched. A view is only
            // touched when its own slot, the view model or the full-rebind bit is set.
            detailLayout.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            TextViewBindingAdapter.setText(totalText, totalValue);
        }
        if ((dirtyFlags & 0x1802000L) != 0) {
            TextViewBindingAdapter.setText(amountText, amountValue);
        }
        // Only a full rebind sets the three HTML notice texts and the ItemClickListener handlers.
        // They do not depend on the view model, because onItemClick reads this.viewModel at click
        // time.
        if ((dirtyFlags & 0x1000000L) != 0) {
            backButton.setOnClickListener(backButtonListener);
            TextViewBindingAdapter.setText(manualTopupNotice,
                    Html.fromHtml(manualTopupNotice.getResources()
                            .getString(com.dallarel.android.R.string.important_notice_manual_topup)));
            TextViewBindingAdapter.setText(vaNoticeText,
                    Html.fromHtml(vaNoticeText.getResources()
                            .getString(com.dallarel.android.R.string.important_notice_va_topup)));
            TextViewBindingAdapter.setText(alfaNoticeText,
                    Html.fromHtml(alfaNoticeText.getResources()
                            .getString(com.dallarel.android.R.string.important_notice_alfa_topup)));
            copyButton.setOnClickListener(noticeManualListener);
            this.referenceText.setOnClickListener(noticeVaListener);
        }
        // One visibility value drives two views, so the layout and its notice text always appear
        // together.
        if ((dirtyFlags & 0x1800200L) != 0) {
            this.detailsLayout.setVisibility(manualVisibility);
            manualTopupNotice.setVisibility(manualVisibility);
        }
        // Applies the plain-getter values. Because the copy listeners are null without a view
        // model, the three copy buttons stop responding to clicks in that case.
        if ((dirtyFlags & 0x1800000L) != 0) {
            ViewBindingAdapter.setBackground(bankLogoView, bankLogoDrawable);
            copyAccountButton.setOnClickListener(copyNoRek);
            TextViewBindingAdapter.setText(this.bankNameText, bankName);
            paymentSection.setVisibility(paymentDetailVisibility);
            TextViewBindingAdapter.setText(transferAmountText, transferAmountTextValue);
            TextViewBindingAdapter.setText(feeAmountText, feeAmountTextValue);
            TextViewBindingAdapter.setText(virtualAccountText, vaNumber);
            copyAlfamartButton.setOnClickListener(copyAlfamart);
            // paymentDetailVisibility comes from getAdminFeeVisibility and is shared by
            // paymentSection, vaSection and noticeSection.
            vaSection.setVisibility(paymentDetailVisibility);
            TextViewBindingAdapter.setText(bankLabelText, bankLabelTextValue);
            TextViewBindingAdapter.setText(dueDateText, dueDateTextValue);
            ViewBindingAdapter.setBackground(logoImage, bankLogoDrawable);
            TextViewBindingAdapter.setText(vaNumberText, vaNumber);
            copyVaButton.setOnClickListener(copyNoVa);
            noticeSection.setVisibility(paymentDetailVisibility);
            TextViewBindingAdapter.setText(codeText, codeTextValue);
            // The same HTML goes to the web view through ViewBindings.bindWebUrl and, after
            // parsing, to notesText.
            ViewBindings.bindWebUrl(instructionsWebView, instructionHtml);
            TextViewBindingAdapter.setText(notesText, instructionSpanned);
            ViewBindingAdapter.setBackground(headerBadgeText, statusBackground);
            TextViewBindingAdapter.setText(headerBadgeText, statusLabel);
            ViewBindings.bindTextColor(headerBadgeText, statusTextColor);
            // When there are no colors the call is skipped, so the refresh indicator keeps its
            // previous color scheme.
            if (refreshColors != null) {
                refreshLayout.setColorSchemeResources(refreshColors);
            }
            refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x1800040L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            TextViewBindingAdapter.setText(nominalText, nominalTextValue);
            TextViewBindingAdapter.setText(totalLabelText, totalLabelTextValue);
            TextViewBindingAdapter.setText(amountLabel, amountLabelValue);
            TextViewBindingAdapter.setText(dateText, dateTextValue);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {
            TextViewBindingAdapter.setText(saldoLabelText, saldoLabelTextValue);
            // statusText shows the unformatted value that saldoLabelText shows through
            // default_currency.
            TextViewBindingAdapter.setText(statusText, saldoValue);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            alfamartSection.setVisibility(alfamartVisibility);
            alfaNoticeText.setVisibility(alfamartVisibility);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            totalSection.setVisibility(vaVisibility);
            vaNoticeText.setVisibility(vaVisibility);
        }
        if ((dirtyFlags & 0x1900000L) != 0) {
            TextViewBindingAdapter.setText(dateLabel, dateLabelValue);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            TextViewBindingAdapter.setText(noteText2, secondNoteValue);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            TextViewBindingAdapter.setText(noticeText, noticeValue);
        }
        // This uses the bits read at the start. The branch bits 0x2000000 and 0x4000000 added
        // above lie outside this mask.
        if ((dirtyFlags & 0x1800004L) != 0) {
            instructionsWebView.setVisibility(instructionVisibility);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            statusSection.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x1c00000L) != 0) {
            TextViewBindingAdapter.setText(statusText2, statusMessageValue);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            loadingProgress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            TextViewBindingAdapter.setText(labelText, labelValue);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            TextViewBindingAdapter.setText(hintText, hintValue);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            TextViewBindingAdapter.setText(feeLabelText, feeLabelValue);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            TextViewBindingAdapter.setText(statusValueText, statusValue);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            refreshLayout.setVisibility(refreshVisibility);
        }
        // Visibility and the spinning state are separate slots, 1 and 18, so each can change
        // without the other.
        if ((dirtyFlags & 0x1840000L) != 0) {
            refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, noteValue);
        }
    }

    /**
     * The view model is read when the click happens, so listeners set once stay correct after the
     * view model is replaced. A null view model makes every click do nothing. A sourceId other
     * than 1, 2 or 3 is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        TopUpConfirmationViewModel viewModel = this.viewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.retryLoad();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.toggleExpanded();
            }
        } else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.showAlfamartDialog();
            }
        }
    }

    // callback impls

    public static class CopyNoVaListener implements View.OnClickListener {
        /**
         * Set by setValue on each rebind. onClick only runs while it is non-null, because a null
         * view model means the listener is never attached.
         */
        public TopUpConfirmationViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise. The caller passes the result
         * straight to setOnClickListener.
         */
        public CopyNoVaListener setValue(TopUpConfirmationViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null: this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view to the view model's onCopyNoVA.
            this.value.onCopyNoVA(view);

        }
    }

    /**
     * Follows the same pattern as CopyNoVaListener, but forwards clicks to onCopyAlfamartCode on
     * the current view model.
     */
    public static class CopyAlfamartListener implements View.OnClickListener {
        public TopUpConfirmationViewModel value;
        public CopyAlfamartListener setValue(TopUpConfirmationViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null: this;
        }


        @Override
        public void onClick(View view) {
            // Runs only when a non-null view model was set, because setValue otherwise keeps the
            // listener from being attached.
            this.value.onCopyAlfamartCode(view);

        }
    }

    /**
     * Follows the same pattern for copyAccountButton, forwarding clicks to onCopyNoRek.
     */
    public static class CopyNoRekListener implements View.OnClickListener {
        public TopUpConfirmationViewModel value;
        public CopyNoRekListener setValue(TopUpConfirmationViewModel viewModel) {
            this.value = viewModel;
            return viewModel == null ? null: this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view to the view model's onCopyNoRek.
            this.value.onCopyNoRek(view);

        }
    }
}
