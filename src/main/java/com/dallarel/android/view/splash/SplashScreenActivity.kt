/*
 * Shows a splash layout for two seconds and then opens one of two screens, chosen by whether a
 * stored access token exists. The token is read once in onCreate, and the delayed navigation is
 * posted on a Handler. onDestroy clears that handler so the posted navigation cannot run after the
 * activity is gone.
 */
package com.dallarel.android.view.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.view.main.IntroductionActivity
import com.dallarel.android.view.main.MainActivity
import org.koin.android.ext.android.inject

class SplashScreenActivity : AppCompatActivity() {

    private val viewModel: SplashScreenViewModel by inject()

    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the activity,
     * which is the main thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        setContentView(R.layout.activity_splash_screen)
        // The token is read before the delay, so a token saved during the two seconds is not seen.
        val token = viewModel.getAccessToken()
        handler.postDelayed({
            // A null or empty token opens the introduction screen. Any other value goes straight
            // to the main screen. Both branches call finish so Back does not return to the splash.
            if(token.isNullOrEmpty()) {
                val mainIntent = Intent(this@SplashScreenActivity, IntroductionActivity::class.java)
                startActivity(mainIntent)
                finish()
            } else {
                val mainIntent = Intent(this@SplashScreenActivity,  MainActivity::class.java)
                startActivity(mainIntent)
                finish()
            }
        }, 2000)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // navigation, if the user leaves within the two seconds.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }



}
