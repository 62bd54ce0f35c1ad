/*
 * Contract that combines remote calls for references, notifications, customer-service info and
 * claim points with local caching of the references data and the customer-service item.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.entity.References
import com.dallarel.core.data.entity.cs.CsItem
import com.dallarel.core.data.response.ClaimPointResponse
import com.dallarel.core.data.response.CustomerServiceResponse
import com.dallarel.core.data.response.NotificationResponse
import io.reactivex.Observable

interface AppRepository {

    /**
     * Returns the whole References response; to cache it, a caller passes its Data to
     * saveAppReference.
     */
    fun fetchAppReferences(): Observable<References>

    fun saveCsList(response: CsItem)

    fun getCsListFromSharedPref(): CsItem?

    fun getAppReferences(): References.Data?

    fun saveAppReference(data: References.Data)

    fun getNotifications(): Observable<NotificationResponse>

    fun getCustomerServiceInfo(slug: String): Observable<CustomerServiceResponse>

    fun getClaimPoint(): Observable<ClaimPointResponse>
}
