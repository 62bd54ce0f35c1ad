/*
 * Implements PilotRepository by handing each call straight to the injected DroneService and
 * returning its Observable unchanged, so no caching, retry or threading is added here; that is
 * left to the service and the subscriber.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.response.BaseResponse
import com.dallarel.core.data.response.PilotLocationResponse
import com.dallarel.core.data.response.PilotResponse
import io.reactivex.Observable

class PilotRepositoryImpl(val service: DroneService) : PilotRepository {

    override fun getLocation(search: String?, sort: String?, limit: String?, page: String?): Observable<PilotLocationResponse> {
        return service.getLocation(search, sort, limit, page)
    }

    override fun getPilot(pilotItem: String): Observable<PilotResponse> {
        return service.getPilot(pilotItem)
    }

    override fun updatePilot(
        fullName: String,
        email: String?,
        address: String?,
        droneTypes: List<String>?,
        remarks: String?,
        contact: String
    ): Observable<BaseResponse> {
        // Arguments keep the service's order; fullName and contact are both non-null strings, so
        // swapping them would still compile.
        return service.updatePilot(fullName, email, address, droneTypes, remarks, contact)
    }
}
