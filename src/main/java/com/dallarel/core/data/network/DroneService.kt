/*
 * Retrofit interface for the pilot, job and drone-purchase features. Apart from login, every call
 * goes to the single service/dronev2 endpoint and picks the backend route through the
 * servicePathUrl query value. That value is either fixed in the annotation or passed in by the
 * caller as a full route such as v1/job/42. Extra @Query arguments are appended after it, and
 * Retrofit leaves out any @Query or @Field argument that is null, so nullable filters are
 * optional. Each call returns an RxJava Observable of the parsed response.
 */
package com.dallarel.core.data.network

import com.dallarel.core.data.response.ApplyPilotResponse
import com.dallarel.core.data.response.BaseResponse
import com.dallarel.core.data.response.DroneDetailResponse
import com.dallarel.core.data.response.DroneHistoryOrderDetailResponse
import com.dallarel.core.data.response.DroneHistoryOrderResponse
import com.dallarel.core.data.response.DroneListResponse
import com.dallarel.core.data.response.DroneOrderResponse
import com.dallarel.core.data.response.HistoryJobSubmissionResponseData
import com.dallarel.core.data.response.JobDetailResponseData
import com.dallarel.core.data.response.JobListResponse
import com.dallarel.core.data.response.JobSubmissionDetailResponseData
import com.dallarel.core.data.response.JobSubmissionResponseData
import com.dallarel.core.data.response.PilotLocationResponse
import com.dallarel.core.data.response.PilotResponse
import com.dallarel.core.data.response.UserResponseData
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface DroneService {

    /**
     * encoded = true makes Retrofit add the path as given, without percent-encoding it, so the
     * caller must pass a route that is already encoded.
     */
    @GET("service/dronev2")
    fun getPilot(@Query("servicePathUrl", encoded = true) path: String?): Observable<PilotResponse>

    @GET("service/dronev2?servicePathUrl=v1/pilotApply/current")
    fun getCurrentApplyPilotData(): Observable<ApplyPilotResponse>

    /**
     * Unlike getPilot, this path is encoded by Retrofit before it is appended.
     */
    @GET("service/dronev2")
    fun getApplyPilotData(@Query("servicePathUrl") path: String?): Observable<ApplyPilotResponse>

    @Multipart
    @POST("service/dronev2?servicePathUrl=v1/pilotApply")
    fun requestApplyPilot(
        @Part("fullname") fullName: RequestBody,
        @Part("phone_number") phoneNumber: RequestBody,
        @Part("province_id[]") provinceId: MutableList<RequestBody>,
        @Part("multipart") multipart: RequestBody,
        @Part("address") address: RequestBody,
        @Part("experience") experiencePath: RequestBody,
        @Part("drone_brand") droneBrand: RequestBody,
        @Part("drone_type") droneType: RequestBody,
        @Part drones: MutableList<MultipartBody.Part>,
        @Part pilotCert: MutableList<MultipartBody.Part>,
        @Part projects: MutableList<MultipartBody.Part>
    ): Observable<ApplyPilotResponse>

    /**
     * Form-encoded PUT whose route comes from the path query. Each province_id entry becomes a
     * repeated province_id[] field, and a null brand, type, list or contact is left out of the
     * body, while fullname is always sent.
     */
    @FormUrlEncoded
    @PUT("service/dronev2")
    fun updatePilot(
            @Field("fullname") fullname: String,
            @Field("drone_brand") drone_brand: String?,
            @Field("drone_type") drone_type: String?,
            @Field("province_id[]") province_id: List<String>?,
            @Query("servicePathUrl", encoded = true) path: String?,
            @Field("contact") contact: String?): Observable<BaseResponse>

    @GET("service/dronev2?servicePathUrl=v1/province")
    fun getLocation(
        @Query("search") search: String?,
        @Query("sort") sort: String?,
        @Query("limit") limit: String?,
        @Query("page") page: String?
    ): Observable<PilotLocationResponse>

    @GET("service/dronev2?servicePathUrl=v1/job")
    fun getJobs(
        @Query("type") type: String?,
        @Query("order") order: String?,
        @Query("sort") sort: String?,
        @Query("limit") limit: String?,
        @Query("page") page: String?
    ): Observable<JobListResponse>

    @GET("service/dronev2")
    fun getJobDetail(@Query("servicePathUrl") path: String?): Observable<JobDetailResponseData>

    @GET("service/dronev2")
    fun getJobSubmissionDetail(@Query("servicePathUrl") path: String?): Observable<JobSubmissionDetailResponseData>

    /**
     * Form POST to the fixed v1/jobPilotSubmission route; a GET on the same route in
     * getHistoryPilot lists earlier submissions.
     */
    @FormUrlEncoded
    @POST("service/dronev2?servicePathUrl=v1/jobPilotSubmission")
    fun submitJob(
        @Field("job_id") jobId: String?,
        @Field("notes") notes: String?
    ): Observable<JobSubmissionResponseData>

    @GET("service/dronev2?servicePathUrl=v1/jobPilotSubmission")
    fun getHistoryPilot(
        @Query("search") searchQuery: String?,
        @Query("limit") limit: String?,
        @Query("page") page: String?
    ): Observable<HistoryJobSubmissionResponseData>

    /**
     * This is the only call outside the service/dronev2 gateway; the phone number and PIN are sent
     * as form fields.
     */
    @FormUrlEncoded
    @POST("user/loginWithPin")
    fun login(
        @Field("phone_number") phoneNumber: String,
        @Field("pin") pinCode: String
    ): Observable<UserResponseData>

    /**
     * Reads the v1/order route and decodes the body into the same response type as
     * getHistoryPilot.
     */
    @GET("service/dronev2?servicePathUrl=v1/order")
    fun getHistoryDrone(
        @Query("limit") limit: String?,
        @Query("page") page: String?,
        @Query("order") order: String?,
        @Query("sort") sort: String?
    ): Observable<HistoryJobSubmissionResponseData>

    @GET("service/dronev2")
    fun getDroneDetail(@Query("servicePathUrl") path: String?): Observable<DroneDetailResponse>

    /**
     * JobRepositoryImpl passes a v1/purchaseOrder route here, the same one it uses for
     * getHistoryPurchaseOrderDroneDetail, but this call decodes the body as DroneOrderResponse.
     */
    @GET("service/dronev2")
    fun getDroneOrderDetail(@Query("servicePathUrl") path: String?): Observable<DroneOrderResponse>

    @GET("service/dronev2?servicePathUrl=v1/product")
    fun getDroneList(
        @Query("order") order: String?,
        @Query("sort") sort: String?,
        @Query("limit") limit: String?,
        @Query("page") page: String?
    ): Observable<DroneListResponse>

    /**
     * Places an order for productId; any of the nullable fields that is null is omitted from the
     * form.
     */
    @FormUrlEncoded
    @POST("service/dronev2?servicePathUrl=v1/purchaseOrder")
    fun purchaseOrder(
        @Field("fullname") fullName: String?,
        @Field("address") address: String?,
        @Field("phone_number") phoneNumber: String?,
        @Field("product_id") productId: String?
    ): Observable<DroneOrderResponse>

    @GET("service/dronev2?servicePathUrl=v1/purchaseOrder")
    fun getHistoryPurchaseOrderDrone(
        @Query("order") order: String?,
        @Query("sort") sort: String?,
        @Query("limit") limit: String?,
        @Query("page") page: String?
    ): Observable<DroneHistoryOrderResponse>

    @GET("service/dronev2")
    fun getHistoryPurchaseOrderDroneDetail(@Query("servicePathUrl") path: String?): Observable<DroneHistoryOrderDetailResponse>
}
