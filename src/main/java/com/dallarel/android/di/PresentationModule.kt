package com.dallarel.android.di

import app.storage.prefs.AppPreferences
import com.dallarel.android.MyApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the screens inject: their view models and presenters (the HTTP client and repositories they
 * reach the backend through come from core's appModule and dataModule).
 */
val presentationModule = module {

    factory { AppPreferences(androidContext()) }

    // start
    factory { com.dallarel.android.view.splash.SplashScreenViewModel(get()) }
    factory { com.dallarel.android.view.splash.LaunchScreenViewModel() }
    factory { app.home.HomeViewModel(get(), MyApplication.requireInstance().getComponent(), get()) }
    factory { app.home.menu.MenuCategoryProvider(get()) }
    // account: the PIN login's tabs
    factory { app.tabs.viewmodel.TabSwitchViewModel(get(), get()) }
    // customer service
    factory { app.customerservice.CsViewModel(get()) }
    // drone
    factory { app.drone.DronePilotChecker(get()) }
    factory { app.drone.apply.NonPilotInfoViewModel(get()) }
    factory { app.drone.grid.DroneListViewModel(get()) }
    factory { app.drone.history.DroneHistoryViewModel(get()) }
    factory { app.drone.history2.JobHistoryViewModel(get()) }
    factory { app.drone.job.submit.JobSubmitViewModel(get()) }
    factory { app.drone.order.OrderViewModel(get(), get()) }
    factory { app.pilot.profile.PilotEditViewModel(get(), get()) }
    factory { app.ui.jobhistory.JobHistoryViewModel(get()) }
    factory { com.dallarel.android.view.drone.detail.DroneDetailViewModel(get()) }
    factory { com.dallarel.android.view.drone.history.detail.HistoryPurchaseViewModel(get()) }
    factory { app.drone.job.list.JobListViewModel(get()) }
    factory { com.dallarel.android.view.drone.job.detail.ProjectDetailViewModel(get(), get()) }
    factory { com.dallarel.android.view.drone.pilot.apply.ApplyPilotViewModel(get(), get()) }
    factory { com.dallarel.android.view.drone.pilot.apply.ResultApplyPilotViewModel(get()) }
    factory { app.ui.jobsubmission.detail.JobSubmissionViewModel(get()) }
    factory { app.ui.location.choose.ChooseLocationViewModel(get()) }
    // sales, points
    factory { app.points.PointsViewModel(get(), get()) }
    factory { app.points.ClaimPointViewModel(get()) }
}
