/*
 * Turns one WithdrawHistoryModel into display strings for a history row: the customer's initials,
 * full name and phone, the amount formatted with a "#,###,###" pattern, and a reformatted creation
 * time. Every field is filled once in the constructor.
 */
package app.withdraw.history;

import android.text.Html;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.util.AppUtils;

import com.dallarel.android.model.response.DataItem;
import com.dallarel.android.model.response.WithdrawHistoryModel;

public class WithdrawHistoryItemViewModel extends BaseObservable {
    public final DataItem customer;
    public ObservableField<String> fullName;
    public ObservableField<String> phoneNumber;
    public ObservableField<String> userName;
    public ObservableField<String> amountText;
    public ObservableField<String> dateText;

    public WithdrawHistoryItemViewModel(WithdrawHistoryModel item) {
        customer = item.getCustomer();
        userName = new ObservableField<>(AppUtils.getInitials(item.getCustomer().getFullname()));
        fullName = new ObservableField<>(customer.getFullname());
        phoneNumber = new ObservableField<>(customer.getPhoneNumber());
        amountText = new ObservableField<>(AppUtils.formatRupiah(item.getAmount(), "#,###,###"));
        dateText = new ObservableField<>(formatDate(item.getCreatedAt()));
    }

    public String formatDate(String dateString) {
        try {
            // Converts "yyyy-MM-dd HH:mm:ss" into day, month name, a bullet from Html.fromHtml,
            // then hours and minutes; if anything throws, the input string is returned unchanged.
            dateString = AppUtils.reformatDate(dateString, "yyyy-MM-dd HH:mm:ss","dd MMMM "  + Html.fromHtml("&#8226;") +" HH:mm");
        } catch (Exception e) { }
        return dateString;
    }
}
