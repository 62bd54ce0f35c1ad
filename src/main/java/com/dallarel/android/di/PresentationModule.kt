package com.dallarel.android.di

import app.home.menu.MenuCategoryProvider
import app.storage.prefs.AppPreferences
import com.dallarel.android.MyApplication
import com.dallarel.android.view.account.auth.LoginViewModel
import com.dallarel.android.view.cs.CustomerServiceViewModel
import com.dallarel.android.view.drone.detail.DroneDetailViewModel
import com.dallarel.android.view.drone.history.detail.HistoryPurchaseViewModel
import com.dallarel.android.view.drone.job.JobListViewModel
import com.dallarel.android.view.drone.job.apply.ApplyJobViewModel
import com.dallarel.android.view.drone.job.detail.ProjectDetailViewModel
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotViewModel
import com.dallarel.android.view.drone.pilot.apply.ResultApplyPilotViewModel
import com.dallarel.android.view.drone.pilot.history.detail.HistoryPilotDetailViewModel
import com.dallarel.android.view.drone.pilot.location.LocationPilotViewModel
import com.dallarel.android.view.drone.pilot.setting.SettingPilotViewModel
import com.dallarel.android.view.splash.LaunchScreenViewModel
import com.dallarel.android.view.splash.SplashScreenViewModel
import com.dallarel.core.data.local.pref.PreferenceHelper
import com.dallarel.core.data.repository.AppRepository
import com.dallarel.core.data.repository.AppRepositoryImpl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the screens inject: their view models and presenters, with the HTTP client and repository
 * those reach the backend through (the client sends the saved token as Authorization).
 */
val presentationModule = module {

    single {
        val preferences: PreferenceHelper = get()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("Authorization", preferences.getAccessToken()).build())
            }
            .build()
    }
    single<AppRepository> { AppRepositoryImpl(get(), get()) }
    factory { AppPreferences(androidContext()) }

    factory { SplashScreenViewModel(get()) }
    factory { LaunchScreenViewModel() }
    factory { app.home.HomeViewModel(get(), MyApplication.requireInstance().getComponent(), get()) }
    factory { MenuCategoryProvider(get()) }
    factory { LoginViewModel(get()) }
    factory { CustomerServiceViewModel(get()) }
    factory { app.drone.DronePilotChecker(get()) }
    factory { DroneDetailViewModel(get()) }
    factory { HistoryPurchaseViewModel(get()) }
    factory { app.base.ui.view.drone.history.HistoryDroneViewModel(get()) }
    factory { ProjectDetailViewModel(get(), get()) }
    factory { app.ui.jobhistory.JobHistoryViewModel(get()) }
    factory { app.drone.history2.JobHistoryViewModel(get()) }
    factory { ApplyJobViewModel(get()) }
    factory { JobListViewModel(get()) }
    factory { app.drone.order.OrderViewModel(get(), get()) }
    factory { HistoryPilotDetailViewModel(get()) }
    factory { SettingPilotViewModel(get()) }
    factory { ApplyPilotViewModel(get(), get()) }
    factory { ResultApplyPilotViewModel(get()) }
    factory { LocationPilotViewModel(get()) }
    factory { app.drone.grid.DroneListViewModel(get()) }
    factory { app.drone.apply.ApplyPilotViewModel2(get()) }
}
