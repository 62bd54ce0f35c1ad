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

import app.customer.ui.ChooseItemViewModel;

/**
 * Concrete binding for activity_choose_item: the keyword (binding_1, two-way, with the keyboard's
 * search action), the progress (binding_2), the message and retry (binding_3, binding_4) and the
 * refreshable list (binding_5) follow the view model's observable fields.
 */
public class ActivityChooseItemBinding extends ChooseItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 6);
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

    public ActivityChooseItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityChooseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mViewModel != null) {
                    setFieldCallbacks(mViewModel, true);
                }
                invalidateAll();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mViewModel != null) {
                    setFieldCallbacks(mViewModel, false);
                }
            }
        });
        invalidateAll();
    }

    private void setFieldCallbacks(@NonNull ChooseItemViewModel viewModel, boolean add) {
        Observable[] fields = {viewModel.getErrorVisibility(), viewModel.getProgressVisibility(),
                viewModel.getMessageVisibility(), viewModel.getListVisibility(),
                viewModel.getRefreshVisibility(), viewModel.getMessage()};
        for (Observable field : fields) {
            if (add) {
                field.addOnPropertyChangedCallback(fieldCallback);
            } else {
                field.removeOnPropertyChangedCallback(fieldCallback);
            }
        }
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
            setViewModel((ChooseItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ChooseItemViewModel viewModel) {
        if (this.mViewModel != null) {
            setFieldCallbacks(this.mViewModel, false);
        }
        this.mViewModel = viewModel;
        if (viewModel != null) {
            setFieldCallbacks(viewModel, true);
            keywordInput.setText(viewModel.getKeyword().get());
            TextViewBindingAdapter.setTextWatcher(keywordInput, null, null, null,
                    () -> viewModel.getKeyword().set(keywordInput.getText().toString()));
            keywordInput.setOnEditorActionListener(viewModel::onEditorAction);
            retryButton.setOnClickListener(viewModel::onRetry);
            refreshLayout.setColorSchemeResources(viewModel.getRefreshColors());
            refreshLayout.setOnRefreshListener(viewModel.getRefreshListener());
        }
        invalidateAll();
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
        final ChooseItemViewModel viewModel = mViewModel;
        if (viewModel != null) {
            progressBar.setVisibility(viewModel.getProgressVisibility().get());
            messageText.setVisibility(viewModel.getMessageVisibility().get());
            messageText.setText(viewModel.getMessage().get());
            retryButton.setVisibility(viewModel.getErrorVisibility().get());
            listView.setVisibility(viewModel.getListVisibility().get());
            refreshLayout.setRefreshing(viewModel.getRefreshVisibility().get() == View.VISIBLE
                    && viewModel.getProgressVisibility().get() != View.VISIBLE);
        }
    }
}
