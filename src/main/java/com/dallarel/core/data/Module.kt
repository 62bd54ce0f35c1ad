/*
 * Declares the Koin definitions that build the network layer and the repositories on top of it.
 * appModule supplies the preference helper, one shared OkHttpClient and two Retrofit services
 * built by createWebService against the same base URL. dataModule wires each repository to a
 * service and, for AppRepository, also to the preference helper. coreModule groups both modules so
 * they are loaded together, since the get() calls in dataModule resolve definitions from
 * appModule.
 */
package com.dallarel.core.data

import app.utils.ApiConfig
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import com.dallarel.core.data.network.ApiService
import com.dallarel.core.data.network.DroneService
import com.dallarel.core.data.repository.AppRepository
import com.dallarel.core.data.repository.AppRepositoryImpl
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
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * The services' OkHttpClient sends the stored access token as the Authorization header.
 */
val appModule = module {

    single<PreferenceHelper> { PreferenceHelperImpl(androidContext()) }

    single {
        val preferenceHelper: PreferenceHelper = get()
        // The token is read inside the interceptor on every request, so a token saved later is
        // used without rebuilding the client.
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", preferenceHelper.getAccessToken()).build())
        }.build()
    }

    single {
        // get() resolves the single OkHttpClient above, so both services share its connection pool
        // and Authorization header.
        createWebService<DroneService>(okHttpClient = get(), url = ApiConfig.getBaseUrl())
    }

    single {
        createWebService<ApiService>(okHttpClient = get(), url = ApiConfig.getBaseUrl())
    }

}

val dataModule = module {
    single<UserRepository> { UserRepositoryImpl(service = get()) }
    single<JobRepository> { JobRepositoryImpl(service = get()) }
    single<PilotRepository> { PilotRepositoryImpl(service = get())}
    single<AppRepository> { AppRepositoryImpl(service = get(), preferenceHelper = get()) }
}

val coreModule = listOf(appModule, dataModule)

/**
 * The reified T lets T::class.java name the service interface at the call site. The RxJava2
 * adapter lets that interface's methods return Rx types, and Jackson converts the request and
 * response bodies.
 */
inline fun <reified T> createWebService(okHttpClient: OkHttpClient, url: String): T {
    // This mapper is configured but not used; the converter gets a plain ObjectMapper
    val mapper = jacksonObjectMapper()
    mapper.enableDefaultTyping()
    mapper.enableDefaultTyping(ObjectMapper.DefaultTyping.NON_FINAL)
    return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(T::class.java)
}
