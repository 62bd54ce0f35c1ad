/*
 * Shows the PIN login screen, where an on-screen key pad feeds digits and backspaces into the
 * pinEntry field. A view model injected through Koin drives the bound layout and the selected tab.
 * onCreate binds the layout, makes this activity the key pad listener, starts Appsee and styles
 * the action bar.
 */
package com.dallarel.android.view.account.auth

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.customview.InputKeyPinLayout
import app.databinding2.ActivityLoginBinding
import app.tabs.viewmodel.TabSwitchViewModel
import com.dallarel.android.util.ext.tintDrawable
import org.koin.android.ext.android.inject

class LoginActivity : AppCompatActivity(), InputKeyPinLayout.KeyPinListener {

    /**
     * Koin resolves this lazily on first access, which happens in onCreate when it is handed to
     * the binding.
     */
    private val viewModel: TabSwitchViewModel by inject()
    private lateinit var binding: ActivityLoginBinding

    override fun onBackspace() {
        val pinText = binding.pinEntry.text.toString()
        // An empty field is left as is; otherwise one character comes off the end, so 123 becomes
        // 12.
        if (pinText.isNotEmpty()) {
            binding.pinEntry.setText(pinText.substring(0, pinText.length - 1))
        }
    }

    override fun onDigit(value: Char) {
        // Both branches append the digit, so the length check changes nothing: 12345 plus 7 gives
        // 123457.
        if(((binding.pinEntry.text) ?: "").length == 5){
            binding.pinEntry.setText("${binding.pinEntry.text.toString()}${value}")
        } else{
            binding.pinEntry.setText("${binding.pinEntry.text.toString()}${value}")
        }
    }

    override fun onBackPressed() {
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.setViewModel(viewModel)
        // Needed for the binding to observe lifecycle-aware data from the view model.
        binding.lifecycleOwner = this

        binding.inputKeyPinLayout.listener = this

        Appsee.start(getString(R.string.api_key_appsee))
        setupActionBar()
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
            elevation = 0f
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@LoginActivity, R.color.neutral_100)))

            val upArrow = ContextCompat.getDrawable(this@LoginActivity, R.drawable.ic_left_arrow)
            upArrow?.tintDrawable(ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary))

            setHomeAsUpIndicator(upArrow)
        }
    }

    // Home closes the screen on the first tab, otherwise goes back to the first tab
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            android.R.id.home -> if(viewModel.tab == 1) finish() else viewModel.selectTab(1)
        }
        // Super is still called after the home handling, and the !! throws if a null item is
        // passed.
        return super.onOptionsItemSelected(item!!)
    }

}
