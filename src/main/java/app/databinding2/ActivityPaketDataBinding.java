package app.databinding2;

import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;

import app.melsato.prepaid.PrepaidViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.dallarel.android.util.view.MyTextInputLayout;

/**
 * Base for the prepaid form, bound to a PrepaidViewModel. Field names differ from the
 * constructor's parameter names, so the assignments below are the only link between them.
 */
public abstract class ActivityPaketDataBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView historyNumberRv;

    @NonNull
    public final RecyclerView pulsaRecyclerView;

    @NonNull
    public final TextInputEditText phoneEditText;

    @NonNull
    public final MyTextInputLayout phoneTil;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    public PrepaidViewModel mViewModel;

    public ActivityPaketDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, RelativeLayout container, TextView numberView
        , LinearLayout listContainer, RecyclerView nominalRecycler, TextView orderView
        , TextInputEditText phoneEditText, MyTextInputLayout phoneInputLayout
        , ProgressBar progressBar, RecyclerView recyclerView, AppCompatButton submitButton
        , NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        // The titleView field holds the numberView argument.
        this.titleView = numberView;
        this.listContainer = listContainer;
        // recyclerView holds nominalRecycler, while secondRecyclerView holds the parameter named
        // recyclerView. Swapping these would attach code to the wrong list.
        this.pulsaRecyclerView = nominalRecycler;
        // inputEditText and inputLayout hold the phone edit text and its layout.
        this.phoneEditText = phoneEditText;
        this.phoneTil = phoneInputLayout;
        this.progressBar = progressBar;
        this.historyNumberRv = recyclerView;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
    }
    public abstract void setViewModel(@Nullable PrepaidViewModel viewModel);

}
