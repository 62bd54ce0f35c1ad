/*
 * Shows job submissions in a RecyclerView, or a single empty-state row when there are none.
 * updateData copies each new list into the adapter's own list and uses a DiffUtil result to update
 * the rows. getItemCount, getItemViewType and onBindViewHolder all read that list, and
 * onCreateViewHolder maps type 2 to a submission row and every other type to the empty row.
 * Submission rows show title, date, location and a colored status label taken from the job, and
 * report taps to the optional listener.
 */
package app.ui.jobhistory

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.databinding2.LayoutAllEmptyStateBinding
import app.util.view.toGone
import app.utils.status.StatusHelper
import app.viewmodel.BannerViewModel
import com.google.gson.Gson
import app.util.diff.JobSubmissionDiffCallback
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.JobSubmission
import timber.log.Timber

class JobHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnJobSubmissionClickListener {
        fun onClick(jobSubmission: JobSubmission)
    }

    /**
     * The adapter's own copy of the shown list. updateData must compute the diff before clearing
     * it, because the callback is given this list as the old contents.
     */
    private val jobSubmissions = mutableListOf<JobSubmission>()
    /**
     * May be null, in which case taps on submission rows do nothing.
     */
    var listener: OnJobSubmissionClickListener? = null

    fun updateData(dataList: List<JobSubmission>) {
        // calculateDiff runs synchronously here, so it compares the old contents before the list
        // below is replaced.
        val diffResult = DiffUtil.calculateDiff(JobSubmissionDiffCallback(jobSubmissions, dataList))
        // The diff knows nothing of the empty-state row, so a change to or from an empty list
        // redraws everything instead.
        val emptyRowChanges = jobSubmissions.isEmpty() || dataList.isEmpty()
        jobSubmissions.clear()
        jobSubmissions.addAll(dataList)
        if (emptyRowChanges) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row, the empty state: 0 submissions give a count of 1,
        // and 5 give 5.
        return if (jobSubmissions.isEmpty()) 1 else jobSubmissions.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share one type at a time: 1 while the list is empty, otherwise 2.
        return if (jobSubmissions.isEmpty()) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JobSubmissionViewHolder) {
            holder.bind(jobSubmissions[position])
        } else if (holder is EmptyStateViewHolder) {
            // The empty row exists only when the list is empty, so it is always at position 0.
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_history_job, parent, false)
            JobSubmissionViewHolder(view)
        } else {
            // The empty-state layout is inflated through data binding and cast to its generated
            // binding class, which EmptyStateViewHolder needs in order to set its view model.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_all_empty_state, parent, false
            ) as LayoutAllEmptyStateBinding
            EmptyStateViewHolder(binding)
        }
    }

    inner class JobSubmissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val titleText = view.findViewById<TextView>(R.id.tv_title)
        val dateText = view.findViewById<TextView>(R.id.tv_date)
        val statusText = view.findViewById<TextView>(R.id.tv_status)
        val locationText = view.findViewById<TextView>(R.id.tv_location)

        @SuppressLint("SetTextI18n")
        fun bind(data: JobSubmission) {
            // Each bind serializes the whole submission to JSON for a debug log line.
            val json = Gson().toJson(data)
            Timber.d(json)

            val context = itemView.context
            val job = data.job
            val jobName = job?.name ?: ""
            titleText.text = jobName


            val dateStr = data.createdAt
            // With no creation date the text is set to null, which clears any date left from a
            // previous bind of this recycled row.
            dateText.text = dateStr?.let { StatusHelper.formatDateTime(it) }

            val provinceName = job?.province?.name ?: ""
            // A missing province shows as an empty name and a missing land size as 0.
            val area = job?.landSize ?: 0
            // Html.fromHtml turns the &#8226; entity into a bullet between the province and the
            // area.
            locationText.text = Html.fromHtml("$provinceName &#8226; $area hektar")

            // Every branch sets text, background and color, so a recycled row never keeps the
            // previous job's styling. A null job or an unlisted status falls into the last branch.
            when (job?.status) {
                "success" -> {
                    statusText.text = "Selesai"
                    statusText.background = ContextCompat.getDrawable(context, R.drawable.rounded_view_success_2dp)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.success_status_text))
                }
                "hiring", "approve", "waiting", "onprogress" -> {
                    statusText.text = "Sedang diproses"
                    statusText.background = ContextCompat.getDrawable(context, R.drawable.rounded_view_pending_2dp)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.pending_status_text))
                }
                else -> {
                    statusText.text = "Gagal"
                    statusText.background = ContextCompat.getDrawable(context, R.drawable.rounded_view_red_200_2dp)
                    statusText.setTextColor(ContextCompat.getColor(context, R.color.failed_status_text))
                }
            }
            // listener is read when the click happens, so a listener set after binding still
            // receives the tap.
            itemView.setOnClickListener {
                listener?.onClick(data)
            }
        }
    }

    inner class EmptyStateViewHolder(val binding: LayoutAllEmptyStateBinding) : BaseViewHolder(binding.root) {
        /**
         * Each holder has its own BannerViewModel, refilled with the same fixed content on every
         * bind.
         */
        var emptyState: BannerViewModel = BannerViewModel()

        override fun bind(position: Int) {
            super.bind(position)

            emptyState.setContent(
                "Tidak ada list pekerjaan", "Data tidak ditemukan",
                "Muat Ulang", R.drawable.ic_empty_pemesanan
            )

            emptyState.setProgress(0)
            binding.setViewModel(emptyState)
            // The bindings are applied right away, so the hide on the next line runs after them.
            binding.executePendingBindings()

            // The button title view is hidden again on every bind.
            binding.errorButtonTitleTv.toGone()
        }
    }
}
