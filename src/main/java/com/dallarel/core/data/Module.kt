package com.dallarel.core.data

import base.http.adapter.call.factory.CallAdapterFactories
import app.utils.ApiConfig
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import com.dallarel.core.data.network.ApiService
import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.repository.JobRepository
import com.dallarel.core.data.repository.JobRepositoryImpl
import com.dallarel.core.data.repository.PilotRepository
import com.dallarel.core.data.repository.PilotRepositoryImpl
import com.dallarel.core.data.repository.UserRepository
import com.dallarel.core.data.repository.UserRepositoryImpl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * get() needs an OkHttpClient registered in Koin, and this module declares none.
 */
val appModule = module {

    single<PreferenceHelper> { PreferenceHelperImpl(androidContext()) }

    single {
        createWebService<DroneService>(okHttpClient = get(), url = ApiConfig.getBaseUrl())
    }

    single {
        createWebService<ApiService>(okHttpClient = get(), url = ApiConfig.getBaseUrl())
    }

}

val dataModule = module {
    // All three repositories share the one DroneService singleton.
    single<UserRepository> { UserRepositoryImpl(droneService = get()) }
    single<JobRepository> { JobRepositoryImpl(droneService = get()) }
    single<PilotRepository> { PilotRepositoryImpl(droneService = get())}
}

val coreModule = listOf(appModule, dataModule)

/**
 * reified lets T::class.java be read at runtime; T must be an interface for Retrofit.create.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient, url: String): T {
    // This mapper is configured but not used; the converter gets a plain ObjectMapper
    val mapper = jacksonObjectMapper()
    mapper.enableDefaultTyping()
    mapper.enableDefaultTyping(ObjectMapper.DefaultTyping.NON_FINAL)
    // Retrofit throws IllegalArgumentException unless the base URL ends with "/".
    return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
            .addCallAdapterFactory(CallAdapterFactories.create())
            .build()
            .create(T::class.java)
}
