/*
 * Backs the withdrawal amount screen by showing the user's initials, name and phone, offering six
 * preset amounts through NominalListener.onAmountsLoaded, and validating a typed amount.
 * onAmountChanged and selectAmount set amountEnabled. The bindable getButtonDrawable picks the
 * enabled or disabled button background from that flag. The continue button only forwards to the
 * listener.
 */
package app.withdraw.nominal;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.util.AppUtils;

import com.dallarel.android.R;
import com.dallarel.android.model.response.UserInfoTokenResponse;

import java.util.ArrayList;
import java.util.List;

public class WithdrawNominalViewModel extends BaseObservable {
    public ObservableField<String> nameField;
    public ObservableField<String> fullNameField;
    public ObservableField<String> phoneField;
    public ObservableField<String> amountText;
    public ObservableField<String> errorMessage;
    public ObservableField<Boolean> amountEnabled;
    public ObservableInt errorVisibility;
    public NominalListener listener;
    public List<Integer> amounts = new ArrayList<>();
    public UserInfoTokenResponse.Data userInfo;
    public Context context;
    public ProgressDialog progressDialog;

    /**
     * The listener must be non-null, because loadNominals calls it before the constructor returns.
     */
    public WithdrawNominalViewModel(Context context, NominalListener listener, UserInfoTokenResponse.Data userInfo) {
        Integer.valueOf(-1);
        this.listener = listener;
        this.userInfo = userInfo;
        fullNameField = new ObservableField<>(AppUtils.getInitials(userInfo.getFullname()));

        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setCancelable(false);

        nameField = new ObservableField<>(userInfo.getFullname());
        phoneField = new ObservableField<>(userInfo.getPhoneNumber());
        amountText = new ObservableField<>("");
        amountEnabled = new ObservableField<>(false);
        errorMessage = new ObservableField<>("");
        errorVisibility = new ObservableInt(View.GONE);
        loadNominals();
    }

    public void onAmountChanged(CharSequence s, int start, int before, int count) {
        // Null or empty input counts as "0", which fails the minimum check, so the button is
        // disabled and the minimum message shown.
        String charSequence = "0";
        if (s != null) {
            charSequence = s.toString();
        }
        if (charSequence.isEmpty()) charSequence = "0";
        try {
            // rejects input that does not fit an int
            Integer.parseInt(charSequence.replace(".", ""));
            // Dots are stripped as thousand separators. "20.000" gives 20000, below 25000, so the
            // minimum message shows, while "25.000" passes on to the multiple-of-5000 check.
            if (Long.valueOf(charSequence.replace(".","")) < 25000) {
                amountEnabled.set(false);
                errorMessage.set("Nominal tarik tunai minimal 25.000");
                errorVisibility.set(View.VISIBLE);
            } else if (!AppUtils.isMultipleOf5000(charSequence.replace(".", ""))) {
                amountEnabled.set(false);
                errorMessage.set("Nominal tarik tunai harus kelipatan 5.000");
                errorVisibility.set(View.VISIBLE);
            } else {
                amountEnabled.set(true);
                errorVisibility.set(View.GONE);
            }
        } catch (NumberFormatException nfe) {
            // Text that parseInt rejects, such as letters or a value above Integer.MAX_VALUE, ends
            // here with the invalid-amount message.
            amountEnabled.set(false);
            errorMessage.set("Nominal tarik tunai tidak valid");
            errorVisibility.set(View.VISIBLE);
        }
        notifyPropertyChanged(13);
    }

    @Bindable
    public Drawable getButtonDrawable() {
        // amountEnabled starts false, so the disabled background is used before any input.
        if (!amountEnabled.get()) {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.long_rounded_button_disabled, null);
        } else {
            return ResourcesCompat.getDrawable(context.getResources(), R.drawable.long_rounded_button_normal, null);
        }
    }

    /**
     * The list is cleared first so a repeated call does not duplicate the six fixed amounts.
     */
    public final void loadNominals() {
        amounts.clear();
        amounts.add(25000);
        amounts.add(50000);
        amounts.add(100000);
        amounts.add(250000);
        amounts.add(500000);
        amounts.add(1000000);
        listener.onAmountsLoaded(amounts);
    }

    public void onContinueButtonClick(View v) {
        if (listener != null) {
            listener.onContinue();
        }
    }

    public void selectAmount(Integer amount) {
        // Stores the raw number without dots, e.g. 50000 becomes "50000"; the only check here is
        // amount > 0, not the typed-input rules.
        amountText.set(String.valueOf(amount));
        if (amount > 0) {
            amountEnabled.set(true);
        } else {
            amountEnabled.set(false);
        }
        notifyPropertyChanged(13);
    }

    public interface NominalListener {
        void onAmountsLoaded(List<Integer> amounts);
        void onContinue();
    }
}
