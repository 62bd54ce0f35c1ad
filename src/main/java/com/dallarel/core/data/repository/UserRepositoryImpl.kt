/*
 * Implements UserRepository by forwarding the phone and PIN to DroneService.login and returning
 * its Observable untouched.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.response.UserResponseData
import io.reactivex.Observable

class UserRepositoryImpl(val service: DroneService) : UserRepository {

    override fun login(phone: String, pin: String): Observable<UserResponseData> {
        return service.login(phone, pin)
    }
}
