package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.NotificationDetailViewModel;

/**
 * Binding of activity_notification_detail: the notification's title, date and description, its
 * image, and the "Selengkapnya" link that opens its page, all from infoViewModel.
 */
public class ActivityNotificationDetailBinding extends InfoGridBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ImageView imageView;

    private long mDirtyFlags = -1L;

    public ActivityNotificationDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityNotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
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
            setInfoViewModel((NotificationDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setInfoViewModel(@Nullable NotificationDetailViewModel infoViewModel) {
        updateRegistration(4, infoViewModel);
        this.infoViewModel = infoViewModel;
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
        NotificationDetailViewModel viewModel = infoViewModel;
        if (viewModel == null) return;
        updateRegistration(0, viewModel.titleField);
        updateRegistration(1, viewModel.createdAtField);
        updateRegistration(2, viewModel.descriptionField);
        updateRegistration(3, viewModel.linkVisibility);
        TextViewBindingAdapter.setText(titleText, viewModel.titleField.get());
        TextViewBindingAdapter.setText(valueText, viewModel.createdAtField.get());
        TextViewBindingAdapter.setText(subtitleText, viewModel.descriptionField.get());
        Integer linkVisibility = viewModel.linkVisibility.get();
        footerText.setVisibility(linkVisibility == null ? View.GONE : linkVisibility);
        footerText.setOnClickListener(viewModel::onClickSelengkapnya);
        NotificationDetailViewModel.bindNotificationImage(imageView, viewModel.getImage());
    }
}
