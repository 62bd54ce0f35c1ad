/*
 * Contract for pilot applications, jobs and their submissions, drone products and purchase orders.
 * Detail methods take just an id, and the implementation turns it into the backend route. List
 * methods take paging, sorting and filter values as strings; page is non-null in getJobs,
 * getDroneList and getHistoryPurchaseOrderDrone but nullable elsewhere.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.response.ApplyPilotResponse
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
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface JobRepository {
    fun getCurrentApplyPilotData(): Observable<ApplyPilotResponse>

    /**
     * In JobRepositoryImpl the argument is only the last segment of the v1/pilotApply route, not a
     * full route.
     */
    fun getApplyPilotData(pilotItem: String): Observable<ApplyPilotResponse>

    /**
     * Inputs must already be built as OkHttp request bodies and parts. The out projection lets
     * provinceId be a list of any RequestBody subtype, and the three part lists go through
     * unchanged as unnamed parts.
     */
    fun requestApplyPilot(
        fullName: RequestBody,
        phoneNumber: RequestBody,
        provinceId: MutableList<out RequestBody>,
        multipart: RequestBody,
        address: RequestBody,
        experiencePath: RequestBody,
        droneBrand: RequestBody,
        droneType: RequestBody,
        drones: MutableList<MultipartBody.Part>,
        pilotCert: MutableList<MultipartBody.Part>,
        projects: MutableList<MultipartBody.Part>
    ): Observable<ApplyPilotResponse>

    fun getJobs(
        type: String?,
        order: String?,
        sort: String?,
        limit: String?,
        page: String
    ): Observable<JobListResponse>

    fun getJobDetail(id: String): Observable<JobDetailResponseData>

    fun getJobSubmissionDetail(id: String): Observable<JobSubmissionDetailResponseData>

    /**
     * Unlike the service call, jobId and notes are non-null here, so both form fields are always
     * sent.
     */
    fun submitJob(
        jobId: String,
        notes: String
    ): Observable<JobSubmissionResponseData>

    fun getHistoryPilot(
        searchQuery: String?,
        limit: String?,
        page: String?
    ): Observable<HistoryJobSubmissionResponseData>

    fun getDroneDetail(id: String): Observable<DroneDetailResponse>

    /**
     * All four order fields are non-null here, though the service accepts nulls for them.
     */
    fun purchaseOrder(
        fullname: String,
        address: String,
        phoneNumber: String,
        productId: String
    ): Observable<DroneOrderResponse>

    fun getDroneList(
        order: String?,
        sort: String?,
        limit: String?,
        page: String
    ): Observable<DroneListResponse>

    /**
     * The argument order is limit, page, order, sort, which differs from getDroneList and
     * getHistoryPurchaseOrderDrone, so positional callers must follow it.
     */
    fun getHistoryDrone(
        limit: String?,
        page: String?,
        order: String?,
        sort: String?
    ): Observable<HistoryJobSubmissionResponseData>

    fun getHistoryPurchaseOrderDrone(
        order: String?,
        sort: String?,
        limit: String?,
        page: String
    ): Observable<DroneHistoryOrderResponse>

    fun getHistoryPurchaseOrderDroneDetail(id: String): Observable<DroneHistoryOrderDetailResponse>

    fun getDroneOrderDetail(id: String): Observable<DroneOrderResponse>

}
