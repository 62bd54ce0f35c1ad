/*
 * Shows the edit-profile screen and binds to its layout an EditProfileViewModel built from this
 * activity and its preferences. onCreate starts Appsee, sets up the binding and a white action bar
 * with a tinted back arrow, then registers on the default EventBus, and onDestroy unregisters. The
 * screen closes on the home button, or when a result with RESULT_OK arrives for the request code
 * held in the view model's state.
 */
package com.dallarel.android.view.account

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.appsee.Appsee
import com.dallarel.android.R
import app.storage.prefs.AppPreferences
import app.databinding2.ActivityEditProfileBinding
import app.event.AvailabilityEvent
import com.dallarel.android.util.ext.tintDrawable
import app.account.edit.EditProfileViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var viewModel: EditProfileViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // viewModel is lateinit, so this relies on onCreate having run first; any other request
        // code or result code only reaches super.
        if ((requestCode == viewModel.state) && (resultCode == Activity.RESULT_OK)) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Appsee.start(getString(R.string.api_key_appsee))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)

        // Must be created before binding.model is set below, since the layout reads it.
        viewModel = EditProfileViewModel(
            this,
            AppPreferences(this)
        )
        binding.model = viewModel

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The title colour comes from an HTML font tag, not from the theme.
            title = Html.fromHtml("<font color=\"#298434\">"+getString(R.string.edit_profile)+"</font>")
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@EditProfileActivity, R.color.white)))

            val upArrow = ContextCompat.getDrawable(this@EditProfileActivity,

                R.drawable.ic_left_arrow)
            upArrow?.tintDrawable(ContextCompat.getColor(this@EditProfileActivity,

                R.color.colorPrimary))

            setHomeAsUpIndicator(upArrow)
        }

        /** Enable REGISTER the event bus  */
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /** This method will be CALLED when a [AvailabilityEvent] is posted  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AvailabilityEvent) {
        // The !! throws if the event carries a null isAvailable.
        val isAvailable = event.isAvailable!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }

}
