package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallarel.android.view.drone.detail.DroneDetailViewModel;
import com.viewpagerindicator.CirclePageIndicator;

/** The binding of activity_drone_detail as DroneDetailActivity sees it; ActivityDroneDetailBinding implements it. */
public abstract class DroneDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ViewPager imagePager;
    @NonNull
    public final TextView orderButton;
    @NonNull
    public final CirclePageIndicator sliderIc;
    @NonNull
    public final RecyclerView specificationList;

    @Bindable
    protected DroneDetailViewModel viewModel;

    protected DroneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, ViewPager imagePager, TextView orderButton, CirclePageIndicator sliderIc,
            RecyclerView specificationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imagePager = imagePager;
        this.orderButton = orderButton;
        this.sliderIc = sliderIc;
        this.specificationList = specificationList;
    }

    public abstract void setViewModel(@Nullable DroneDetailViewModel viewModel);
}
