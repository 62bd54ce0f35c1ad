package app.viewmodel;

import android.content.Context;
import android.view.View;

import com.dallarel.android.model.Login;

/**
 * Row model for one Login.User: the display getters of CustomerDetailViewModel, but a click hands
 * the same user to the listener.
 */
public class UserViewModel extends CustomerDetailViewModel {

    public UserSelectListener listener;

    public interface UserSelectListener {
        void onUserSelected(Login.User user);
    }

    public UserViewModel(Context context, UserSelectListener listener, Login.User user) {
        super(context, null, user);
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view) {
        listener.onUserSelected(user);
    }
}
