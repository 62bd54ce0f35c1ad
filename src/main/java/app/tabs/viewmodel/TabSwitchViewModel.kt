/*
 * Tracks which of two tabs is active and exposes a View visibility value for each panel as
 * LiveData for the layout to observe. It starts on tab 1, with the first panel visible and the
 * second gone.
 */
package app.tabs.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.UserRepository

class TabSwitchViewModel(userRepository: UserRepository, preference: PreferenceHelper) : BaseViewModel() {
    val firstVisibility = MutableLiveData<Int>()
    val secondVisibility = MutableLiveData<Int>()

    var tab = 1
        private set

    init {
        firstVisibility.value = View.VISIBLE
        secondVisibility.value = View.GONE
    }

    fun selectTab(tab: Int) {
        this.tab = tab
        // Values 1 and 2 flip both panels together so that exactly one is visible. Any other value
        // is stored in tab but leaves visibility unchanged.
        when (tab) {
            1 -> {
                firstVisibility.value = View.VISIBLE
                secondVisibility.value = View.GONE
            }

            2 -> {
                firstVisibility.value = View.GONE
                secondVisibility.value = View.VISIBLE
            }
        }
    }

    fun selectSecondTab(){
        selectTab(2)
    }

    companion object
}
