/*
 * Binds a top-up history detail screen to a DetailHistoryTopupViewModel, one way from the view
 * model to the views. Ten observable fields returned by the view model's getters take slots 0 to
 * 9, and the view model itself takes slot 10. Each change notification sets its bit in dirtyFlags
 * and requests a rebind, and executeBindings then re-reads only what the set bits cover. Values
 * from plain getters, such as status text, colour and drawable, the fee and total texts and
 * several visibilities, are re-read only when the view model is replaced, notifies with field id
 * 0, or invalidateAll runs. Clicks reach the view model through a retargeted ContactClickListener
 * and through two ItemClickListener objects that call back into onItemClick with a source id.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listener.ItemClickListener;
import app.util.ViewBindings;
import com.dallarel.android.view.topup.detail.DetailHistoryTopupViewModel;
import com.dallarel.core.R;

/**
 * The feeText, statusText, nominalText, payNowButton, cancelButton and viewModel fields are
 * inherited from ActivityDetailTopupHistoryBinding, and the super constructor fills its views from
 * the bindings array.
 */
public class TopupDetailBinding extends ActivityDetailTopupHistoryBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIncludes = new SparseIntArray();
    static {
        sparseIncludes.put(R.id.scrollView, 26);
        sparseIncludes.put(com.dallarel.core.R.id.detail_topup_layout, 27);
        sparseIncludes.put(com.dallarel.android.R.id.product_price_layout, 28);
        sparseIncludes.put(com.dallarel.android.R.id.shadow_view, 29);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final RelativeLayout balanceLayout;
    @NonNull
    public final TextView balanceLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView iconLabel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView referenceLabel;
    @NonNull
    public final TextView dateLabel;
    @NonNull
    public final TextView totalLabel;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final LinearLayout feeLayout;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final LinearLayout balanceInfoLayout;
    @NonNull
    public final TextView serviceLabel;
    @NonNull
    public final LinearLayout totalLayout;
    @NonNull
    public final TextView feeLabel;
    /**
     * Shown or hidden by getLoadingVisibility, slot 3 and bit 0x8.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Its click goes to viewModel.onContactCs through contactListener, which is replaced only
     * under mask 0xc00.
     */
    @NonNull
    public final TextView contactButton;

    /**
     * Bits 0x1 through 0x200 follow slots 0 to 9, so slot n sets 1 << n. Bit 0x400 is the view
     * model in slot 10 and 0x800 is a full refresh from invalidateAll. -1 marks everything until
     * the constructor's invalidateAll assigns 0x800.
     */
    public long dirtyFlags = -1;

    /**
     * Re-registers slot 10 on the new view model and sets bit 0x400, which lies in every mask of
     * executeBindings. The next pass therefore re-reads every getter and moves slots 0 to 9 to the
     * new view model's fields.
     */
    @Override
    public void setViewModel(@Nullable DetailHistoryTopupViewModel ViewModel) {
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding that variable 27, the view model, has changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Its visibility follows getDataVisibility, slot 6 and bit 0x40, not the loading flag.
     */
    @NonNull
    public final LinearLayout progressLayout;
    /**
     * Both listeners are built once in the constructor with source ids 2 and 1. onItemClick maps
     * those ids to openPaymentPage and showAlfamartMessage.
     */
    @Nullable
    public final android.view.View.OnClickListener payNowClickListener;
    @Nullable
    public final android.view.View.OnClickListener cancelClickListener;
    /**
     * Created on the first pass that has a view model and then reused, with only its view model
     * swapped.
     */
    public ContactClickListener contactListener;

    public TopupDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the length of the bindings array, indices 0 to 29 as the other constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, sparseIncludes));
    }
    public TopupDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching localFieldIds 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (TextView) bindings[2]
            , (TextView) bindings[23]
            , (ImageView) bindings[27]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[24]
            , (ScrollView) bindings[26]
            , (android.view.View) bindings[29]
            , (TextView) bindings[21]
            );
        // Clears the tag each bound view carried for mapBindings to find it.
        this.feeText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceLayout = (RelativeLayout) bindings[1];
        this.balanceLayout.setTag(null);
        this.priceLabel = (TextView) bindings[10];
        this.priceLabel.setTag(null);
        this.priceLayout = (LinearLayout) bindings[11];
        this.priceLayout.setTag(null);
        this.balanceLabel = (TextView) bindings[12];
        this.balanceLabel.setTag(null);
        this.balanceInfoLayout = (LinearLayout) bindings[13];
        this.balanceInfoLayout.setTag(null);
        this.feeLabel = (TextView) bindings[14];
        this.feeLabel.setTag(null);
        this.feeLayout = (LinearLayout) bindings[15];
        this.feeLayout.setTag(null);
        this.totalLabel = (TextView) bindings[16];
        this.totalLabel.setTag(null);
        this.totalLayout = (LinearLayout) bindings[17];
        this.totalLayout.setTag(null);
        this.statusLabel = (TextView) bindings[18];
        this.statusLabel.setTag(null);
        this.serviceLabel = (TextView) bindings[19];
        this.serviceLabel.setTag(null);
        this.contactButton = (TextView) bindings[20];
        this.contactButton.setTag(null);
        this.progressLayout = (LinearLayout) bindings[22];
        this.progressLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[25];
        this.progressBar.setTag(null);
        this.titleLabel = (TextView) bindings[4];
        this.titleLabel.setTag(null);
        this.subtitleLabel = (TextView) bindings[5];
        this.subtitleLabel.setTag(null);
        this.iconLabel = (TextView) bindings[6];
        this.iconLabel.setTag(null);
        this.referenceLabel = (TextView) bindings[7];
        this.referenceLabel.setTag(null);
        this.dateLabel = (TextView) bindings[8];
        this.dateLabel.setTag(null);
        this.detailLayout = (LinearLayout) bindings[9];
        this.detailLayout.setTag(null);
        this.nominalText.setTag(null);
        this.payNowButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        payNowClickListener = new ItemClickListener(this, 2);
        cancelClickListener = new ItemClickListener(this, 1);
        // Starts the first pass with bit 0x800 alone. That bit lies inside every mask, including
        // 0x800 itself, so every view is written and both buttons get their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 already selects every write in
                // executeBindings.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 27 is the view model's variable id, and any other id returns false.
            if (27 == variableId) {
                setViewModel((DetailHistoryTopupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings: 0 getUniqueCode, 1
        // getErrorVisibility, 2 getTrxId, 3 getLoadingVisibility, 4 getErrorMessage, 5 getAmountText,
        // 6 getDataVisibility, 7 getPaymentLabel, 8 getTotalText, 9 getCreatedAt, 10 the view model. The bit
        // each handler sets decides which views refresh, whatever the handler is called.
        switch (localFieldId) {
            case 0 :
                return onReferenceChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onBalanceChanged((ObservableInt) object, fieldId);
            case 2 :
                return onTrxIdChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onLoadingChanged((ObservableInt) object, fieldId);
            case 4 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onDateChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 7 :
                return onFeeChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onViewModelChanged((DetailHistoryTopupViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onReferenceChanged(ObservableField<String> field, int fieldId) {
        // As in every handler below, only field id 0, the whole-value notification sent by set,
        // marks the bit. Other ids return false and leave the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only balanceLayout's visibility.
     */
    public final boolean onBalanceChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites only referenceLabel.
     */
    public final boolean onTrxIdChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 toggles only progressBar.
     */
    public final boolean onLoadingChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 rewrites only statusText.
     */
    public final boolean onStatusChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites both feeLabel and nominalText from getAmountText.
     */
    public final boolean onDateChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles only progressLayout.
     */
    public final boolean onProgressChanged(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites only feeText.
     */
    public final boolean onFeeChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rewrites serviceLabel and subtitleLabel, both from getTotalText.
     */
    public final boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 writes getCreatedAt into both titleLabel and dateLabel.
     */
    public final boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * A field-id-0 notification from the view model is handled like a new view model, so every
     * getter and slot is read again.
     */
    public final boolean onViewModelChanged(DetailHistoryTopupViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the bits under one lock means a notification that arrives
            // mid-pass sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailHistoryTopupViewModel currentViewModel = viewModel;
        ContactClickListener contactClick;
        String totalText;
        String feeValue;
        String subtitleValue;
        String subtitleCurrencyText;
        int loadingVisibility;
        String trxIdValue;
        String balanceText;
        int detailVisibility;
        int statusColor;
        int cancelVisibility;
        int balanceInfoVisibility;
        String statusTotalText;
        String statusValue;
        String priceText;
        int balanceVisibility;
        String nominalCurrencyText;
        String nominalLabelText;
        int progressVisibility;
        int totalVisibility;
        Drawable statusBackground;
        int feeVisibility;
        int priceVisibility;
        String statusLabelText;
        String titleValue;
        // 0xfff covers every bit. When none is set, the else branch only supplies defaults and
        // each masked write below is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc00 means a new view model or a full refresh. The plain getters are read only
            // then, because no notification reports when their values change.
            if ((dirtyFlags & 0xc00L) != 0) {
                String total;
                String price;
                if (currentViewModel != null) {
                    total = currentViewModel.getFormattedTopUpSaldo();
                    totalVisibility = currentViewModel.getVoucherCodeHiddenVisibility();
                    statusBackground = currentViewModel.getStatusDrawable();
                    statusColor = currentViewModel.getStatusColor();
                    price = currentViewModel.getAdminFeeText();
                    cancelVisibility = currentViewModel.getAlfamartVisibility();
                    feeVisibility = currentViewModel.getVoucherHiddenVisibility();
                    statusLabelText = currentViewModel.getStatusText();
                    priceVisibility = currentViewModel.getAdminFeeVisibility();
                    // The same ContactClickListener object is kept and retargeted on each pass
                    // that has a view model.
                    ContactClickListener listener = contactListener;
                    if (listener == null) {
                        listener = new ContactClickListener();
                        contactListener = listener;
                    }
                    contactClick = listener.setValue(currentViewModel);
                    detailVisibility = currentViewModel.getVoucherVisibility();
                    balanceInfoVisibility = currentViewModel.getManualVisibility();
                } else {
                    total = null;
                    totalVisibility = 0;
                    statusBackground = null;
                    contactClick = null;
                    detailVisibility = 0;
                    statusColor = 0;
                    price = null;
                    cancelVisibility = 0;
                    feeVisibility = 0;
                    statusLabelText = null;
                    priceVisibility = 0;
                    balanceInfoVisibility = 0;
                }
                // The default_currency pattern is applied to the raw getter text: total fills both
                // totalLabel and statusLabel, and price fills priceLabel. With no view model the
                // argument is null.
                totalText = String.format(totalLabel.getResources().getString(com.dallarel.android.R.string.default_currency), total);
                statusTotalText = String.format(statusLabel.getResources().getString(com.dallarel.android.R.string.default_currency), total);
                priceText = String.format(priceLabel.getResources().getString(com.dallarel.android.R.string.default_currency), price);
            } else {
                statusTotalText = null;
                priceText = null;
                totalVisibility = 0;
                statusBackground = null;
                contactClick = null;
                detailVisibility = 0;
                totalText = null;
                statusColor = 0;
                cancelVisibility = 0;
                feeVisibility = 0;
                statusLabelText = null;
                priceVisibility = 0;
                balanceInfoVisibility = 0;
            }
            // Slot 0 is registered with getUniqueCode(). Its change arrives as case 0 in
            // onFieldChange, which sets 0x1, so only balanceLabel is rewritten.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getUniqueCode();
                } else {
                    field = null;
                }
                updateRegistration(0, field);
                String balance = field != null ? field.get() : null;
                balanceText = String.format(balanceLabel.getResources().getString(com.dallarel.android.R.string.default_currency), balance);
            } else {
                balanceText = null;
            }
            // Slot 1's getErrorVisibility int goes straight to balanceLayout, or 0 when the view
            // model or the field is null.
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableInt field;
                if (currentViewModel != null) {
                    field = currentViewModel.getErrorVisibility();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    balanceVisibility = field.get();
                } else {
                    balanceVisibility = 0;
                }
            } else {
                balanceVisibility = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getTrxId();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                if (field != null) {
                    trxIdValue = field.get();
                } else {
                    trxIdValue = null;
                }
            } else {
                trxIdValue = null;
            }
            // Registering on every pass that covers this bit keeps slot 3 on the current view
            // model's field after a view model swap.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableInt field;
                if (currentViewModel != null) {
                    field = currentViewModel.getLoadingVisibility();
                } else {
                    field = null;
                }
                updateRegistration(3, field);
                if (field != null) {
                    loadingVisibility = field.get();
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            // getErrorMessage reaches statusText without formatting.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getErrorMessage();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    statusValue = field.get();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            // getAmountText is formatted twice: with default_currency for feeLabel and with
            // isi_saldo_nominal for nominalText.
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getAmountText();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                String nominal;
                if (field != null) {
                    nominal = field.get();
                } else {
                    nominal = null;
                }
                nominalCurrencyText = String.format(feeLabel.getResources().getString(com.dallarel.android.R.string.default_currency), nominal);
                nominalLabelText = String.format(nominalText.getResources().getString(com.dallarel.android.R.string.isi_saldo_nominal), nominal);
            } else {
                nominalLabelText = null;
                nominalCurrencyText = null;
            }
            // getDataVisibility drives progressLayout, while getLoadingVisibility above drives
            // progressBar.
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableInt field;
                if (currentViewModel != null) {
                    field = currentViewModel.getDataVisibility();
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    progressVisibility = field.get();
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // getPaymentLabel reaches feeText without formatting.
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getPaymentLabel();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                if (field != null) {
                    feeValue = field.get();
                } else {
                    feeValue = null;
                }
            } else {
                feeValue = null;
            }
            // Example: a set on getTotalText() notifies slot 8, and onSubtitleChanged sets 0x100.
            // 0x100 & 0xd00 is nonzero but 0x100 & 0xc00 is zero, so only serviceLabel and
            // subtitleLabel are rewritten.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getTotalText();
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    subtitleValue = field.get();
                } else {
                    subtitleValue = null;
                }
                subtitleCurrencyText = String.format(serviceLabel.getResources().getString(com.dallarel.android.R.string.default_currency), subtitleValue);
            } else {
                subtitleValue = null;
                subtitleCurrencyText = null;
            }
            // getCreatedAt is read once here and written to two labels below.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> field;
                if (currentViewModel != null) {
                    field = currentViewModel.getCreatedAt();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    titleValue = field.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            statusValue = null;
            balanceVisibility = 0;
            priceText = null;
            feeValue = null;
            priceVisibility = 0;
            balanceInfoVisibility = 0;
            feeVisibility = 0;
            totalVisibility = 0;
            statusTotalText = null;
            contactClick = null;
            statusBackground = null;
            totalText = null;
            statusLabelText = null;
            statusColor = 0;
            detailVisibility = 0;
            cancelVisibility = 0;
            balanceText = null;
            nominalCurrencyText = null;
            nominalLabelText = null;
            subtitleCurrencyText = null;
            subtitleValue = null;
            progressVisibility = 0;
            loadingVisibility = 0;
            titleValue = null;
            trxIdValue = null;
        }
        // Each write uses the same mask that computed its value, so a value left at its default is
        // never written into a view.
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.feeText, feeValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.balanceLayout.setVisibility(balanceVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
            this.priceLayout.setVisibility(priceVisibility);
            this.balanceInfoLayout.setVisibility(balanceInfoVisibility);
            this.feeLayout.setVisibility(feeVisibility);
            TextViewBindingAdapter.setText(this.totalLabel, totalText);
            this.totalLayout.setVisibility(totalVisibility);
            TextViewBindingAdapter.setText(this.statusLabel, statusTotalText);
            // A null contactClick removes the contact button's click handler.
            this.contactButton.setOnClickListener(contactClick);
            // iconLabel takes its background, text and colour from the status getters under the
            // same mask, so all three change together.
            ViewBindingAdapter.setBackground(this.iconLabel, statusBackground);
            TextViewBindingAdapter.setText(this.iconLabel, statusLabelText);
            ViewBindings.bindTextColor(this.iconLabel, statusColor);
            this.detailLayout.setVisibility(detailVisibility);
            // cancelButton's visibility comes from getAlfamartVisibility on every 0xc00 pass,
            // while its click listener is set only under 0x800.
            this.cancelButton.setVisibility(cancelVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.balanceLabel, balanceText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.feeLabel, nominalCurrencyText);
            TextViewBindingAdapter.setText(this.nominalText, nominalLabelText);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.serviceLabel, subtitleCurrencyText);
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.progressLayout.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleValue);
            TextViewBindingAdapter.setText(this.dateLabel, titleValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.referenceLabel, trxIdValue);
        }
        // 0x800 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x800L) != 0) {
            this.payNowButton.setOnClickListener(payNowClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
    }

    /**
     * Called by the two ItemClickListener objects with the source id each was built with. The view
     * model is read at click time, so a click while it is null does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DetailHistoryTopupViewModel currentViewModel = this.viewModel;
                if (currentViewModel != null) {
                    currentViewModel.showAlfamartMessage();
                }
                break;
            }
            case 2: {
                DetailHistoryTopupViewModel currentViewModel = this.viewModel;
                if (currentViewModel != null) {
                    currentViewModel.openPaymentPage();
                }
                break;
            }
        }
    }

    /**
     * Unlike the onItemClick path, it checks nothing at click time. Because setValue returns null
     * for a null view model, executeBindings detaches it rather than leaving it attached with no
     * target.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener {
        public DetailHistoryTopupViewModel viewModel;

        public ContactClickListener setValue(DetailHistoryTopupViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onContactCs(view);
        }
    }
}
