package app.home

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.data.ApiService
import com.dallarel.android.model.BalanceMutation
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.AppRepository
import com.dallarel.core.data.response.NotificationData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * MainActivity's state: the notifications whose unread count badges the notification tab, and the
 * latest balance mutations.
 */
class HomeViewModel(
    private val appRepository: AppRepository,
    private val apiService: ApiService,
    private val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    val showNotifications = MutableLiveData<List<NotificationData>>()
    val mutation = MutableLiveData<List<BalanceMutation.Data.History>>()

    fun fetchNotifications() {
        compositeDisposable.add(appRepository.getNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showNotifications.value = it.data }, { Timber.e(it) }))
    }

    /** Loads the first page of balance mutations. */
    fun getMutation() {
        compositeDisposable.add(apiService.getBalanceHistory(preferenceHelper.getAccessToken(), "0")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mutation.value = it.data?.history }, { Timber.e(it) }))
    }
}
