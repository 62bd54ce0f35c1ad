/*
 * Binds one OrderDetailViewModel to a fixed set of views: its strings, visibility ints, colors and
 * drawable go into TextViews, layouts and a SwipeRefreshLayout, and refresh and click events go
 * back to the view model. Each observable field read from the view model is registered in one of
 * slots 0 to 18, and the view model itself is in slot 19. A change in any slot sets a matching bit
 * in mDirtyFlags through onFieldChange. executeBindings then takes and clears those bits under the
 * lock, rereads only the values whose masks match, and writes only the views that depend on them.
 */
package app.databinding2;

/**
 * The superclass holds footerView, actionLayout, titleText, subtitle2Text and mItem, which are
 * used here. The two callback interfaces make this object the target of refreshListener and
 * clickListener.
 */
public class OrderDetailBinding extends DetailPanelBinding implements app.listener.ItemRefreshListener.ItemRefreshCallback, app.listener.ItemClickListener.ItemClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views that carry no bound expressions to their index in the bindings
     * array that mapBindings fills.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 26 to 30 are the slots the second constructor hands to the superclass: 26 a
        // NestedScrollView, 27 a RecyclerView, 28 and 29 TextViews, 30 a plain View.
        sViewsWithIds.put(com.dallarel.android.R.id.masterLayout, 26);
        sViewsWithIds.put(com.dallarel.android.R.id.order_detail_products_rv, 27);
        sViewsWithIds.put(com.dallarel.android.R.id.total_payment_label_tv, 28);
        sViewsWithIds.put(com.dallarel.android.R.id.contact_support_btn, 29);
        sViewsWithIds.put(com.dallarel.android.R.id.shadow_view, 30);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Gets its visibility from getContentVisibility (slot 2), its color scheme from
     * getProgressColors, its refreshing state from isLoading, and refreshListener as its refresh
     * callback.
     */
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    /**
     * Shows the string from getProductNames, registered in slot 3 and marked by bit 0x8.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView dateText;
    /**
     * Shows getCourierReceipt, slot 14, bit 0x4000.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView orderCodeText;
    /**
     * Shows getTrxId, slot 0, bit 0x1.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView referenceText;
    /**
     * Shows getLocation, slot 9, bit 0x200.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText2;
    /**
     * Shows getProductCountLabel, slot 16, bit 0x10000.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView emailText;
    /**
     * Shows getRecipientName, slot 5, bit 0x20.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText3;
    /**
     * Shows getNote, slot 10, bit 0x400.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    /**
     * Shows getPromoText, which is not observed, so it is rewritten only on passes carrying bit 19
     * or 21.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView idText;
    /**
     * Shows getShippingFeeText, which is likewise rewritten only on bit 19 or 21.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView notesText;
    /**
     * Shows getFormattedDate, likewise rewritten only on bit 19 or 21.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView typeText;
    /**
     * Clicks go to onShareClick through ShareClickListener.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout shareLayout;
    /**
     * Clicks go to onPrintClick through PrintClickListener; visibility comes from
     * getPrintVisibility, slot 12.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout printLayout;
    /**
     * Visibility comes from getLoadingVisibility, slot 11, bit 0x800.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout itemsLayout;
    /**
     * Shows getAddress, slot 7, bit 0x80.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView addressText;
    /**
     * Shows getSubtotalFormatted, slot 17, bit 0x20000.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView headerText;
    /**
     * Shows getSubtotalAmount, slot 6, bit 0x40.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView totalText;
    /**
     * Clicks go to onViewAllClick; visibility comes from getViewAllVisibility, slot 1.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView viewAllButton;
    /**
     * Shows getErrorMessage, slot 13, bit 0x2000.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    /**
     * Shows getCourier, slot 15, bit 0x8000.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionText;
    /**
     * Shows getPostalCode, slot 8, bit 0x100.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView phoneText;
    // listeners
    public PrintClickListener printListener;
    /**
     * shareListener and viewAllListener, like printListener above, start null. They are created on
     * the first executeBindings pass with a non-null view model, and after that the same objects
     * are reused with only their value replaced.
     */
    public ShareClickListener shareListener;
    public ViewAllClickListener viewAllListener;
    /**
     * Built once in the constructor with id 1. It is attached to swipeRefresh only on a pass
     * carrying bit 21.
     */
    @androidx.annotation.Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Built once with id 2 and attached to titleText under the same bit 21 rule.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * Looks up 31 views (indices 0 to 30) under root, and the other constructor indexes into that
     * array.
     */
    public OrderDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its expected view type, so a layout whose view type differs fails here
     * with ClassCastException.
     */
    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 20 is the count of observable registration slots, matching slots 0 to 19 used with
        // updateRegistration below.
        super(bindingComponent, root, 20
            , (android.widget.TextView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag of each view once it is captured, as is done for every view field below
        // and the four superclass views.
        this.rootFrame.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefresh.setTag(null);
        this.dateText = (android.widget.TextView) bindings[10];
        this.dateText.setTag(null);
        this.orderCodeText = (android.widget.TextView) bindings[11];
        this.orderCodeText.setTag(null);
        this.referenceText = (android.widget.TextView) bindings[12];
        this.referenceText.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[13];
        this.titleText2.setTag(null);
        this.emailText = (android.widget.TextView) bindings[14];
        this.emailText.setTag(null);
        this.subtitleText3 = (android.widget.TextView) bindings[15];
        this.subtitleText3.setTag(null);
        this.nameText = (android.widget.TextView) bindings[16];
        this.nameText.setTag(null);
        this.idText = (android.widget.TextView) bindings[17];
        this.idText.setTag(null);
        this.notesText = (android.widget.TextView) bindings[18];
        this.notesText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[2];
        this.typeText.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[20];
        this.shareLayout.setTag(null);
        this.printLayout = (android.widget.LinearLayout) bindings[21];
        this.printLayout.setTag(null);
        this.itemsLayout = (android.widget.LinearLayout) bindings[22];
        this.itemsLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[23];
        this.addressText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[3];
        this.headerText.setTag(null);
        this.totalText = (android.widget.TextView) bindings[4];
        this.totalText.setTag(null);
        this.viewAllButton = (android.widget.TextView) bindings[6];
        this.viewAllButton.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[8];
        this.descriptionText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[9];
        this.phoneText.setTag(null);
        // These views were assigned by the super call, so only their tags are cleared here.
        this.footerView.setTag(null);
        this.actionLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitle2Text.setTag(null);
        // Records this binding on root so it can be found from the view later.
        setRootTag(root);
        // listeners
        refreshListener = new app.listener.ItemRefreshListener(this, 1);
        clickListener = new app.listener.ItemClickListener(this, 2);
        // Sets only bit 21 and requests the first bind, the pass that also attaches
        // refreshListener and clickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // Asks the framework to run executeBindings later rather than binding inline.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setItem((app.order.detail.OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable app.order.detail.OrderDetailViewModel Item) {
        // Moves slot 19 from the previous view model to Item, so the old one's property changes
        // stop marking this binding. With null the slot is only cleared.
        updateRegistration(19, Item);
        // executeBindings copies mItem into a local once per pass, so this assignment takes effect
        // on the next pass.
        this.mItem = Item;
        synchronized(this) {
            // Bit 19 matches every mask containing 0x80000, so the next pass rereads all values
            // and rewrites all views. The refresh and click listener hookup is the exception,
            // because it needs bit 21.
            mDirtyFlags |= 0x80000L;
        }
        // Reports id 27 to observers of this binding.
        notifyPropertyChanged(27);
        // Requests a rebind so the bit set above is applied.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewAllVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onLoadingVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onOrderCodeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onActionVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onDateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onAddressChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onPhoneChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onEmailChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onNotesChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onItemsVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onSummaryVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onReferenceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onHeaderChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onFooterChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onViewModelChanged((app.order.detail.OrderDetailViewModel) object, fieldId);
        }
        // A slot outside 0 to 19 sets nothing.
        return false;
    }
    /**
     * Like every single-field handler below, only fieldId 0 sets the slot's bit; any other id
     * returns false with flags unchanged. Slot 0 holds getTrxId, and bit 0x1 rewrites
     * referenceText.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> item_title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getViewAllVisibility; bit 0x2 drives viewAllButton visibility.
     */
    public final boolean onViewAllVisibilityChanged(androidx.databinding.ObservableInt viewAllVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getContentVisibility; bit 0x4 drives swipeRefresh visibility.
     */
    public final boolean onLoadingVisibilityChanged(androidx.databinding.ObservableInt loadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getProductNames; bit 0x8 rewrites dateText.
     */
    public final boolean onOrderCodeChanged(androidx.databinding.ObservableField<java.lang.String> item_orderCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getErrorVisibility; bit 0x10 drives actionLayout visibility.
     */
    public final boolean onActionVisibilityChanged(androidx.databinding.ObservableInt actionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getRecipientName; bit 0x20 rewrites subtitleText3.
     */
    public final boolean onDateChanged(androidx.databinding.ObservableField<java.lang.String> item_date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getSubtotalAmount; bit 0x40 rewrites totalText.
     */
    public final boolean onTotalChanged(androidx.databinding.ObservableField<java.lang.String> item_total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getAddress; bit 0x80 rewrites addressText.
     */
    public final boolean onAddressChanged(androidx.databinding.ObservableField<java.lang.String> item_address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getNote; bit 0x400 rewrites nameText.
     */
    public final boolean onNotesChanged(androidx.databinding.ObservableField<java.lang.String> item_notes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds getSubtotalFormatted; bit 0x20000 rewrites headerText.
     */
    public final boolean onHeaderChanged(androidx.databinding.ObservableField<java.lang.String> item_header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getErrorMessage; bit 0x2000 rewrites statusText.
     */
    public final boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> item_status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds getCourierReceipt; bit 0x4000 rewrites orderCodeText.
     */
    public final boolean onReferenceChanged(androidx.databinding.ObservableField<java.lang.String> item_reference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getLocation; bit 0x200 rewrites titleText2.
     */
    public final boolean onEmailChanged(androidx.databinding.ObservableField<java.lang.String> item_email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getLoadingVisibility; bit 0x800 drives itemsLayout visibility.
     */
    public final boolean onItemsVisibilityChanged(androidx.databinding.ObservableInt itemsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds getProductCountLabel; bit 0x10000 rewrites emailText.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> item_subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getPostalCode; bit 0x100 rewrites phoneText.
     */
    public final boolean onPhoneChanged(androidx.databinding.ObservableField<java.lang.String> item_phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getPrintVisibility; bit 0x1000 drives printLayout visibility.
     */
    public final boolean onSummaryVisibilityChanged(androidx.databinding.ObservableInt summaryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the view model itself. Field id 0 sets bit 0x80000, the same bit setItem sets,
     * and so causes a full reread.
     */
    public final boolean onViewModelChanged(app.order.detail.OrderDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds getCourier; bit 0x8000 rewrites descriptionText.
     */
    public final boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> item_description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds getStatus; bit 0x40000 rewrites the text of footerView.
     */
    public final boolean onFooterChanged(androidx.databinding.ObservableField<java.lang.String> item_footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read in this pass uses this one reference, even if setItem runs meanwhile.
        app.order.detail.OrderDetailViewModel item = mItem;
        // These defaults reach the views when item or a field is null: text becomes null and
        // visibility stays 0, which is View.VISIBLE. A cleared view model therefore shows the
        // views empty rather than hiding them.
        java.lang.String itemTitle = null;
        int itemViewAllVisibility = 0;
        int itemLoadingVisibility = 0;
        java.lang.String itemOrderCode = null;
        int itemActionVisibility = 0;
        java.lang.String itemDate = null;
        int itemFooterTint = 0;
        PrintClickListener itemPrintClickListener = null;
        ShareClickListener itemShareClickListener = null;
        ViewAllClickListener itemViewAllClickListener = null;
        int[] itemRefreshColors = null;
        java.lang.String itemNotesLabel = null;
        java.lang.String itemIdLabel = null;
        java.lang.String itemSubtitle2Label = null;
        android.graphics.drawable.Drawable itemFooterBackground = null;
        java.lang.String itemTypeLabel = null;
        java.lang.String itemTotal = null;
        java.lang.String itemAddress = null;
        java.lang.String itemPhone = null;
        java.lang.String itemEmail = null;
        java.lang.String itemNotes = null;
        int itemItemsVisibility = 0;
        int itemSummaryVisibility = 0;
        java.lang.String itemStatus = null;
        java.lang.String itemReference = null;
        boolean itemRefreshing = false;
        java.lang.String itemDescription = null;
        java.lang.String itemSubtitle = null;
        java.lang.String itemHeader = null;
        java.lang.String itemFooter = null;

        // 0x3fffff covers bits 0 to 21. With no bit set, nothing is read, and every write below is
        // also skipped because each write mask lies inside this one.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Each field mask is bit 21, bit 19 and the field's own bit. For example, dirty 0x1
            // rereads only getTrxId, while dirty 0x80000 rereads it together with every other
            // field.
            if ((dirtyFlags & 0x280001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemTitleField = null;
                if (item != null) {
                    // read item.title
                    itemTitleField = item.getTrxId();
                }
                // Registers the field just read in slot 0, replacing whatever slot 0 held. When
                // the field is null the old observation is dropped, so a replaced field no longer
                // sets bit 0x1.
                updateRegistration(0, itemTitleField);
                if (itemTitleField != null) {
                    itemTitle = itemTitleField.get();
                }
            }
            if ((dirtyFlags & 0x280002L) != 0) {
                androidx.databinding.ObservableInt itemViewAllVisibilityField = null;
                if (item != null) {
                    // read item.viewAllVisibility
                    itemViewAllVisibilityField = item.getViewAllVisibility();
                }
                updateRegistration(1, itemViewAllVisibilityField);
                if (itemViewAllVisibilityField != null) {
                    itemViewAllVisibility = itemViewAllVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x280004L) != 0) {
                androidx.databinding.ObservableInt itemLoadingVisibilityField = null;
                if (item != null) {
                    // read item.loadingVisibility
                    itemLoadingVisibilityField = item.getContentVisibility();
                }
                updateRegistration(2, itemLoadingVisibilityField);
                if (itemLoadingVisibilityField != null) {
                    itemLoadingVisibility = itemLoadingVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x280008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemOrderCodeField = null;
                if (item != null) {
                    // read item.orderCode
                    itemOrderCodeField = item.getProductNames();
                }
                updateRegistration(3, itemOrderCodeField);
                if (itemOrderCodeField != null) {
                    itemOrderCode = itemOrderCodeField.get();
                }
            }
            if ((dirtyFlags & 0x280010L) != 0) {
                androidx.databinding.ObservableInt itemActionVisibilityField = null;
                if (item != null) {
                    // read item.actionVisibility
                    itemActionVisibilityField = item.getErrorVisibility();
                }
                updateRegistration(4, itemActionVisibilityField);
                if (itemActionVisibilityField != null) {
                    itemActionVisibility = itemActionVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x280020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemDateField = null;
                if (item != null) {
                    // read item.date
                    itemDateField = item.getRecipientName();
                }
                updateRegistration(5, itemDateField);
                if (itemDateField != null) {
                    itemDate = itemDateField.get();
                }
            }
            // These values have no change notification, so they are reread only on bit 19 or 21.
            // With item null the block is skipped and all these locals stay null or 0.
            if ((dirtyFlags & 0x280000L) != 0 && item != null) {
                // values that are not observable
                itemFooterTint = item.getStatusColor();
                // Reuses the cached stub, so only the first pass with a non-null view model
                // allocates one.
                PrintClickListener printClickListener = printListener;
                if (printClickListener == null) {
                    printClickListener = new PrintClickListener();
                    printListener = printClickListener;
                }
                // setValue points the stub at item and returns the stub itself, so the same
                // listener instance is attached on every pass.
                itemPrintClickListener = printClickListener.setValue(item);
                ShareClickListener shareClickListener = shareListener;
                if (shareClickListener == null) {
                    shareClickListener = new ShareClickListener();
                    shareListener = shareClickListener;
                }
                itemShareClickListener = shareClickListener.setValue(item);
                // The array is handed to setColorSchemeResources below, so it holds color resource
                // ids.
                itemRefreshColors = item.getProgressColors();
                itemNotesLabel = item.getShippingFeeText();
                itemIdLabel = item.getPromoText();
                itemSubtitle2Label = item.getTotalText();
                itemFooterBackground = item.getStatusDrawable();
                itemTypeLabel = item.getFormattedDate();
                ViewAllClickListener viewAllClickListener = viewAllListener;
                if (viewAllClickListener == null) {
                    viewAllClickListener = new ViewAllClickListener();
                    viewAllListener = viewAllClickListener;
                }
                itemViewAllClickListener = viewAllClickListener.setValue(item);
            }
            if ((dirtyFlags & 0x280040L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemTotalField = null;
                if (item != null) {
                    // read item.total
                    itemTotalField = item.getSubtotalAmount();
                }
                updateRegistration(6, itemTotalField);
                if (itemTotalField != null) {
                    itemTotal = itemTotalField.get();
                }
            }
            if ((dirtyFlags & 0x280080L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemAddressField = null;
                if (item != null) {
                    // read item.address
                    itemAddressField = item.getAddress();
                }
                updateRegistration(7, itemAddressField);
                if (itemAddressField != null) {
                    itemAddress = itemAddressField.get();
                }
            }
            if ((dirtyFlags & 0x280100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemPhoneField = null;
                if (item != null) {
                    // read item.phone
                    itemPhoneField = item.getPostalCode();
                }
                updateRegistration(8, itemPhoneField);
                if (itemPhoneField != null) {
                    itemPhone = itemPhoneField.get();
                }
            }
            if ((dirtyFlags & 0x280200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemEmailField = null;
                if (item != null) {
                    // read item.email
                    itemEmailField = item.getLocation();
                }
                updateRegistration(9, itemEmailField);
                if (itemEmailField != null) {
                    itemEmail = itemEmailField.get();
                }
            }
            if ((dirtyFlags & 0x280400L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemNotesField = null;
                if (item != null) {
                    // read item.notes
                    itemNotesField = item.getNote();
                }
                updateRegistration(10, itemNotesField);
                if (itemNotesField != null) {
                    itemNotes = itemNotesField.get();
                }
            }
            if ((dirtyFlags & 0x280800L) != 0) {
                androidx.databinding.ObservableInt itemItemsVisibilityField = null;
                if (item != null) {
                    // read item.itemsVisibility
                    itemItemsVisibilityField = item.getLoadingVisibility();
                }
                updateRegistration(11, itemItemsVisibilityField);
                if (itemItemsVisibilityField != null) {
                    itemItemsVisibility = itemItemsVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x281000L) != 0) {
                androidx.databinding.ObservableInt itemSummaryVisibilityField = null;
                if (item != null) {
                    // read item.summaryVisibility
                    itemSummaryVisibilityField = item.getPrintVisibility();
                }
                updateRegistration(12, itemSummaryVisibilityField);
                if (itemSummaryVisibilityField != null) {
                    itemSummaryVisibility = itemSummaryVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0x282000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemStatusField = null;
                if (item != null) {
                    // read item.status
                    itemStatusField = item.getErrorMessage();
                }
                updateRegistration(13, itemStatusField);
                if (itemStatusField != null) {
                    itemStatus = itemStatusField.get();
                }
            }
            if ((dirtyFlags & 0x284000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemReferenceField = null;
                if (item != null) {
                    // read item.reference
                    itemReferenceField = item.getCourierReceipt();
                }
                updateRegistration(14, itemReferenceField);
                if (itemReferenceField != null) {
                    itemReference = itemReferenceField.get();
                }
            }
            // 0x380000 adds bit 20, so the field id 23 notification reaches this read. With item
            // null, itemRefreshing stays false and the spinner is turned off.
            if ((dirtyFlags & 0x380000L) != 0 && item != null) {
                // read item.refreshing
                itemRefreshing = item.isLoading();
            }
            if ((dirtyFlags & 0x288000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemDescriptionField = null;
                if (item != null) {
                    // read item.description
                    itemDescriptionField = item.getCourier();
                }
                updateRegistration(15, itemDescriptionField);
                if (itemDescriptionField != null) {
                    itemDescription = itemDescriptionField.get();
                }
            }
            if ((dirtyFlags & 0x290000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemSubtitleField = null;
                if (item != null) {
                    // read item.subtitle
                    itemSubtitleField = item.getProductCountLabel();
                }
                updateRegistration(16, itemSubtitleField);
                if (itemSubtitleField != null) {
                    itemSubtitle = itemSubtitleField.get();
                }
            }
            if ((dirtyFlags & 0x2a0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemHeaderField = null;
                if (item != null) {
                    // read item.header
                    itemHeaderField = item.getSubtotalFormatted();
                }
                updateRegistration(17, itemHeaderField);
                if (itemHeaderField != null) {
                    itemHeader = itemHeaderField.get();
                }
            }
            if ((dirtyFlags & 0x2c0000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemFooterField = null;
                if (item != null) {
                    // read item.footer
                    itemFooterField = item.getStatus();
                }
                updateRegistration(18, itemFooterField);
                if (itemFooterField != null) {
                    itemFooter = itemFooterField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x280004L) != 0) {
            // Each write uses the same mask as its read above, so a view is touched only when its
            // source was reread in this pass. ObservableInt values go straight to setVisibility;
            // for example, 8 (View.GONE) hides the view.
            this.swipeRefresh.setVisibility(itemLoadingVisibility);
        }
        // Runs under the same mask as the non-observable reads. If item was null, the three
        // listeners are null, setOnClickListener(null) detaches them, and the labels, footer
        // background and tint receive null or 0.
        if ((dirtyFlags & 0x280000L) != 0) {
            // Skipped when null, so setColorSchemeResources is never called with null and the
            // current scheme stays.
            if (itemRefreshColors != null) {
                this.swipeRefresh.setColorSchemeResources(itemRefreshColors);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, itemIdLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, itemNotesLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemTypeLabel);
            this.shareLayout.setOnClickListener(itemShareClickListener);
            this.printLayout.setOnClickListener(itemPrintClickListener);
            this.viewAllButton.setOnClickListener(itemViewAllClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.footerView, itemFooterBackground);
            // footerView gets its drawable from getStatusDrawable first, then the getStatusColor
            // tint through app.util.ViewBindings.
            app.util.ViewBindings.setBackgroundTint(this.footerView, itemFooterTint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle2Text, itemSubtitle2Label);
        }
        // Only bit 21 attaches these two listeners, so setItem does not reattach them. Both read
        // mItem at event time, so they act on whichever view model is bound then.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            // Bit 20 also matches this mask, so the field id 23 path ends with this call.
            this.swipeRefresh.setRefreshing(itemRefreshing);
        }
        if ((dirtyFlags & 0x280008L) != 0) {
            // dateText receives the getProductNames value read under bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemOrderCode);
        }
        if ((dirtyFlags & 0x284000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCodeText, itemReference);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            // referenceText receives the getTrxId value from slot 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, itemTitle);
        }
        if ((dirtyFlags & 0x280200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, itemEmail);
        }
        if ((dirtyFlags & 0x290000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, itemSubtitle);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText3, itemDate);
        }
        if ((dirtyFlags & 0x280400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemNotes);
        }
        if ((dirtyFlags & 0x281000L) != 0) {
            // printLayout visibility comes from getPrintVisibility, slot 12.
            this.printLayout.setVisibility(itemSummaryVisibility);
        }
        if ((dirtyFlags & 0x280800L) != 0) {
            // itemsLayout visibility comes from getLoadingVisibility, slot 11.
            this.itemsLayout.setVisibility(itemItemsVisibility);
        }
        if ((dirtyFlags & 0x280080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemAddress);
        }
        if ((dirtyFlags & 0x2a0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, itemHeader);
        }
        if ((dirtyFlags & 0x280040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, itemTotal);
        }
        if ((dirtyFlags & 0x280002L) != 0) {
            this.viewAllButton.setVisibility(itemViewAllVisibility);
        }
        if ((dirtyFlags & 0x282000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatus);
        }
        if ((dirtyFlags & 0x288000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescription);
        }
        if ((dirtyFlags & 0x280100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, itemPhone);
        }
        if ((dirtyFlags & 0x2c0000L) != 0) {
            // footerView text comes from getStatus, slot 18, on top of the background and tint set
            // earlier.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, itemFooter);
        }
        if ((dirtyFlags & 0x280010L) != 0) {
            // actionLayout visibility comes from getErrorVisibility, slot 4.
            this.actionLayout.setVisibility(itemActionVisibility);
        }
    }
    /**
     * Reached through refreshListener on a swipe. It reads mItem once and calls onRefresh on it,
     * so with no view model bound the gesture does nothing; sourceId is not read.
     */
    @Override
    public final void onItemRefresh(int sourceId ) {
        // localize variables for thread safety
        // item
        app.order.detail.OrderDetailViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // This null check is the only guard before the call.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onRefresh();
        }
    }
    /**
     * Reached through clickListener when titleText is clicked. Like a swipe, it calls onRefresh on
     * the bound view model; view and sourceId are not used.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        app.order.detail.OrderDetailViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onRefresh();
        }
    }
    // Listener Stub Implementations
    public static class ViewAllClickListener implements android.view.View.OnClickListener{
        /**
         * Replaced on every pass that runs the non-observable block. onClick dereferences it, and
         * the stub is attached only after setValue has received a non-null view model.
         */
        public app.order.detail.OrderDetailViewModel value;
        /**
         * Returns null for a null view model, so the result can go straight to setOnClickListener
         * and detach the click handler.
         */
        public ViewAllClickListener setValue(app.order.detail.OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to onViewAllClick.
            this.value.onViewAllClick(view);
        }
    }
    /**
     * Same pattern as ViewAllClickListener; clicks forward to onPrintClick on the held view model.
     */
    public static class PrintClickListener implements android.view.View.OnClickListener{
        public app.order.detail.OrderDetailViewModel value;
        public PrintClickListener setValue(app.order.detail.OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPrintClick(view);
        }
    }
    /**
     * Same pattern again; clicks forward to onShareClick on the held view model.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        public app.order.detail.OrderDetailViewModel value;
        public ShareClickListener setValue(app.order.detail.OrderDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onShareClick(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.viewAllVisibility
        flag 2 (0x4L): item.loadingVisibility
        flag 3 (0x8L): item.orderCode
        flag 4 (0x10L): item.actionVisibility
        flag 5 (0x20L): item.date
        flag 6 (0x40L): item.total
        flag 7 (0x80L): item.address
        flag 8 (0x100L): item.phone
        flag 9 (0x200L): item.email
        flag 10 (0x400L): item.notes
        flag 11 (0x800L): item.itemsVisibility
        flag 12 (0x1000L): item.summaryVisibility
        flag 13 (0x2000L): item.status
        flag 14 (0x4000L): item.reference
        flag 15 (0x8000L): item.description
        flag 16 (0x10000L): item.subtitle
        flag 17 (0x20000L): item.header
        flag 18 (0x40000L): item.footer
        flag 19 (0x80000L): item
        flag 20 (0x100000L): item.refreshing
        flag 21 (0x200000L): null
    flag mapping end*/
}
