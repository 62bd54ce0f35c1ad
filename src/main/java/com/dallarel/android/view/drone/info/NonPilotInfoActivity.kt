/*
 * Shows an information screen for a user who is not a pilot. The title comes from the "title_data"
 * extra or falls back to a default string; the close button finishes the activity, and the apply
 * button calls viewModel.apply(). The result arrives through applyPilotLiveData, where state
 * objects toggle the progress dialog or show an error toast, and a loaded result routes the user.
 * A null result, or an ApplyPilotData whose status is neither success nor waiting, opens
 * ApplyPilotActivity. Success opens ApplyProjectActivity when a "job_id" extra is present, and
 * waiting shows the processing response dialog.
 */
package com.dallarel.android.view.drone.info

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding2.ImageTextBinding
import app.util.ext.showToast
import app.core.icon.ResponseDialogFragment
import app.drone.apply.NonPilotInfoViewModel
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.state2.LoadingState
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import com.dallarel.android.view.drone.job.apply.ApplyProjectActivity
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotActivity
import com.dallarel.core.data.entity.drone.ApplyPilotData
import com.dallarel.core.util.IconState
import org.koin.android.ext.android.inject

class NonPilotInfoActivity : BaseActivity(), ResponseDialogFragment.OnCloseResponseDialogListener {

    /**
     * Injected by Koin. Both dialogs are created once with the activity and reused for every
     * result.
     */
    private val viewModel by inject<NonPilotInfoViewModel>()
    private val customerServiceDialogFragment = CustomerServiceDialogFragment.newInstance()
    private val responseDialog = ResponseDialogFragment.newInstance()

    /**
     * Called by ResponseDialogFragment when it is closed.
     */
    override fun onCloseResponseDialog() {
        responseDialog.dismiss()
    }

    private lateinit var binding: ImageTextBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_non_pilot_info)
        binding.lifecycleOwner = this
        // Starts the Appsee session, using the key from resources, each time the activity is
        // created.
        Appsee.start(getString(R.string.api_key_appsee))
        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.apply_pilot_btn).setOnClickListener {
            viewModel.apply()
        }

        val title = intent.getStringExtra("title_data")
        if (title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title_tv).text = getString(R.string.title_desc_non_pilot_info_default)
        } else {
            findViewById<TextView>(R.id.title_tv).text = title
        }


        viewModel.applyPilotLiveData.observe(this@NonPilotInfoActivity, Observer {
            if (it == FailedState.instance) {
                showProgressDialog()
            } else if (it == LoadingState.instance) {
                dismissProgressDialog()
            } else if (it is ErrorState) {
                dismissProgressDialog()
                showToast(this@NonPilotInfoActivity, it.resolveMessage(this@NonPilotInfoActivity))
            } else if (it is DataLoadedState<*>) {
                // A DataLoadedState whose data is neither null nor ApplyPilotData matches no
                // branch and does nothing.
                val data = it.data
                if (data == null) {
                    startActivity(Intent(this@NonPilotInfoActivity, ApplyPilotActivity::class.java))
                } else {
                    when (data) {
                        is ApplyPilotData -> {
                            when (data.status ?: "") {
                                "success" -> {
                                    // Without a job_id extra the success case does nothing at all,
                                    // because return@Observer still skips the ApplyPilotActivity
                                    // start below.
                                    val jobId = intent.getStringExtra("job_id")
                                    if (!jobId.isNullOrEmpty()) {
                                        val projectIntent = Intent(this, ApplyProjectActivity::class.java)
                                        projectIntent.putExtra("job_id", jobId)
                                        startActivity(projectIntent)
                                    }
                                    return@Observer
                                }
                                "waiting" -> {
                                    showResponseDialog()
                                    return@Observer
                                }
                            }
                            startActivity(Intent(this@NonPilotInfoActivity, ApplyPilotActivity::class.java))
                        }
                    }
                }
            }
        })
    }

    private fun showResponseDialog() {
        // Returns early when the dialog is already on screen, so repeated waiting results do not
        // show it twice.
        val alert = responseDialog.dialog
        if (alert != null && alert.isShowing) {
            return
        }
        val arguments = Bundle()
        arguments.putString("title", getString(R.string.message_processing_request))
        arguments.putSerializable("icon_type", IconState.Process)
        // The title and the Process icon state reach the fragment through its arguments, under the
        // "title" and "icon_type" keys.
        responseDialog.arguments = arguments
        responseDialog.show(supportFragmentManager, "ResponseDi")
    }

    override fun setupViews() {}
}
