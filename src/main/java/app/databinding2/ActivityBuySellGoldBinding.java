package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.base.GoldConverterViewModel;

/**
 * Concrete binding for activity_buy_sell_gold. The texts come from the view model's getters; the
 * result, info visibility and the next button's state follow its observable fields; the amount
 * typed goes to the view model's amountInput and onTextChanged.
 */
public class ActivityBuySellGoldBinding extends BuySellGoldBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final Button mboundView7;
    @NonNull
    public final Button mboundView8;
    public long mDirtyFlags = -1L;

    public ActivityBuySellGoldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityBuySellGoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields: the result text, the info visibility, the button background, the
        // button's enabled state and the view model itself, which calls notifyChange.
        super(bindingComponent, root, 5, (EditText) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.inputText.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                GoldConverterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.getAmountInput().set(s.toString());
                    viewModel.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.mboundView7.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.onSwapClick(v);
        });
        this.mboundView8.setOnClickListener(v -> {
            if (mViewModel != null) mViewModel.submitConversion();
        });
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
            setViewModel((GoldConverterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GoldConverterViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of an observed field rebinds the whole form.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) return;
            mDirtyFlags = 0;
        }
        GoldConverterViewModel viewModel = mViewModel;
        ObservableField<String> result = viewModel != null ? viewModel.getResultText() : null;
        ObservableInt infoVisibility = viewModel != null ? viewModel.getInfoVisibility() : null;
        ObservableField<Drawable> background = viewModel != null ? viewModel.getButtonBackground() : null;
        ObservableField<Boolean> enabled = viewModel != null ? viewModel.getButtonEnabled() : null;
        updateRegistration(0, result);
        updateRegistration(1, infoVisibility);
        updateRegistration(2, background);
        updateRegistration(3, enabled);
        if (viewModel == null) return;
        this.mboundView1.setText(viewModel.getBalanceLabel());
        this.mboundView2.setText(viewModel.getBalanceText());
        this.mboundView3.setText(viewModel.getPriceLabel());
        this.inputText.setHint(viewModel.getLimitHint());
        this.inputText.setGravity(viewModel.getInputGravity());
        this.mboundView5.setText(result.get());
        this.mboundView5.setGravity(viewModel.getOutputGravity());
        this.mboundView6.setText(viewModel.getLimitText());
        this.mboundView6.setVisibility(infoVisibility.get());
        this.mboundView8.setText(viewModel.getActionTitle());
        this.mboundView8.setEnabled(safeUnbox(enabled.get()));
        if (background.get() != null) this.mboundView8.setBackground(background.get());
    }
}
