/*
 * A view model with no members of its own; its constructor only calls the base constructor.
 */
package app.account.session;

import app.base.ui.BaseViewModel;

import com.dallarel.core.data.local.pref.PreferenceHelper;
import com.dallarel.core.data.repository.UserRepository;

public final class UserViewModel extends BaseViewModel {

    // The arguments are not kept.
    public UserViewModel(UserRepository repository, PreferenceHelper preference){
        super();
    }


}
