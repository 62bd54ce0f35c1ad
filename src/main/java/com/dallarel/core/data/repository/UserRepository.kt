/*
 * Declares login by phone number and PIN, returning an Observable of user data.
 */
package com.dallarel.core.data.repository

import com.dallarel.core.data.response.UserResponseData
import io.reactivex.Observable
import retrofit2.http.Field

interface UserRepository {
    fun login(@Field("phone_number") number: String, @Field("pin") pin: String): Observable<UserResponseData>
}
