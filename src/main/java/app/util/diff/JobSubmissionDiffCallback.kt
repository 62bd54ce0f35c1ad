package app.util.diff

import androidx.recyclerview.widget.DiffUtil
import com.dallarel.core.data.entity.drone.JobSubmission

/**
 * Diff of two lists of job submissions: an item is the same one when its id matches, and unchanged when it
 * is equal to the old one.
 */
class JobSubmissionDiffCallback(
    private val oldList: List<JobSubmission>,
    private val newList: List<JobSubmission>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
