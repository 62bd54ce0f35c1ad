package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallarel.android.R;

import app.customer.ui.CustomerListViewModel;

/**
 * Concrete binding for activity_choose_customer: the keyword (binding_1, two-way), the progress
 * (binding_2), the message and retry (binding_3, binding_4) and the refreshable list (binding_5)
 * follow the view model's observable fields.
 */
public class ActivityChooseCustomerBinding extends ChooseCustomerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customerRecyclerView, 6);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final EditText keywordInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    public long mDirtyFlags = -1L;

    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };

    public ActivityChooseCustomerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityChooseCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keywordInput = (EditText) bindings[1];
        this.keywordInput.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.messageText = (TextView) bindings[3];
        this.messageText.setTag(null);
        this.retryButton = (AppCompatButton) bindings[4];
        this.retryButton.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            setViewModel((CustomerListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CustomerListViewModel viewModel) {
        removeFieldCallbacks(this.mViewModel);
        this.mViewModel = viewModel;
        if (viewModel != null) {
            viewModel.errorVisibility.addOnPropertyChangedCallback(fieldCallback);
            viewModel.progressVisibility.addOnPropertyChangedCallback(fieldCallback);
            viewModel.messageVisibility.addOnPropertyChangedCallback(fieldCallback);
            viewModel.listVisibility.addOnPropertyChangedCallback(fieldCallback);
            viewModel.message.addOnPropertyChangedCallback(fieldCallback);
            keywordInput.setText(viewModel.keyword.get());
            TextViewBindingAdapter.setTextWatcher(keywordInput, null, null, null,
                    () -> viewModel.keyword.set(keywordInput.getText().toString()));
            retryButton.setOnClickListener(viewModel::onRetry);
            refreshLayout.setColorSchemeResources(viewModel.getRefreshColors());
            refreshLayout.setOnRefreshListener(viewModel.getRefreshListener());
        }
        invalidateAll();
    }

    @Override
    public void unbind() {
        super.unbind();
        removeFieldCallbacks(this.mViewModel);
    }

    private void removeFieldCallbacks(@Nullable CustomerListViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        viewModel.errorVisibility.removeOnPropertyChangedCallback(fieldCallback);
        viewModel.progressVisibility.removeOnPropertyChangedCallback(fieldCallback);
        viewModel.messageVisibility.removeOnPropertyChangedCallback(fieldCallback);
        viewModel.listVisibility.removeOnPropertyChangedCallback(fieldCallback);
        viewModel.message.removeOnPropertyChangedCallback(fieldCallback);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final CustomerListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            progressBar.setVisibility(viewModel.progressVisibility.get());
            messageText.setVisibility(viewModel.messageVisibility.get());
            messageText.setText(viewModel.message.get());
            retryButton.setVisibility(viewModel.errorVisibility.get());
            recyclerView.setVisibility(viewModel.listVisibility.get());
            refreshLayout.setRefreshing(viewModel.loading && viewModel.progressVisibility.get() != View.VISIBLE);
        }
    }
}
