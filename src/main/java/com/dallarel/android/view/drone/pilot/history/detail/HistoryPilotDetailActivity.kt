/*
 * Shows the details of one job submission and keeps that view in step with events from other
 * screens. `onCreate` binds the layout to the shared `JobSubmissionViewModel` and then runs
 * `setupListeners`, which reads the "job_id" extra, starts the load and observes `submission`.
 * Each non-null emission rebuilds the Groupie list: land specifications, a divider, then the
 * reason. The activity is an EventBus subscriber from `onStart` until `onDestroy`. Leaving by back
 * or by the close button posts `ReloadDroneTransactionsEvent(true)`.
 */
package com.dallarel.android.view.drone.pilot.history.detail

import app.ui.jobsubmission.detail.JobSubmissionViewModel
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.appsee.Appsee
import com.dallarel.android.R
import app.databinding2.HistoryPilotDetailBinding
import app.event.ReloadDroneDetailTransactionEvent
import app.event.ReloadDroneTransactionsEvent
import app.drone.job.list.JobDividerItem
import app.drone.job.list.JobSubDetailItem
import app.ui.jobmedia.JobSpecificationGroupItem
import app.ui.jobmedia.ProjectSpecificationItem
import com.dallarel.core.data.entity.drone.Job
import com.dallarel.core.data.entity.drone.JobSubmission
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HistoryPilotDetailActivity : AppCompatActivity() {
    private lateinit var binding: HistoryPilotDetailBinding

    private val viewModel: JobSubmissionViewModel by inject()

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen comes back to the foreground, but unregistering
        // happens only in onDestroy, so the guard keeps EventBus from rejecting a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivery means the reload request reaches the view model on the UI thread, whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadEvent(event: ReloadDroneDetailTransactionEvent) {
        viewModel.loadSubmission(event.transactionId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_pilot_detail)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        Appsee.start(getString(R.string.api_key_appsee))

        setupListeners()
    }

    private fun setupListeners() {
        findViewById<ImageView>(R.id.close_btn).setOnClickListener {
            EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
            this@HistoryPilotDetailActivity.finish()
        }

        // Without the extra, the method returns before the observer is attached, so the list stays
        // empty.
        val submissionId = intent.getStringExtra("job_id") ?: return
        viewModel.loadSubmission(submissionId)

        viewModel.submission.observe(this, Observer<JobSubmission?> { submission ->
            submission?.let {
                renderSubmission(submission)
            }
        })
    }

    private fun renderSubmission(submission: JobSubmission) {
        // A submission without a job renders nothing and leaves any earlier rows on screen, since
        // the clear below is never reached.
        val job = submission.job ?: return
        val manager = LinearLayoutManager(this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = manager

        // Clearing first makes each emission, such as one after a reload event, replace the rows
        // instead of appending a second copy.
        adapter.clear()

        adapter.add(Section().apply {
            add(buildLandInfo(job))

            add(JobDividerItem())

            // A null reason is shown as "-".
            add(JobSubDetailItem("Catatan", submission.reason ?: "-"))
        })
    }

    private fun buildLandInfo(job: Job): JobSpecificationGroupItem {
        // The specification rows live in their own nested adapter, which the group item hosts.
        val specGroup = GroupAdapter<GroupieViewHolder>()
        // A missing land or land name shows as "-".
        specGroup.add(ProjectSpecificationItem("Tipe Lahan", job.land?.name ?: "-"))
        // The land size is printed as is with the unit appended, so 2.5 becomes "2.5 hektar".
        specGroup.add(ProjectSpecificationItem("Luas Lahan", "${job.landSize} hektar"))

        return JobSpecificationGroupItem(specGroup)
    }

}
