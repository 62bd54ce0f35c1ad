package app.customer.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Login;
import com.dallarel.android.view.dgw.AddEditCustomerActivity;

/**
 * One customer's details on the detail screen. setUser swaps in an edited customer; onEdit opens
 * the form with this customer under the "user" extra.
 */
public class CustomerItemViewModel extends BaseObservable {

    public Context context;
    public Login.User user;

    public CustomerItemViewModel(Context context, Login.User user) {
        this.context = context;
        this.user = user;
    }

    public void setUser(Login.User user) {
        this.user = user;
        notifyChange();
    }

    public String getFullName() {
        return text(user.getFullname());
    }

    public String getUsername() {
        return text(user.getUsername());
    }

    public String getPhone() {
        return text(user.getPhone_number());
    }

    public String getGender() {
        return text(user.getGender());
    }

    public String getBirthday() {
        return text(user.getBirthday());
    }

    /**
     * Address, city and province, joined with ", " where present.
     */
    public String getFullAddress() {
        String fullAddress = text(user.getAddress());
        fullAddress += user.getCity_id() == null ? "" : (fullAddress.isEmpty() ? "" : ", ") + user.getCity_id().getName();
        fullAddress += user.getProvince_id() == null ? "" : (fullAddress.isEmpty() ? "" : ", ") + user.getProvince_id().getName();
        return fullAddress;
    }

    public String getAreaName() {
        return user.getCode_area() == null ? "" : user.getCode_area().getName();
    }

    public String getCategoryName() {
        return user.getAgriculture_category_id() == null ? "" : user.getAgriculture_category_id().getName();
    }

    public void onEdit(View view) {
        Intent intent = new Intent(context, AddEditCustomerActivity.class);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }
}
