/*
 * Shows one job's details and routes the user to apply for it. The job id comes from the launching
 * intent's "job_id" extra and is passed to the view model, whose jobLiveData fills the name, the
 * fee, a grid of images and a list of specification, qualification, note, reason and review items.
 * The apply button picks its next screen from the loaded job's pilot flag and the view model's
 * pilot status. EventBus is registered in onStart and unregistered in onDestroy, so a reload event
 * received in between refetches the detail by its transaction id.
 */
package com.dallarel.android.view.drone.job.detail

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.ProjectDetailBindingBase
import app.event.ReloadDroneDetailTransactionEvent
import app.event.ReloadDroneTransactionsEvent
import app.core.icon.InactivePilotDialogFragment
import app.drone.job.list.JobSubDetailItem
import app.ui.jobmedia.JobNotesItem
import app.ui.jobmedia.JobQualificationItem
import app.ui.jobmedia.JobReviewItem
import app.ui.jobmedia.JobSpecificationGroupItem
import app.ui.jobmedia.MediaAdapter
import app.ui.jobmedia.ProjectSpecificationItem
import com.dallarel.android.util.ext.tintDrawable
import app.utils.status.StatusHelper

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import com.dallarel.android.view.drone.info.NonPilotInfoActivity
import com.dallarel.android.view.drone.job.apply.ApplyProjectActivity
import com.dallarel.android.view.drone.job.dialog.FullScreenImageFragment
import com.dallarel.android.view.drone.job.dialog.GridMediaActivity
import com.dallarel.core.data.entity.drone.Image
import com.dallarel.core.data.entity.drone.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.android.ext.android.inject

class ProjectDetailActivity : AppCompatActivity(), MediaAdapter.OnMediaClickListener {

	private val viewModel: ProjectDetailViewModel by inject()

