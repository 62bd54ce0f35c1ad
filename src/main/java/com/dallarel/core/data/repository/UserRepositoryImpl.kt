package com.dallarel.core.data.repository

import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.response.UserResponseData
import d.c.g_2

class UserRepositoryImpl(val service: DroneService) : UserRepository {

    /**
     * Named-argument callers must use number when calling through UserRepository.
     */
    override fun login(phone: String, pin: String): g_2<UserResponseData> {
        return service.login(phone, pin)
    }
}
