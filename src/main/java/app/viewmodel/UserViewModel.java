package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Login;

/**
 * Row model for one Login.User. The getters feed data binding, and a click hands the same user to
 * the listener.
 */
public class UserViewModel extends BaseObservable {

    public Login.User user;
    public UserSelectListener listener;

    public interface UserSelectListener {
        void onUserSelected(Login.User user);
    }

    public UserViewModel(Context context, UserSelectListener listener, Login.User user) {
        this.listener = listener;
        this.user = user;
    }

    /**
     * Calls notifyChange so every bound getter is read again for the new user.
     */
    public void setUser(Login.User user) {
        this.user = user;
        notifyChange();
    }

    /**
     * Address, then city and province names, each joined with ", " only when present. With no
     * address, city "B" and province "C", this gives ", B, C".
     */
    public String getFullAddress() {
        String fullAddress = "";

        if (user.getAddress() == null) {
            fullAddress += "";
        } else {
            fullAddress += user.getAddress();
        }
        fullAddress += user.getCity_id() == null ? "" : ", " + user.getCity_id().getName();
        fullAddress += user.getProvince_id() == null ? "" : ", " + user.getProvince_id().getName();
        return fullAddress;
    }

    public String getCategoryName() {
        return user.getAgriculture_category_id() == null ? "" : user.getAgriculture_category_id().getName();
    }

    /**
     * getFullname and getUsername must not return null here, since both are trimmed without a
     * check.
     */
    public String getFullName() {
        return user.getFullname().trim();
    }

    public String getUsername() {
        return user.getUsername().trim();
    }

    public void onItemClick(View view) {
        listener.onUserSelected(user);
    }
}
