/*
 * Shows a list of job submissions in a RecyclerView, or a single placeholder row when there are
 * none. setJobs copies the new list into the adapter's own list. It then either applies a DiffUtil
 * result or redraws everything. After that, getItemCount, getItemViewType and onCreateViewHolder
 * all switch on whether that list is empty. View type 1 builds a data-bound EmptyViewHolder and
 * view type 2 an inflated JobViewHolder. Taps on a job row go to the optional listener, which
 * callers set on the adapter.
 */
package app.drone.history2

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.utils.status.StatusHelper
import app.util.diff.JobSubmissionDiffCallback
import app.util.view.toGone
import app.viewmodel.BannerViewModel
import com.dallarel.android.R
import app.databinding2.LayoutAllEmptyStateBinding
import com.dallarel.core.data.entity.drone.JobSubmission

class JobHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the shown jobs. setJobs copies the caller's elements into it, so
     * later changes to the caller's list do not reach the adapter.
     */
    private val jobs = mutableListOf<JobSubmission>()
    var listener: OnJobClickListener? = null
    fun setJobs(jobs: List<JobSubmission>) {

        // The diff must be computed here, against the old contents, before they are cleared below.
        val diffResult = DiffUtil.calculateDiff(JobSubmissionDiffCallback(this.jobs, jobs))
        // The diff knows nothing of the empty-state row, so a change to or from an empty list
        // redraws everything instead.
        val emptyRowChanges = this.jobs.isEmpty() || jobs.isEmpty()
        this.jobs.clear()
        this.jobs.addAll(jobs)
        if (emptyRowChanges) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this)
    }

    /**
     * With no jobs there is still one row, the placeholder at position 0.
     */
    override fun getItemCount(): Int = if (jobs.isEmpty()) 1 else jobs.size


    /**
     * Type 1 is the placeholder and type 2 a job row. The choice depends on the whole list, not on
     * the position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (jobs.isEmpty()) return 1
        else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, picks how to bind. The placeholder holder
        // receives the position it is bound at.
        if (holder is JobViewHolder) {
            holder.bind(jobs[position])
        } else if (holder is EmptyViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every view type other than 2 falls to the placeholder branch.
        return if (viewType == 2) {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_history_project, parent, false)
            JobViewHolder(itemView)
        } else {
            val viewDataBinding: LayoutAllEmptyStateBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_all_empty_state, parent, false
                )
            EmptyViewHolder(viewDataBinding)
        }
    }

    inner class JobViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val dateTv: TextView = itemView.findViewById(R.id.tv_date)
        private val statusTv: TextView = itemView.findViewById(R.id.tv_status)
        private val titleTv: TextView = itemView.findViewById(R.id.tv_title)
        private val locationTv: TextView = itemView.findViewById(R.id.tv_location)

        @SuppressLint("SetTextI18n")
        fun bind(data: JobSubmission) {
            val context = itemView.context
            val title = data.job?.name ?: ""
            titleTv.text = title
            dateTv.text =data.createdAt?.let { StatusHelper.formatDateTime(it) }
            val pLocation = data.job?.province?.name ?: ""
            val pLandSize = data.job?.landSize ?: 0
            // fromHtml turns the &#8226; entity into a bullet. Missing fields fall back to "" and
            // 0. For example, province "Aceh" and landSize 5 give "Aceh • 5 hektar".
            locationTv.text = Html.fromHtml("$pLocation &#8226; $pLandSize hektar")
            // Matches on the status string. "pending"/"waiting" get one label, background and text
            // colour, and "success"/"approve" get a second. Every other value, null included, gets
            // the third.
            when (data.status) {
                "pending", "waiting" -> {
                    statusTv.text = "Sedang diproses"
                    statusTv.background = ContextCompat.getDrawable(context, R.drawable.rounded_view_pending_2dp)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.pending_status_text))
                }
                "success", "approve" -> {
                    statusTv.text = "Disetujui"
                    statusTv.background = ContextCompat.getDrawable(context, R.drawable.rounded_view_success_2dp)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.success_status_text))
                }
                else -> {
                    statusTv.text = "Ditolak"
                    statusTv.background = ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp)
                    statusTv.setTextColor(ContextCompat.getColor(context, R.color.failed_status_text))
                }

            }
            // The handler is set again on each bind, so a recycled view reports the submission
            // bound last. The listener is read at tap time, not at bind time.
            itemView.setOnClickListener {
                if (listener != null) {
                    listener!!.onClick(data)
                }
            }
        }
    }

    inner class EmptyViewHolder(val binding: LayoutAllEmptyStateBinding) :
        BaseViewHolder(binding.root) {

        /**
         * Each placeholder holder keeps its own BannerViewModel and fills it again on every bind.
         */
        var emptyState: BannerViewModel = BannerViewModel()

        /**
         * Sets fixed texts and an icon, turns progress on, and pushes the model into the binding
         * at once with executePendingBindings. Only after that does it hide errorButtonTitleTv, so
         * the hide follows the bound values being applied.
         */
        override fun bind(position: Int) {
            super.bind(position)

            emptyState.setContent(
                "Tidak ada pekerjaan",
                "Data tidak ditemukan",
                "Muat Ulang",
                R.drawable.ic_empty_pemesanan
            )
            emptyState.setProgress(View.VISIBLE)
            binding.viewModel = emptyState
            binding.executePendingBindings()

            binding.errorButtonTitleTv.toGone()
        }
    }

    interface OnJobClickListener {
        fun onClick(job: JobSubmission)
    }
}
