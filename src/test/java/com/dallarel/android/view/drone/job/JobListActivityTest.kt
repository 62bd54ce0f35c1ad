package com.dallarel.android.view.drone.job

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.job.detail.ProjectDetailActivity
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drone jobs, from the home menu: premium and regular jobs on their tabs, a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class JobListActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    private fun listOf(fragment: JobListFragment): RecyclerView {
        fun find(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(fragment.requireView())!!
    }

    @Test
    fun eachTabListsItsJobsAndATapOpensTheJob() {
        val activity = Robolectric.buildActivity(JobListActivity::class.java).setup().get()
        val (premium, regular) = activity.supportFragmentManager.fragments.filterIsInstance<JobListFragment>()
        waitFor { premium.jobListAdapter.itemCount == 1 && regular.jobListAdapter.itemCount == 1 }

        val list = listOf(regular)
        clickRow(list, 0)
        assertEquals("Penyemprotan Jagung Kediri",
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name_textview).text.toString())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ProjectDetailActivity::class.java.name, next.component!!.className)
        assertEquals("j2", next.getStringExtra("job_id"))
    }
}
