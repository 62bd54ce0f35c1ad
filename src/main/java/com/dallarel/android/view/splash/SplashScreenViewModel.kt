package com.dallarel.android.view.splash

import androidx.lifecycle.ViewModel
import com.dallarel.core.data.local.pref.PreferenceHelper

/** The splash screen's state: the saved access token that decides where the app goes next. */
class SplashScreenViewModel(private val preferenceHelper: PreferenceHelper) : ViewModel() {

    fun getAccessToken(): String = preferenceHelper.getAccessToken()
}
