/*
 * Shows the values of a DroneTransactionViewModel in a detail screen: 21 LiveData sources feed
 * texts, visibilities, text colors and backgrounds of the layout's views, and a click on
 * actionButton calls the view model's retry(). Each source owns one bit in mDirtyFlags, and bits
 * 0x200000 and 0x400000 stand for "view model replaced" and "refresh everything". A LiveData
 * change goes through onFieldChange to one onChange handler, which sets that source's bit and
 * returns true so that a rebind is scheduled. executeBindings then takes and clears the flags,
 * re-reads only the dirty sources, moves its observers onto the current LiveData objects and
 * writes only the views those sources feed. All reads and writes of mDirtyFlags happen under
 * synchronized(this), so a change that arrives during a pass is kept for the next pass and is not
 * lost.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.onesignal.R;

import app.listener.ItemClickListener;
import app.melsato.detail.DroneTransactionViewModel;
import app.util.ViewBindings;

/**
 * Extends ContentScrollBinding, which holds the shared views and the viewModel field, and
 * implements ItemClickCallback so that mCallback can route clicks back to onItemClick.
 */
public class ProductDetailBinding extends ContentScrollBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Always null, so mapBindings looks for no included sub-layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array, for views that have an id but no bound
     * expression; filled once in the static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout badgeGroup;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView labelText;
    /**
     * Click listener built in the constructor with this binding as its callback; executeBindings
     * attaches it to actionButton.
     */
    @Nullable
    public final View.OnClickListener mCallback;
    // variables
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView priceLabelText;
    @NonNull
    public final LinearLayout priceGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final LinearLayout valueGroup;

    static {
        // No included layouts in this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 22–29 are filled through this id lookup rather than through tags, and the
        // constructor passes all eight of them to the superclass.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(com.dallarel.android.R.id.container, 23);
        sViewsWithIds.put(com.dallarel.android.R.id.btn_app, 24);
        sViewsWithIds.put(com.dallarel.android.R.id.divider_1, 25);
        sViewsWithIds.put(com.dallarel.android.R.id.product_price_layout, 26);
        sViewsWithIds.put(com.dallarel.android.R.id.shadow_view, 27);
        sViewsWithIds.put(com.dallarel.android.R.id.guideline, 28);
        sViewsWithIds.put(com.dallarel.android.R.id.bottom_btn_layout, 29);
    }

    /**
     * Builds the binding from an inflated root by collecting its views into a 30-slot array, then
     * hands that array to the constructor below.
     */
    public ProductDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 equals the highest slot used (29) plus one; if a view is added to the layout, this
        // size and the id table must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Casts every slot to its view type, so a layout whose view at a slot has a different type
     * fails here with a ClassCastException.
     */
    public ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 passed here is the number of observable slots, one for each LiveData source that
        // onFieldChange dispatches (0 to 20).
        super(bindingComponent, root, 21, (FrameLayout) bindings[29], (TextView) bindings[21],
                (TextView) bindings[2], (TextView) bindings[28], (NestedScrollView) bindings[1],
                (TextView) bindings[20], (TextView) bindings[3], (ImageView) bindings[25],
                (TextView) bindings[24], (LinearLayout) bindings[26], (SwipeRefreshLayout) bindings[23],
                (TextView) bindings[18], (View) bindings[27], (Toolbar) bindings[22]
        );
        // Clears the tags that mapBindings used to find the bound views, so later lookups on these
        // views do not take them for unbound tagged views.
        badgeCountView.setTag(null);
        captionText.setTag(null);
        countView.setTag(null);
        // Slot 0 is the layout root, and it is the only view kept here that is not fed by any
        // source.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        divider = (View) bindings[10];
        divider.setTag(null);
        valueGroup = (LinearLayout) bindings[11];
        valueGroup.setTag(null);
        headerText = (TextView) bindings[12];
        headerText.setTag(null);
        priceText = (TextView) bindings[13];
        priceText.setTag(null);
        priceGroup = (LinearLayout) bindings[14];
        priceGroup.setTag(null);
        priceLabelText = (TextView) bindings[15];
        priceLabelText.setTag(null);
        labelText = (TextView) bindings[16];
        labelText.setTag(null);
        badgeGroup = (LinearLayout) bindings[17];
        badgeGroup.setTag(null);
        progressBar = (ProgressBar) bindings[19];
        progressBar.setTag(null);
        secondaryText = (TextView) bindings[4];
        secondaryText.setTag(null);
        descriptionText = (TextView) bindings[5];
        descriptionText.setTag(null);
        summaryText = (TextView) bindings[6];
        summaryText.setTag(null);
        footerText = (TextView) bindings[7];
        footerText.setTag(null);
        subtitleText = (TextView) bindings[8];
        subtitleText.setTag(null);
        nameText = (TextView) bindings[9];
        nameText.setTag(null);
        groupLayout.setTag(null);
        titleText.setTag(null);
        actionButton.setTag(null);
        // Marks the root as owned by this binding; this must run after all views are assigned and
        // before the first rebind.
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // Replaces the initial -1 flags with the full-refresh bit and schedules the first pass, so
        // every view is filled once and the click listener is attached.
        invalidateAll();
    }

    /**
     * Slot 19 (getPaymentColor): sets bit 0x80000, after which executeBindings resolves the color
     * id and applies it to footerText's text color.
     */
    public final boolean onChangeAccentColor(LiveData<Integer> accentColor, int fieldId) {
        // Only field id 0, meaning the LiveData value itself changed, marks the slot dirty; any
        // other id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 (getSurveyVisibility): bit 0x800 makes the next pass reset badgeCountView's
     * visibility.
     */
    public final boolean onChangeBadgeCountVisibility(MutableLiveData<Integer> badgeCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 (getErrorVisibility): bit 0x8000 makes the next pass reset badgeGroup's visibility.
     */
    public final boolean onChangeBadgeVisibility(MutableLiveData<Integer> badgeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (getStatusBackground): bit 0x1 makes the next pass reload descriptionText's
     * background drawable.
     */
    public final boolean onChangeBackgroundIcon(LiveData<Integer> backgroundIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 (getPhoneText): bit 0x10000 makes the next pass re-set captionText.
     */
    public final boolean onChangeCaptionText(MutableLiveData<String> captionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (getActionVisibility): bit 0x4 makes the next pass reset countView's visibility.
     */
    public final boolean onChangeCountVisibility(MutableLiveData<Integer> countVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 (getStatusText): bit 0x40000 makes the next pass re-set descriptionText's text.
     */
    public final boolean onChangeDescriptionText(MutableLiveData<String> descriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 (getPaymentStatusText): bit 0x4000 makes the next pass re-set footerText's text.
     */
    public final boolean onChangeFooterText(MutableLiveData<String> footerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (getDataVisibility): bit 0x2 makes the next pass reset groupLayout's visibility.
     */
    public final boolean onChangeGroupVisibility(MutableLiveData<Integer> groupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (getRejectedReason): bit 0x20 makes the next pass re-set headerText.
     */
    public final boolean onChangeHeaderText(MutableLiveData<String> headerText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 (getPaymentBackground): bit 0x100000 makes the next pass reload footerText's
     * background drawable.
     */
    public final boolean onChangeIconDrawable(LiveData<Integer> iconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 (getTotalAmountText): bit 0x20000 makes the next pass update both labelText
     * (formatted) and secondaryText (raw value).
     */
    public final boolean onChangeLabelText(MutableLiveData<String> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (getLandNameText): bit 0x10 makes the next pass re-set nameText.
     */
    public final boolean onChangeNameText(MutableLiveData<String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 (getAdditionalAmountText): bit 0x400 makes the next pass update priceLabelText and
     * decide whether priceGroup is shown.
     */
    public final boolean onChangePriceLabel(MutableLiveData<String> priceLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (getAmountText): bit 0x80 makes the next pass re-format priceText.
     */
    public final boolean onChangePriceText(MutableLiveData<String> priceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 (getLoadingVisibility): bit 0x100 makes the next pass reset progressBar's visibility.
     */
    public final boolean onChangeProgressVisibility(MutableLiveData<Integer> progressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 (getRejectedVisibility): bit 0x200 makes the next pass reset the visibility of both
     * divider and valueGroup.
     */
    public final boolean onChangeSecondaryVisibility(MutableLiveData<Integer> secondaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 (getDateText): bit 0x1000 makes the next pass re-set subtitleText.
     */
    public final boolean onChangeSubtitleText(MutableLiveData<String> subtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (getSprayDateText): bit 0x40 makes the next pass re-set summaryText.
     */
    public final boolean onChangeSummaryText(MutableLiveData<String> summaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 (getStatusColor): bit 0x2000 makes the next pass resolve the color id and apply it
     * to descriptionText's text color.
     */
    public final boolean onChangeTintSource(LiveData<Integer> tintSourceText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (getTrxIdText): bit 0x8 makes the next pass re-set titleText.
     */
    public final boolean onChangeTitleText(MutableLiveData<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: every slot n is recomputed when its bit (1 << n) or either of the
     * bits 0x200000 and 0x400000 is set, so each mask below has the form 0x600000 | (1 << n). For
     * example, a header change sets 0x20; the test against 0x600020 passes, getRejectedReason is
     * read again and only headerText is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the flags and clears them in one locked step, so a source that changes while this
        // pass runs sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so that all slots in this pass use the same view model even if
        // setViewModel runs meanwhile.
        DroneTransactionViewModel viewModel = this.viewModel;
        // field declaration
        int countVisibility;
        String headerValue;
        int secondaryVisibility;
        String priceLabelValue;
        Drawable iconDrawable;
        String titleValue;
        int groupVisibility;
        String summaryValue;
        String nameValue;
        int accentColor;
        String labelValue;
        String descriptionValue;
        int priceGroupVisibility;
        int badgeCountVisibility;
        String subtitleValue;
        int tintColor;
        String footerValue;
        int badgeVisibility;
        String captionValue;
        int progressVisibility;
        String labelPriceValue;
        String priceValue;
        Drawable backgroundIcon;
        // 0x7fffff covers every slot bit together with 0x200000 and 0x400000; if none is set, the
        // else branch at the end gives every local a neutral value and all view writes below are
        // skipped.
        if ((dirtyFlags & 0x7fffffL) != 0L) {
            if ((dirtyFlags & 0x600001L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getStatusBackground();
                } else {
                    data = null;
                }
                // Points observer slot 0 at the current LiveData, dropping any earlier one, so
                // later changes reach onFieldChange with local id 0; a null source only removes
                // the old observer.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing or null value into 0, and a resource id of 0 then
                // gives a null background instead of a failed drawable lookup.
                int resourceId = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                backgroundIcon = resourceId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), resourceId) : null;
            } else {
                backgroundIcon = null;
            }
            if ((dirtyFlags & 0x600002L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getDataVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // An unset value unboxes to 0, which is View.VISIBLE, so a missing source leaves
                // the group shown.
                groupVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                groupVisibility = 0;
            }
            if ((dirtyFlags & 0x600004L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getActionVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                countVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                countVisibility = 0;
            }
            if ((dirtyFlags & 0x600008L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getTrxIdText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                // Text slots pass null straight through when the view model or its value is
                // absent, and setText receives null.
                if (data != null) {
                    titleValue = data.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getLandNameText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    nameValue = data.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getRejectedReason();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    headerValue = data.getValue();
                } else {
                    headerValue = null;
                }
            } else {
                headerValue = null;
            }
            if ((dirtyFlags & 0x600040L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getSprayDateText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    summaryValue = data.getValue();
                } else {
                    summaryValue = null;
                }
            } else {
                summaryValue = null;
            }
            if ((dirtyFlags & 0x600080L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getAmountText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                String price = data != null ? data.getValue() : null;
                // Wraps the amount with the shared currency format resource, read from priceText's
                // own resources.
                priceValue = String.format(priceText.getResources().getString(com.dallarel.android.R.string.default_currency), price);
            } else {
                priceValue = null;
            }
            if ((dirtyFlags & 0x600100L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getLoadingVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                progressVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x600200L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getRejectedVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                secondaryVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                secondaryVisibility = 0;
            }
            // Kept in a local because this slot needs the mask twice: to load the value and to
            // choose the price group visibility.
            long priceLabelFlags = dirtyFlags & 0x600400L;
            if (priceLabelFlags != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getAdditionalAmountText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                String priceLabel;
                if (data != null) {
                    priceLabel = data.getValue();
                } else {
                    priceLabel = null;
                }
                boolean isZero;
                if (priceLabel != null) {
                    // Only the exact string "0" counts as zero; "0.00", "" and null all leave the
                    // price group visible, e.g. "1500" gives visibility 0 and "0" gives 8 (GONE).
                    isZero = priceLabel.equals("0");
                } else {
                    isZero = false;
                }
                if (priceLabelFlags != 0L) {
                    dirtyFlags |= isZero ? 0x1000000L : 0x800000L;
                }
                // The label is formatted even when it is "0", so priceLabelText is still updated
                // while its group is hidden.
                priceLabelValue = String.format(priceLabelText.getResources().getString(com.dallarel.android.R.string.default_currency), priceLabel);
                // the price group is hidden (GONE) when the label is "0"
                priceGroupVisibility = isZero ? 8 : 0;
            } else {
                // When slot 10 is clean these defaults are never applied, because the writes to
                // priceGroup and priceLabelText use the same mask.
                priceGroupVisibility = 0;
                priceLabelValue = null;
            }
            if ((dirtyFlags & 0x600800L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getSurveyVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                badgeCountVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                badgeCountVisibility = 0;
            }
            if ((dirtyFlags & 0x601000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getDateText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    subtitleValue = data.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x602000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getStatusColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                int colorId = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                // Resolves the color id through the root's context; the result is written only
                // under the same 0x602000 mask.
                tintColor = ContextCompat.getColor(getRoot().getContext(), colorId);
            } else {
                tintColor = 0;
            }
            if ((dirtyFlags & 0x604000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getPaymentStatusText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                if (data != null) {
                    footerValue = data.getValue();
                } else {
                    footerValue = null;
                }
            } else {
                footerValue = null;
            }
            if ((dirtyFlags & 0x608000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getErrorVisibility();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                badgeVisibility = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                badgeVisibility = 0;
            }
            if ((dirtyFlags & 0x610000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getPhoneText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(16, data);
                if (data != null) {
                    captionValue = data.getValue();
                } else {
                    captionValue = null;
                }
            } else {
                captionValue = null;
            }
            if ((dirtyFlags & 0x620000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getTotalAmountText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                if (data != null) {
                    labelValue = data.getValue();
                } else {
                    labelValue = null;
                }
                String currencyFormat = labelText.getResources().getString(com.dallarel.android.R.string.default_currency);
                // accentColor must be definitely assigned before the slot 19 block, which has no
                // else branch; both arms of this block give it 0 so that requirement holds.
                accentColor = 0;
                // labelValue is also kept raw, because secondaryText shows the unformatted total
                // next to labelText's formatted one.
                labelPriceValue = String.format(currencyFormat, labelValue);
            } else {
                accentColor = 0;
                labelValue = null;
                labelPriceValue = null;
            }
            if ((dirtyFlags & 0x640000L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getStatusText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    descriptionValue = data.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            if ((dirtyFlags & 0x680000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getPaymentColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(19, data);
                int colorId = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                // Overrides the 0 set by the slot 17 block; footerText's color is applied only
                // when this mask matches, so the placeholder 0 is never written.
                accentColor = ContextCompat.getColor(getRoot().getContext(), colorId);
            }
            if ((dirtyFlags & 0x700000L) != 0L) {
                LiveData<Integer> data;
                if (viewModel != null) {
                    data = viewModel.getPaymentBackground();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(20, data);
                int resourceId = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                // Same rule as slot 0: a resource id of 0 yields a null background for footerText.
                iconDrawable = resourceId != 0 ? ContextCompat.getDrawable(getRoot().getContext(), resourceId) : null;
            } else {
                iconDrawable = null;
            }
        } else {
            // No slot is dirty, so none of the view writes below will run; these values only
            // satisfy definite assignment.
            badgeCountVisibility = 0;
            captionValue = null;
            priceValue = null;
            priceGroupVisibility = 0;
            labelPriceValue = null;
            countVisibility = 0;
            labelValue = null;
            headerValue = null;
            badgeVisibility = 0;
            secondaryVisibility = 0;
            priceLabelValue = null;
            progressVisibility = 0;
            backgroundIcon = null;
            descriptionValue = null;
            tintColor = 0;
            summaryValue = null;
            iconDrawable = null;
            footerValue = null;
            accentColor = 0;
            subtitleValue = null;
            nameValue = null;
            groupVisibility = 0;
            titleValue = null;
        }
        // Each write below is guarded by the same mask as the value it uses, so a view is touched
        // only when its own source, the view model or a full refresh asks for it.
        if ((dirtyFlags & 0x600800L) != 0L)
            badgeCountView.setVisibility(badgeCountVisibility);
        if ((dirtyFlags & 0x610000L) != 0L)
            TextViewBindingAdapter.setText(captionText, captionValue);
        if ((dirtyFlags & 0x600004L) != 0L)
            countView.setVisibility(countVisibility);
        // Both views share slot 9, so they are always shown or hidden together.
        if ((dirtyFlags & 0x600200L) != 0L) {
            divider.setVisibility(secondaryVisibility);
            valueGroup.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x600020L) != 0L)
            TextViewBindingAdapter.setText(headerText, headerValue);
        if ((dirtyFlags & 0x600080L) != 0L)
            TextViewBindingAdapter.setText(priceText, priceValue);
        // Visibility and label come from the same slot, so the hidden-on-"0" rule and the label
        // text always change together.
        if ((dirtyFlags & 0x600400L) != 0L) {
            priceGroup.setVisibility(priceGroupVisibility);
            TextViewBindingAdapter.setText(priceLabelText, priceLabelValue);
        }
        // Slot 17 feeds two views: labelText gets the currency-formatted total and secondaryText
        // gets the raw value.
        if ((dirtyFlags & 0x620000L) != 0L) {
            TextViewBindingAdapter.setText(labelText, labelPriceValue);
            TextViewBindingAdapter.setText(secondaryText, labelValue);
        }
        if ((dirtyFlags & 0x608000L) != 0L)
            badgeGroup.setVisibility(badgeVisibility);
        if ((dirtyFlags & 0x600100L) != 0L)
            progressBar.setVisibility(progressVisibility);
        // descriptionText is fed by three slots: background from 0, text from 18 and text color
        // from 13, each with its own mask.
        if ((dirtyFlags & 0x600001L) != 0L)
            ViewBindingAdapter.setBackground(descriptionText, backgroundIcon);
        if ((dirtyFlags & 0x640000L) != 0L)
            TextViewBindingAdapter.setText(descriptionText, descriptionValue);
        if ((dirtyFlags & 0x602000L) != 0L)
            ViewBindings.bindTextColor(descriptionText, tintColor);
        if ((dirtyFlags & 0x600040L) != 0L)
            TextViewBindingAdapter.setText(summaryText, summaryValue);
        // footerText is likewise fed by three slots: background from 20, text from 14 and text
        // color from 19.
        if ((dirtyFlags & 0x700000L) != 0L)
            ViewBindingAdapter.setBackground(footerText, iconDrawable);
        if ((dirtyFlags & 0x604000L) != 0L)
            TextViewBindingAdapter.setText(footerText, footerValue);
        if ((dirtyFlags & 0x680000L) != 0L)
            ViewBindings.bindTextColor(footerText, accentColor);
        if ((dirtyFlags & 0x601000L) != 0L)
            TextViewBindingAdapter.setText(subtitleText, subtitleValue);
        if ((dirtyFlags & 0x600010L) != 0L)
            TextViewBindingAdapter.setText(nameText, nameValue);
        if ((dirtyFlags & 0x600002L) != 0L)
            groupLayout.setVisibility(groupVisibility);
        if ((dirtyFlags & 0x600008L) != 0L)
            TextViewBindingAdapter.setText(titleText, titleValue);
        // The listener is attached only on a full refresh; it reads the view model when the click
        // happens, so replacing the view model does not require attaching it again.
        if ((dirtyFlags & 0x400000L) != 0L)
            actionButton.setOnClickListener(mCallback);
    }

    /**
     * True while any flag bit is still set, including the -1 held before the constructor's
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Overwrites rather than adds to the flags: 0x400000 matches every slot mask and the listener
     * mask, so the next pass rebuilds the whole screen.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Routes an observer callback to the handler for its slot; the slot number equals the
     * registration index used in executeBindings and the bit position that handler sets. A true
     * result tells the base class a rebind is needed, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBackgroundIcon((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeGroupVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeCountVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeNameText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeHeaderText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeSummaryText((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangePriceText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeProgressVisibility((MutableLiveData<Integer>) object, fieldId);
            case 9:
                return onChangeSecondaryVisibility((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onChangePriceLabel((MutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeBadgeCountVisibility((MutableLiveData<Integer>) object, fieldId);
            case 12:
                return onChangeSubtitleText((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeTintSource((LiveData<Integer>) object, fieldId);
            case 14:
                return onChangeFooterText((MutableLiveData<String>) object, fieldId);
            case 15:
                return onChangeBadgeVisibility((MutableLiveData<Integer>) object, fieldId);
            case 16:
                return onChangeCaptionText((MutableLiveData<String>) object, fieldId);
            case 17:
                return onChangeLabelText((MutableLiveData<String>) object, fieldId);
            case 18:
                return onChangeDescriptionText((MutableLiveData<String>) object, fieldId);
            case 19:
                return onChangeAccentColor((LiveData<Integer>) object, fieldId);
            case 20:
                return onChangeIconDrawable((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 27, the view model; any other id returns false so the caller knows
     * the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((DroneTransactionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x200000, which appears in every slot mask, so the next pass re-reads all 21
     * getters and moves every observer onto the new view model's LiveData. A null view model makes
     * each slot unregister and fall back to null text or 0.
     */
    public void setViewModel(@Nullable DroneTransactionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that variable 27 changed before the rebind is requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * Ignores position and view: any click routed through mCallback asks the current view model to
     * retry, and does nothing when none is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        final DroneTransactionViewModel viewModel = this.viewModel;

        // Uses the local copy so the null check and the retry() call see the same object even if
        // setViewModel runs between them.
        boolean viewModelNonNull0 = (viewModel != null);
        if (viewModelNonNull0) {
            viewModel.retry();
        }
    }
}
