package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Login;
import com.dallarel.android.view.dgw.CustomerDetailActivity;

/**
 * Uses the same display getters as UserViewModel, but a click opens CustomerDetailActivity
 * itself. The listener argument is not kept.
 */
public class CustomerDetailViewModel extends BaseObservable {

    public Login.User user;
    public Context context;

    public interface UserDetailListener {

    }

    public CustomerDetailViewModel(Context context, UserDetailListener listener, Login.User user) {
        this.context = context;
        this.user = user;
    }

    public void setUser(Login.User user) {
        this.user = user;
        notifyChange();
    }

    /**
     * Parts are joined with ", " only when present. With no address and no city but province "C",
     * this gives "C".
     */
    public String getFullAddress() {
        String fullAddress = "";

        if (user.getAddress() == null) {
            fullAddress += "";
        } else {
            fullAddress += user.getAddress();
        }
        fullAddress += user.getCity_id() == null ? "" : (fullAddress.isEmpty() ? "" : ", ") + user.getCity_id().getName();
        fullAddress += user.getProvince_id() == null ? "" : (fullAddress.isEmpty() ? "" : ", ") + user.getProvince_id().getName();
        return fullAddress;
    }

    public String getCategoryName() {
        return user.getAgriculture_category_id() == null ? "" : user.getAgriculture_category_id().getName();
    }

    /**
     * getFullname and getUsername must not return null, since both are trimmed without a check.
     */
    public String getFullName() {
        return user.getFullname().trim();
    }

    public String getUsername() {
        return user.getUsername().trim();
    }

    public void onItemClick(View view) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        // The user is passed under the key "data". This call compiles only because Login.User can
        // be stored as an Intent extra.
        intent.putExtra("data", user);
        context.startActivity(intent);
    }
}
