/*
 * Implements JobRepository on top of DroneService. List and submit methods pass their arguments
 * straight through. Detail methods prefix the id with a fixed route and hand the result to the
 * service as the servicePathUrl query value. No state is held besides the service, and no response
 * is transformed.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.network.DroneService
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

class JobRepositoryImpl(val service: DroneService) : JobRepository {
    override fun getApplyPilotData(servicePathUrl: String): Observable<ApplyPilotResponse> {
        // Example: an argument of 7 gives the path v1/pilotApply/7.
        val path = "v1/pilotApply/$servicePathUrl"
        return service.getApplyPilotData(path)
    }

    override fun getCurrentApplyPilotData(): Observable<ApplyPilotResponse> {
        return service.getCurrentApplyPilotData()
    }

    override fun requestApplyPilot(
        fullName: RequestBody,
        phoneNumber: RequestBody,
        provinceId: MutableList<out RequestBody>,
        multipart: RequestBody,
        address: RequestBody,
        experience: RequestBody,
        droneBrand: RequestBody,
        droneType: RequestBody,
        drones: MutableList<MultipartBody.Part>,
        certificates: MutableList<MultipartBody.Part>,
        projects: MutableList<MultipartBody.Part>
    ): Observable<ApplyPilotResponse> {
        // The cast is unchecked: generic types are erased at runtime, so it cannot fail here, and
        // it only narrows the static type to match the service's MutableList<RequestBody>
        // parameter. Parameter order matches the service, with certificates passed as pilotCert.
        @Suppress("UNCHECKED_CAST")
        return service.requestApplyPilot(
            fullName,
            phoneNumber,
            provinceId as MutableList<RequestBody>,
            multipart,
            address,
            experience,
            droneBrand,
            droneType,
            drones,
            certificates,
            projects
        )
    }

    override fun getJobs(
        type: String?,
        order: String?,
        sort: String?,
        limit: String?,
        page: String
    ): Observable<JobListResponse> {
        // page is non-null here but nullable in the service, so a page value is always sent, while
        // null filters are dropped by Retrofit.
        return service.getJobs(type, order, sort, limit, page)
    }

    override fun getJobDetail(id: String): Observable<JobDetailResponseData> {
        // Example: id 42 becomes v1/job/42.
        val path = "v1/job/$id"
        return service.getJobDetail(path)
    }

    override fun getJobSubmissionDetail(servicePathUrl: String): Observable<JobSubmissionDetailResponseData> {
        // The id is appended to v1/jobPilotSubmission, the same route that submitJob posts to and
        // getHistoryPilot lists.
        val path = "v1/jobPilotSubmission/$servicePathUrl"
        return service.getJobSubmissionDetail(path)

    }

    override fun submitJob(jobId: String, notes: String): Observable<JobSubmissionResponseData> {
        return service.submitJob(jobId, notes)
    }

    override fun getHistoryPilot(
        searchQuery: String?,
        limit: String?,
        page: String?
    ): Observable<HistoryJobSubmissionResponseData> {
        return service.getHistoryPilot(searchQuery, limit, page)
    }

    override fun getDroneDetail(servicePathUrl: String): Observable<DroneDetailResponse> {
        // Product detail route, for example v1/product/5 for id 5.
        val path = "v1/product/$servicePathUrl"
        return service.getDroneDetail(path)
    }

    override fun purchaseOrder(
        fullName: String,
        address: String,
        phoneNumber: String,
        productId: String
    ): Observable<DroneOrderResponse> {
        return service.purchaseOrder(fullName, address, phoneNumber, productId)
    }

    override fun getDroneList(
        order: String?,
        sort: String?,
        limit: String?,
        page: String
    ): Observable<DroneListResponse> {
        return service.getDroneList(order, sort, limit, page)
    }

    override fun getHistoryDrone(
        limit: String?,
        page: String?,
        order: String?,
        sort: String?
    ): Observable<HistoryJobSubmissionResponseData> {
        // The arguments go through in the same limit, page, order, sort order that the service
        // expects.
        return service.getHistoryDrone(limit, page, order, sort)
    }

    override fun getHistoryPurchaseOrderDrone(
        order: String?,
        sort: String?,
        limit: String?,
        page: String
    ): Observable<DroneHistoryOrderResponse> {
        return service.getHistoryPurchaseOrderDrone(order, sort, limit, page)
    }

    override fun getHistoryPurchaseOrderDroneDetail(servicePathUrl: String): Observable<DroneHistoryOrderDetailResponse> {
        // Same route as getDroneOrderDetail; the two differ only in the response type the service
        // decodes into.
        val path = "v1/purchaseOrder/$servicePathUrl"
        return service.getHistoryPurchaseOrderDroneDetail(path)
    }

    override fun getDroneOrderDetail(servicePathUrl: String): Observable<DroneOrderResponse> {
        // Built the same way as getHistoryPurchaseOrderDroneDetail, so both ask for the same order
        // and differ only in DroneOrderResponse versus DroneHistoryOrderDetailResponse.
        val path = "v1/purchaseOrder/$servicePathUrl"
        return service.getDroneOrderDetail(path)
    }
}
