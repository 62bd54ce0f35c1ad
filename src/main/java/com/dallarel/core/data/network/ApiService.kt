/*
 * Retrofit interface for general app endpoints: app references, notifications, customer-service
 * info looked up by slug, and claim points, each returned as an RxJava Observable.
 */
package com.dallarel.core.data.network

import com.dallarel.core.data.entity.References
import com.dallarel.core.data.response.ClaimPointResponse
import com.dallarel.core.data.response.CustomerServiceResponse
import com.dallarel.core.data.response.NotificationResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiService {

    @GET("getAppReferences")
    fun getAppReferences(): Observable<References>

    @GET("notification")
    fun notifications(): Observable<NotificationResponse>

    /**
     * The slug fills the {slug} path segment, and Retrofit URL-encodes it.
     */
    @GET("reference/{slug}")
    fun getCustomerServiceInfo(@Path("slug") slug: String): Observable<CustomerServiceResponse>

    @GET("claim/getClaimItem")
    fun getClaimPoint(): Observable<ClaimPointResponse>

}
