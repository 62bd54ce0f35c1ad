package com.dallarel.android.view.drone.job.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.signIn
import com.dallarel.core.data.repository.JobRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A job's photos in a grid, as the job's "show more" opens it; a photo opens full screen and closes again. */
@RunWith(RobolectricTestRunner::class)
class GridMediaActivityTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
    }

    @After
    fun tearDown() = backend.stop()

    /** The grid of the stand-in's job j1, as its detail hands it on. */
    private fun open(): GridMediaActivity {
        val job = KoinJavaComponent.get(JobRepository::class.java).getJobDetail("j1").blockingFirst().data
        return Robolectric.buildActivity(GridMediaActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), GridMediaActivity::class.java).putExtra("job_detail_data", job))
            .setup().get()
    }

    @Test
    fun aPhotoOfTheGridOpensFullScreen() {
        val activity = open()
        val grid = activity.findViewById<RecyclerView>(R.id.grid_media_rv)
        assertEquals(1, grid.adapter!!.itemCount)

        clickRow(grid, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val image = activity.supportFragmentManager.findFragmentByTag("ImageFrag") as FullScreenImageFragment
        assertEquals(1, image.requireView().findViewById<ViewPager>(R.id.image_vp).adapter!!.count)
        image.requireView().findViewById<View>(R.id.close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(image.isAdded)
    }

    @Test
    fun twoQuickTapsOpenThePhotoOnce() {
        val activity = open()
        val grid = activity.findViewById<RecyclerView>(R.id.grid_media_rv)

        clickRow(grid, 0)
        clickRow(grid, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is FullScreenImageFragment })
    }
}
