package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.order.detail.TvViewModel;

/**
 * Binding of activity_detail_product: the product detail screen, bound to its view model.
 */
public class ActivityDetailProductBinding extends CollapsingHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView variationText;
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.Button addToCartButton;
    @NonNull
    public final android.widget.Button buyNowButton;
    @NonNull
    public final android.widget.TextView cartBadgeText;
    @NonNull
    public final android.widget.ImageView cartButton;
    @NonNull
    public final android.widget.ImageView backButton;
    public long mDirtyFlags = -1L;

    public ActivityDetailProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityDetailProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11, (com.dallarel.android.customview.ControllableAppBarLayout) bindings[1], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.TextView) bindings[8], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2], (android.widget.TextView) bindings[7], (com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator) bindings[4], (androidx.viewpager.widget.ViewPager) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.Toolbar) bindings[5]);
        this.priceText = (android.widget.TextView) bindings[13];
        this.variationText = (android.widget.TextView) bindings[14];
        this.cityText = (android.widget.TextView) bindings[15];
        this.addToCartButton = (android.widget.Button) bindings[18];
        this.buyNowButton = (android.widget.Button) bindings[19];
        this.cartBadgeText = (android.widget.TextView) bindings[20];
        this.cartButton = (android.widget.ImageView) bindings[21];
        this.backButton = (android.widget.ImageView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setModel((TvViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable TvViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        TvViewModel m = this.model;
        updateRegistration(1, m != null ? m.productName : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, m != null && m.productName != null ? m.productName.get() : null);
        updateRegistration(2, m != null ? m.priceText : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, m != null && m.priceText != null ? m.priceText.get() : null);
        updateRegistration(3, m != null ? m.variationHint : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(variationText, m != null && m.variationHint != null ? m.variationHint.get() : null);
        updateRegistration(4, m != null ? m.variationVisibility : null);
        variationText.setVisibility(m != null && m.variationVisibility != null ? m.variationVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(5, m != null ? m.cityHint : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(cityText, m != null && m.cityHint != null ? m.cityHint.get() : null);
        updateRegistration(6, m != null ? m.description : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, m != null ? m.getDescriptionText() : null);
        updateRegistration(7, m != null ? m.moreLabel : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(secondaryText, m != null && m.moreLabel != null ? m.moreLabel.get() : null);
        updateRegistration(8, m != null ? m.shopVisibility : null);
        secondaryText.setVisibility(m != null && m.shopVisibility != null ? m.shopVisibility.get() : android.view.View.VISIBLE);
        updateRegistration(9, m != null ? m.cartBadgeText : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(cartBadgeText, m != null && m.cartBadgeText != null ? m.cartBadgeText.get() : null);
        updateRegistration(10, m != null ? m.cartBadgeVisibility : null);
        cartBadgeText.setVisibility(m != null && m.cartBadgeVisibility != null ? m.cartBadgeVisibility.get() : android.view.View.VISIBLE);
        variationText.setOnClickListener(m != null ? m::onVariationClick : null);
        addToCartButton.setOnClickListener(m != null ? m::onAddToCartClick : null);
        buyNowButton.setOnClickListener(m != null ? m::onBuyNowClick : null);
        cartButton.setOnClickListener(m != null ? m::onCartClick : null);
        backButton.setOnClickListener(m != null ? m::onBackClick : null);
    }
}
