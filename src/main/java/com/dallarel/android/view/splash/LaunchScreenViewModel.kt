package com.dallarel.android.view.splash

import androidx.lifecycle.ViewModel

/** The launch screen's view model, bound to activity_launch_screen. */
class LaunchScreenViewModel : ViewModel()
