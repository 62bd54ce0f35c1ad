/*
 * Shows the launch screen, binds it to an injected view model and sends the user to one of two
 * screens by tapping a text link. The binding is created in onCreate, given the view model and the
 * activity as lifecycle owner. Each link's click listener then starts its own activity.
 */
package com.dallarel.android.view.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.appsee.Appsee
import com.dallarel.android.R
import app.databinding2.ActivityLaunchScreenBinding
import com.dallarel.android.view.main.LoginActivity
import org.koin.android.ext.android.inject

class LaunchScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLaunchScreenBinding

    private val viewModel: LaunchScreenViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch_screen)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding.lifecycleOwner = this

        // The register link opens the LoginActivity in the view.main package, which is a different
        // class from the one the login link below opens.
        binding.txtRegister.setOnClickListener {
            val intentRegister = Intent(this@LaunchScreenActivity, LoginActivity::class.java)
            startActivity(intentRegister)
        }

        binding.txtLogin.setOnClickListener {
            val intentLogin = Intent(this@LaunchScreenActivity, com.dallarel.android.view.account.auth.LoginActivity::class.java)
            startActivity(intentLogin)
        }
    }
}
