/*
 * Declares the abstract binding for a detail screen with a sliding-up panel, driven by a
 * DetailTelsaRixViewModel. The constructor accepts every view of the layout, including pager,
 * indicator, loading, price and purchase views. It stores only the two outer linear layouts and
 * the SlidingUpPanelLayout, so other views must be found through the root. A subclass implements
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.customview.endlessviewpager.EndlessCirclePageIndicator;
import com.dallarel.android.view.telsarix.detail.DetailTelsaRixViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class DetailTelsaRixBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @Bindable
    public DetailTelsaRixViewModel mViewModel;

    /**
     * Argument order is positional and differs from field order: container comes first and
     * bottomLayout third. Both are LinearLayout, so passing them in the other order compiles
     * silently and swaps the two fields. The many TextView arguments carry the same risk for any
     * subclass that starts keeping them.
     */
    public DetailTelsaRixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, LinearLayout countLayout, LinearLayout bottomLayout
        , android.widget.TextView countView, FrameLayout headerImage, LinearLayout infoLayout
        , android.widget.TextView priceDetailView, RelativeLayout imageCount
        , android.widget.TextView subtitleTextView, ImageView image, ViewPager viewPager
        , RelativeLayout dotsCount, EndlessCirclePageIndicator pageIndicator
        , RelativeLayout loadingLayout, ImageView loadingImage, TextView titleView
        , android.widget.TextView priceCountView, android.widget.TextView priceTextView
        , ProgressBar progressBar, AppCompatButton purchaseButton, NestedScrollView scrollView
        , TextView slidingPriceView, SlidingUpPanelLayout slidingPanel
        , android.widget.TextView subtitleView, LinearLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only these three assignments survive construction. Every other argument is dropped once
        // the super constructor returns.
        this.bottomLayout = bottomLayout;
        this.container = container;
        this.slidingPanel = slidingPanel;
    }
    public abstract void setViewModel(@Nullable DetailTelsaRixViewModel viewModel);

}