	/**
	 * Created once and reused for every job emission. populateJob clears it before adding, so
	 * reloads replace the rows instead of stacking them.
	 */
	private val infoAdapter = GroupAdapter<GroupieViewHolder>()
	private val fullScreenImageFragment = FullScreenImageFragment.newInstance()
	private val customerServiceDialog = CustomerServiceDialogFragment.newInstance()
	private var infoDialog = InactivePilotDialogFragment.newInstance()
	/**
	 * Reassigned with a new adapter each time a job arrives, because MediaAdapter takes its image
	 * list in the constructor.
	 */
	private lateinit var mediaAdapter: MediaAdapter
	private lateinit var binding: ProjectDetailBindingBase

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_project_detail)
		// Giving the binding the view model and a lifecycle owner lets layout expressions observe
		// the view model's LiveData and stop when this activity is destroyed.
		binding.apply {
			viewModel = this@ProjectDetailActivity.viewModel
			lifecycleOwner = this@ProjectDetailActivity
		}
		Appsee.start(getString(R.string.api_key_appsee))
		initViews()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Pairs with the registration in onStart. The isRegistered check there stops a later
		// onStart from registering a second time while this activity is still alive.
		EventBus.getDefault().unregister(this)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// Tells the transaction list to reload before this screen closes, then still returns
			// the superclass result.
			EventBus.getDefault().post(ReloadDroneTransactionsEvent(true))
			finish()
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Delivered on the main thread, so loadJobDetail and the LiveData it drives start from the UI
	 * thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onReloadEvent(event: ReloadDroneDetailTransactionEvent) {
		viewModel.loadJobDetail(event.transactionId)
	}

	override fun onStart() {
		super.onStart()
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	override fun onShowMore(list: List<Image>) {
		val intent = Intent(this, GridMediaActivity::class.java)
		// The grid screen gets the whole current job, not the list passed in.
		intent.putExtra("job_detail_data", viewModel.currentJob)
		startActivity(intent)
	}

	private fun initViews() {
		// The retry button reuses this same id, even after a reload event has fetched a detail by
		// a different transaction id.
		val jobId = intent.getStringExtra("job_id")
		viewModel.loadJobDetail(jobId)
		binding.retryBtn.setOnClickListener {
			viewModel.loadJobDetail(jobId)
		}
		setupToolbar()
		bindListeners()
	}

	private fun bindListeners() {
		viewModel.jobLiveData.observe(this) { job ->
			job ?: return@observe
			populateJob(job)
			binding.jobNameTv.text = job.name
			// A missing pilot fee is formatted as 0.
			binding.feeTv.text = StatusHelper.formatAmount(job.pilotFee ?: 0, this@ProjectDetailActivity)
		}
		binding.applyBtn.setOnClickListener {
			// A null isPilot counts as false, so that user goes to the non-pilot info screen.
			if (viewModel.currentJob.isPilot == true) {
				// Only the exact string "inactive" blocks applying and shows the info dialog. Any
				// other status goes on to ApplyProjectActivity.
				if (viewModel.pilotStatus == "inactive") {
					showInfoDialogFragment()
				} else {
					val intent = Intent(this, ApplyProjectActivity::class.java)
					intent.putExtra("job_id", viewModel.currentJob.id)
					startActivity(intent)
				}
			} else {
				val intent = Intent(this, NonPilotInfoActivity::class.java)
				intent.putExtra("title_data", getString(R.string.title_desc_non_pilot_info))
				intent.putExtra("job_id", viewModel.currentJob.id)
				startActivity(intent)
			}
		}
		binding.csBtn.setOnClickListener {
			showCsDialogFragment()
		}
	}

	private fun setupToolbar() {
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)
		supportActionBar?.apply {
			elevation = 0f
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
			title = ""
			setHomeAsUpIndicator(backArrowDrawable)
		}
	}

	/**
	 * Builds a new drawable on every read and tints it white. If the resource cannot be loaded it
	 * returns null, and the toolbar gets that null indicator.
	 */
	private val backArrowDrawable: Drawable? get() {
		val yourDrawable = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_left_arrow)
		if (yourDrawable != null) {
			yourDrawable.tintDrawable(ContextCompat.getColor(applicationContext, R.color.white))
		}
		return yourDrawable
	}

	private fun showCsDialogFragment() {
		// Shows the dialog only if it was never created or is not currently showing. showNow
		// commits at once, so a quick second tap finds the dialog already showing.
		if (customerServiceDialog.dialog == null || customerServiceDialog.dialog?.isShowing == false) {
			customerServiceDialog.showNow(supportFragmentManager, "CSDialog")
		}
	}

	private fun showInfoDialogFragment() {
		if (infoDialog.dialog == null || infoDialog.dialog?.isShowing == false) {
			infoDialog.showNow(supportFragmentManager, "infodialog")
		}
	}

	/* RecylerView action */
	override fun onItemClicked(imageName: String?, position: Int) { showImageFragment(imageName.orEmpty(), position) }
	/* END RecylerView action */

	private fun showImageFragment(imageName: String, position: Int) {
		// Arguments are replaced before every show so the viewer opens at the tapped position with
		// the current job. A second tap before the first show has created the dialog finds the
		// fragment added and is ignored.
		if (!fullScreenImageFragment.isAdded && (fullScreenImageFragment.dialog == null || fullScreenImageFragment.dialog?.isShowing == false)) {
			fullScreenImageFragment.arguments = Bundle().apply {
				putSerializable("job_data", viewModel.currentJob)
				putInt("image_position", position)
			}
			fullScreenImageFragment.showNow(supportFragmentManager, "ImageFrag")
		}
	}

	/**
	 * Rows appear in the order they are added. The pilot quota and pilot land rows appear only
	 * when the view model reports no valid detail, and each can be hidden by its flag being 1. A
	 * null flag counts as 0, so the row is shown.
	 */
	private fun buildJobInfo(job: Job) : JobSpecificationGroupItem {
		val group = GroupAdapter<GroupieViewHolder>()
		val pilotNeededHide = job.pilotNeededHide ?: 0
		val pilotLandSizeHide = job.pilotLandSizeHide ?: 0
		group.add(ProjectSpecificationItem("Tipe Lahan", job.land?.name ?: "-"))
		group.add(ProjectSpecificationItem("Luas Lahan", "${job.landSize} hektar"))
		group.add(ProjectSpecificationItem("Batas Pengajuan", job.expiryHireDate?.let { StatusHelper.formatDate(it) } ?: "-"))

		var startDate = job.startingDate?.let { StatusHelper.formatDate(it) }
			?: ""
		// A null starting date gives "", and a formatted date containing "-" is treated the same
		// way. Both show "Belum ditentukan".
		if (startDate.isEmpty() || startDate.contains("-")) startDate = "Belum ditentukan"
		group.add(ProjectSpecificationItem("Tanggal Semprot", startDate))

		job.type

		if (!viewModel.hasValidDetail(job)) {
			if (pilotNeededHide != 1) {
				// The value and suffix are passed separately. For example, with pilotAccepted null
				// and pilotNeeded 5, the row shows "0" followed by " / 5 pilot".
				group.add(ProjectSpecificationItem("Kuota Pilot", (job.pilotAccepted ?: 0).toString(), true, " / ${job.pilotNeeded} pilot" ))
			}
			if (pilotLandSizeHide != 1) {
				group.add(ProjectSpecificationItem(getString(R.string.label_lahan_pilot),"${job.pilotLandSize} hektar"))
			}
		}
		return JobSpecificationGroupItem(group)
	}

	private fun populateJob(job: Job) {
		// Null images become an empty list, so the grid is emptied, not left showing the previous
		// job's images.
		mediaAdapter = MediaAdapter(job.images ?: emptyList(), this)
		val mediaLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
		binding.mediaRv.apply {
			adapter = mediaAdapter
			layoutManager = mediaLayoutManager
		}

		val layoutManager = LinearLayoutManager(this)
		binding.infoRv.apply {
			adapter = infoAdapter
			setLayoutManager(layoutManager)
		}
		val items = Section()
		items.add(buildJobInfo(job))
		// The same check decides both blocks. Without a valid detail, the qualification and notes
		// are shown. With one, only a non-empty reason is shown under "Catatan". A review row is
		// added whenever parseRating returns one.
		val hasValidDetail = viewModel.hasValidDetail(job)
		if (!hasValidDetail) items.add(JobQualificationItem(job.qualification))
		if (!hasValidDetail) items.add(JobNotesItem(job.notes))
		val reason = job.reason
		if (!reason.isNullOrEmpty() && hasValidDetail) items.add(JobSubDetailItem("Catatan", reason))
		viewModel.parseRating(job)?.let { review ->
			items.add(JobReviewItem(review))
		}
		infoAdapter.clear()
		infoAdapter.add(items)

		// With nested scrolling off, neither list takes part in nested scrolling with an enclosing
		// scrolling parent. The setting is reapplied on every populate.
		ViewCompat.setNestedScrollingEnabled(binding.mediaRv, false)
		ViewCompat.setNestedScrollingEnabled(binding.infoRv, false)
		binding.infoRv.setHasFixedSize(true)
	}
}
