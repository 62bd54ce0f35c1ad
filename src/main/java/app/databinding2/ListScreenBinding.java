/*
 * Abstract binding for a voucher list screen that keeps eight views from its layout: two
 * RelativeLayout panels, a title, an icon, an AutoCompleteTextView search input, an
 * AppCompatButton, a brand title and a RecyclerView. It also holds a bindable
 * PpobGameVoucherViewModel, whose setter a subclass provides.
 */
package app.databinding2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.PpobGameVoucherViewModel;

public abstract class ListScreenBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final RelativeLayout rootPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final AutoCompleteTextView searchInput;
    @NonNull
    public final RelativeLayout toolbarPanel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final TextView titleVoucherBrand;
    @NonNull
    public final RecyclerView voucherRv;
    // variables
    @Bindable
    public PpobGameVoucherViewModel viewModel;

    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout rootPanel
        , android.widget.TextView titleText
        , android.widget.ImageView iconView
        , android.widget.AutoCompleteTextView searchInput
        , android.widget.RelativeLayout toolbarPanel
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView emptyText
        , androidx.recyclerview.widget.RecyclerView listView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootPanel = rootPanel;
        this.titleText = titleText;
        this.iconView = iconView;
        this.searchInput = searchInput;
        this.toolbarPanel = toolbarPanel;
        this.actionButton = actionButton;
        // The emptyText argument is stored as titleVoucherBrand, so callers must pass the brand
        // title view in that position.
        this.titleVoucherBrand = emptyText;
        // Likewise, the listView argument becomes voucherRv.
        this.voucherRv = listView;
    }
    public abstract void setViewModel(@Nullable app.viewmodel.PpobGameVoucherViewModel viewModel);

}
