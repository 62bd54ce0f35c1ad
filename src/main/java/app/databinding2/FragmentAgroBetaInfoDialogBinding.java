package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;
import com.dallarel.android.util.view.ToggleableRadioButton;

import app.agro.info.PrilaFenViewModel;

/**
 * Binding of fragment_agro_beta_info_dialog: the hub's icon, title, subtitle, tag and description
 * from a PrilaFenViewModel, the shop list, the placeholder shown until a hub is bound, and the "don't show again" choice.
 */
public class FragmentAgroBetaInfoDialogBinding extends RadioListBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shop_rv, 7);
        sViewsWithIds.put(R.id.show_info_rb, 8);
        sViewsWithIds.put(R.id.ok_btn, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView hubIconIv;
    @NonNull
    private final TextView titleTv;
    @NonNull
    private final TextView subtitleTv;
    @NonNull
    private final TextView tagTv;
    @NonNull
    private final TextView descriptionTv;
    @NonNull
    private final ImageView placeholderIv;
    @NonNull
    public final ToggleableRadioButton showInfoRb;
    @NonNull
    public final Button okBtn;

    private long mDirtyFlags = -1L;

    public FragmentAgroBetaInfoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentAgroBetaInfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (TextView) bindings[2], (RecyclerView) bindings[7],
                (ToggleableRadioButton) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hubIconIv = (ImageView) bindings[1];
        this.hubIconIv.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.subtitleTv = (TextView) bindings[3];
        this.subtitleTv.setTag(null);
        this.tagTv = (TextView) bindings[4];
        this.tagTv.setTag(null);
        this.descriptionTv = (TextView) bindings[5];
        this.descriptionTv.setTag(null);
        this.placeholderIv = (ImageView) bindings[6];
        this.placeholderIv.setTag(null);
        this.showInfoRb = (ToggleableRadioButton) bindings[8];
        this.okBtn = (Button) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (27 == variableId) {
            setViewModel((PrilaFenViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PrilaFenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PrilaFenViewModel viewModel = this.viewModel;
        if (viewModel == null) return;
        updateRegistration(0, viewModel.getHubIcon());
        updateRegistration(1, viewModel.getHubTitle());
        updateRegistration(2, viewModel.getHubSubtitle());
        updateRegistration(3, viewModel.getHubTag());
        updateRegistration(4, viewModel.getHubDescription());
        updateRegistration(5, viewModel.getTagVisibility());
        updateRegistration(6, viewModel.getHubDetailVisibility());
        updateRegistration(7, viewModel.getContentVisibility());
        PrilaFenViewModel.loadHubImage(hubIconIv, viewModel.getHubIcon().get());
        TextViewBindingAdapter.setText(titleTv, viewModel.getHubTitle().get());
        TextViewBindingAdapter.setText(subtitleTv, viewModel.getHubSubtitle().get());
        TextViewBindingAdapter.setText(tagTv, viewModel.getHubTag().get());
        tagTv.setVisibility(viewModel.getTagVisibility().get());
        TextViewBindingAdapter.setText(descriptionTv, viewModel.getHubDescription().get());
        descriptionTv.setVisibility(viewModel.getHubDetailVisibility().get());
        hubIconIv.setVisibility(viewModel.getHubDetailVisibility().get());
        placeholderIv.setVisibility(viewModel.getContentVisibility().get());
    }
}
