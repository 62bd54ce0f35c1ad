/*
 * Thin delegate: the network methods forward to ApiService and return its Observables unchanged,
 * while the cache methods forward to PreferenceHelper.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.entity.References
import com.dallarel.core.data.entity.cs.CsItem
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.network.ApiService
import com.dallarel.core.data.response.ClaimPointResponse
import com.dallarel.core.data.response.CustomerServiceResponse
import com.dallarel.core.data.response.NotificationResponse
import io.reactivex.Observable

class AppRepositoryImpl(
    private val service: ApiService,
    private val preferenceHelper: PreferenceHelper
) : AppRepository {

    /**
     * Fetching stores nothing; the cached copy read by getAppReferences changes only when
     * saveAppReference is called.
     */
    override fun fetchAppReferences(): Observable<References> {
        return service.getAppReferences()
    }

    override fun saveAppReference(data: References.Data) {
        preferenceHelper.saveAppReferences(data)
    }

    /**
     * With PreferenceHelperImpl, this is null when nothing is cached or the stored JSON cannot be
     * parsed.
     */
    override fun getAppReferences(): References.Data? {
        return preferenceHelper.getAppReferences()
    }

    override fun saveCsList(data: CsItem) {
        preferenceHelper.saveCsList(data)
    }

    /**
     * With PreferenceHelperImpl, null likewise means that no item is stored or that it fails to
     * parse.
     */
    override fun getCsListFromSharedPref(): CsItem? {
        return preferenceHelper.getCsList()
    }

    override fun getNotifications(): Observable<NotificationResponse> {
        return service.notifications()
    }

    override fun getCustomerServiceInfo(slug: String): Observable<CustomerServiceResponse> {
        return service.getCustomerServiceInfo(slug)
    }

    override fun getClaimPoint(): Observable<ClaimPointResponse> {
        return service.getClaimPoint()
    }
}
