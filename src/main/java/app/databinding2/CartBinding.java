package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.detail.CartViewModel;

/** Binding of activity_cart: the cart screen bound to a CartViewModel. */
public abstract class CartBinding extends ViewDataBinding {
    @NonNull public final LinearLayout addPromoLayout;
    @NonNull public final RelativeLayout bottomBarLayout;
    @NonNull public final RelativeLayout dataLayout;
    @NonNull public final CardView startShoppingButton;
    @NonNull public final TextView loadingViewAnim;
    @NonNull public final TextView loadingViewAnim2;
    @NonNull public final ImageView errorIconIv;
    @NonNull public final TextView errorTitleTv;
    @NonNull public final RelativeLayout feeInfoLayout;
    @NonNull public final FrameLayout headerBottomLayout;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final View middleDividerLine;
    @NonNull public final CheckBox checkAllCheckBox;
    @NonNull public final RelativeLayout subtotalLayout;
    @NonNull public final TextView promoLabelTv;
    @NonNull public final TextView discountText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ImageView showDialogBtn;
    @NonNull public final TextView subtotalLabelTv;
    @NonNull public final LinearLayout subtotalInfoLayout;
    @NonNull public final TextView subtotalText;
    @NonNull public final Toolbar toolbar;
    @NonNull public final View topDividerLine;
    @NonNull public final TextView totalLabelTv;
    @NonNull public final TextView totalPriceText;

    @Bindable
    public CartViewModel model;

    public CartBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout addPromoLayout,
            RelativeLayout bottomBarLayout, RelativeLayout dataLayout, CardView startShoppingButton,
            TextView loadingViewAnim, TextView loadingViewAnim2, ImageView errorIconIv, TextView errorTitleTv,
            RelativeLayout feeInfoLayout, FrameLayout headerBottomLayout, LinearLayout headerLayout,
            View middleDividerLine, CheckBox checkAllCheckBox, RelativeLayout subtotalLayout,
            TextView promoLabelTv, TextView discountText, RecyclerView recyclerView, ImageView showDialogBtn,
            TextView subtotalLabelTv, LinearLayout subtotalInfoLayout, TextView subtotalText, Toolbar toolbar,
            View topDividerLine, TextView totalLabelTv, TextView totalPriceText) {
        super(bindingComponent, root, localFieldCount);
        this.addPromoLayout = addPromoLayout;
        this.bottomBarLayout = bottomBarLayout;
        this.dataLayout = dataLayout;
        this.startShoppingButton = startShoppingButton;
        this.loadingViewAnim = loadingViewAnim;
        this.loadingViewAnim2 = loadingViewAnim2;
        this.errorIconIv = errorIconIv;
        this.errorTitleTv = errorTitleTv;
        this.feeInfoLayout = feeInfoLayout;
        this.headerBottomLayout = headerBottomLayout;
        this.headerLayout = headerLayout;
        this.middleDividerLine = middleDividerLine;
        this.checkAllCheckBox = checkAllCheckBox;
        this.subtotalLayout = subtotalLayout;
        this.promoLabelTv = promoLabelTv;
        this.discountText = discountText;
        this.recyclerView = recyclerView;
        this.showDialogBtn = showDialogBtn;
        this.subtotalLabelTv = subtotalLabelTv;
        this.subtotalInfoLayout = subtotalInfoLayout;
        this.subtotalText = subtotalText;
        this.toolbar = toolbar;
        this.topDividerLine = topDividerLine;
        this.totalLabelTv = totalLabelTv;
        this.totalPriceText = totalPriceText;
    }

    public abstract void setModel(@Nullable CartViewModel model);

    @Nullable
    public CartViewModel getModel() {
        return model;
    }
}
