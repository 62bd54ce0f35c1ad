/*
 * Shows a list of Job records in a RecyclerView, one row per job, with the first image or a
 * placeholder, the name, a location and land-size line, the pilot fee, and a tap that opens the
 * job's detail screen. setJobs copies a new list into the adapter's own jobs list and redraws
 * everything. Each row holder reads jobs by position when it is bound, so that list must stay in
 * step with the counts RecyclerView was told. Creation always yields the job row holder.
 * EmptyViewHolder fills an empty-state binding from a BannerViewModel whose fields must be set
 * before it is bound.
 */
package app.drone.job.list

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import app.adapter.BaseViewHolder
import app.databinding2.LayoutAllEmptyStateBinding
import app.util.view.toGone
import app.util.view.toVisible
import app.utils.status.StatusHelper
import app.viewmodel.BannerViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.dallarel.android.R
import com.dallarel.android.view.drone.job.detail.ProjectDetailActivity
import com.dallarel.core.data.entity.drone.Job

class JobListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows read this list by position; a change made here without a matching notify call leaves
     * RecyclerView working from the old size.
     */
    val jobs = mutableListOf<Job>()

    /**
     * Copies the elements instead of keeping dataList, so later changes to dataList do not reach
     * the adapter; an empty dataList gives zero rows.
     */
    fun setJobs(dataList: List<Job>) {
        jobs.clear()
        jobs.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.jobs.size
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is JobViewHolder -> holder.bind(position)
            is EmptyViewHolder -> holder.bind(position)
        }
    }

    /**
     * viewType is ignored, so every row gets the job layout; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        JobViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_item_job, parent, false)
        )

    /**
     * Every position reports the same type, so all rows share one pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return 2
    }

    private inner class JobViewHolder(view: View) : ViewHolder(view) {
        private val imageView: ImageView = view.findViewById(R.id.image)
        private val options = RequestOptions().override(100, 100)
        private val nameTextView: TextView = view.findViewById(R.id.name_textview)
        private val locationTextView: TextView = view.findViewById(R.id.location_tv)
        private val feeTextView: TextView = view.findViewById(R.id.fee_tv)
        private val placeholderLayout: FrameLayout = view.findViewById(R.id.image_placeholder_layout)

        /**
         * i must be a valid index into the current jobs list.
         */
        fun bind(i: Int) {
            val job = jobs[i]
            val context: Context = this.itemView.context

            // Holders are recycled, so both branches set the visibility of the image and the
            // placeholder; otherwise a previous row's state would carry over.
            if (!job.images.isNullOrEmpty()) {
                placeholderLayout.toGone()
                imageView.toVisible()
                val image = job.images!![0].media
                // If the first image has no URL, for example its media is null, clear cancels any
                // pending load and empties the recycled ImageView, which stays visible.
                if (!image?.mediaUrl.isNullOrEmpty())
                    Glide.with(context)
                        .load(image?.mediaUrl)
                        .transform(CenterCrop(), RoundedCorners(8))
                        .into(imageView)
                else
                    Glide.with(context).clear(imageView)
            } else {
                placeholderLayout.toVisible()
                imageView.toGone()
            }

            nameTextView.text = job.name

            // Html.fromHtml turns "&#8226;" into a bullet. For example, province "Aceh" and
            // landSize 5 give "Aceh • 5 hektar". A missing province leaves a leading space.
            val displayLocation = (job.province?.name ?: "") + " "+ Html.fromHtml("&#8226;") +" " + job.landSize + " hektar"
            locationTextView.text = displayLocation
            // A null fee is formatted as 0, and the text is set even when the view is hidden.
            val fee = job.pilotFee ?: 0
            // Only a value of exactly 1 hides the fee; 0, null or any other value shows it.
            if (job.pilotFeeHide == 1) {
                feeTextView.toGone()
            } else {
                feeTextView.toVisible()
            }
            val displayFee = StatusHelper.formatAmount(fee, context)
            feeTextView.text = displayFee
            // A new listener is made on every bind, so a tap opens the job this holder shows now.
            itemView.setOnClickListener(JobItemClickListener(context, job))

        }

        /**
         * Starts the detail screen from the row's context and passes the job id under the "job_id"
         * extra.
         */
        private inner class JobItemClickListener(private val context: Context, private val job: Job) : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(context, ProjectDetailActivity::class.java)
                intent.putExtra("job_id", job.id)
                context.startActivity(intent)
            }
        }
    }

    /**
     * binding and presenter are lateinit and must be assigned before bind, or reading them throws
     * UninitializedPropertyAccessException.
     */
    inner class EmptyViewHolder protected constructor() :
        BaseViewHolder(null) {
        lateinit var binding: LayoutAllEmptyStateBinding
        lateinit var presenter: BannerViewModel

        /**
         * Fills the presenter with fixed text, a button title and an icon, resets progress to 0
         * and attaches it. The pending binding runs right away, before the button title view is
         * hidden.
         */
        override fun bind(i: Int) {
            super.bind(i)
            presenter.setContent(
                "Tidak ada list pekerjaan",
                "Data tidak ditemukan",
                "Muat Ulang",
                R.drawable.ic_empty_pemesanan,
            )
            presenter.setProgress(0)
            binding.viewModel = presenter
            binding.executePendingBindings()
            binding.errorButtonTitleTv.toGone()
        }
    }
}
