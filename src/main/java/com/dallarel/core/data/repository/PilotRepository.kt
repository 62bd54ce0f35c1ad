/*
 * Contract for reading and updating a pilot profile and for searching provinces, each returned as
 * an RxJava Observable.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.response.BaseResponse
import com.dallarel.core.data.response.PilotLocationResponse
import com.dallarel.core.data.response.PilotResponse
import io.reactivex.Observable

interface PilotRepository {

    fun getPilot(pilotItem: String): Observable<PilotResponse>

    /**
     * contact is non-null here, though DroneService.updatePilot accepts null for it.
     */
    fun updatePilot(fullname: String, drone_brand: String?, drone_type: String?, province_id:
    List<String>?, path: String?, contact: String): Observable<BaseResponse>

    fun getLocation(search: String?, sort: String?, limit: String?, page: String?): Observable<PilotLocationResponse>

}
