/*
 * Lists a job's images in a three-column grid and opens the full-screen pager at the tapped image.
 * The Job arrives as the Serializable intent extra "job_detail_data". onCreate sets the layout,
 * starts Appsee, then configures the action bar and fills the grid. Each image becomes a
 * MediaGridItem whose click calls showImageFragment. That method reuses one
 * FullScreenImageFragment instance per activity, giving it the job and position as arguments each
 * time.
 */
package com.dallarel.android.view.drone.job.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.GridSpacingDecoration
import com.dallarel.android.util.ext.tintDrawable
import app.ui.jobgrid.MediaGridItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Job

class GridMediaActivity : AppCompatActivity() {

    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Created once with the activity and reused for every tap, which is why showImageFragment
     * checks whether it is already added or showing.
     */
    private val imageFragment = FullScreenImageFragment.newInstance()

    private fun setupImageGrid() {
        // A missing extra ends setup early, leaving the RecyclerView without an adapter or layout
        // manager.
        val job = intent.getSerializableExtra("job_detail_data") as Job? ?: return

        // Three columns, scrolling vertically. The first argument of the decoration below repeats
        // this span count of 3.
        val layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        val mediaGridRv = findViewById<RecyclerView>(R.id.grid_media_rv)

        mediaGridRv.adapter = adapter
        mediaGridRv.layoutManager = layoutManager

        val gridItemDecoration = GridSpacingDecoration(
            3,
            16,
            false
        )

        mediaGridRv.addItemDecoration(gridItemDecoration)

        val imageList = job.images
        // A null image list leaves the grid empty. The click position reported by each item is
        // passed unchanged as the pager's start index.
        imageList?.forEach { imagePathRaw ->
            adapter.add( MediaGridItem(imagePathRaw, object : MediaGridItem.OnGridItemClickListener {

                override fun onItemGridClicked(imagePosition: Int) {
                    showImageFragment(job, imagePosition)
                }
            }) )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_grid_media)

        // Starts the Appsee library with the key read from a string resource before any other
        // setup.
        Appsee.start(getString(R.string.api_key_appsee))

        setupActionBar()
        setupImageGrid()
    }

    /**
     * The home/up button closes the activity, and the event is still passed to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Styles the action bar: up navigation on, empty title, white background, and a left-arrow
     * indicator tinted with the primary color.
     */
    private fun setupActionBar() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = ""
            it.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))

            val backDrawable = ContextCompat.getDrawable(this, R.drawable.ic_left_arrow)
            // Tints the drawable in place. If the resource cannot be loaded, null goes to
            // setHomeAsUpIndicator, which falls back to the theme's default indicator.
            backDrawable?.let { bd ->
                bd.tintDrawable(color = ContextCompat.getColor(this, R.color.colorPrimary))
            }

            it.setHomeAsUpIndicator(backDrawable)
        }
    }

    private fun showImageFragment(job: Job, imagePosition: Int) {
        // Taps are ignored while the shared fragment is added or its dialog is visible, so the
        // instance is never shown twice at once.
        val isSome = imageFragment.isAdded || (imageFragment.dialog?.isShowing ?: false)

        if (isSome) {
            return
        } else {
            val bundle = Bundle()
            bundle.putSerializable("job_data", job)
            bundle.putInt("image_position", imagePosition)
            // Replacing the arguments here relies on the guard above, which ensures the fragment
            // is not added. showNow commits synchronously, so isAdded is already true for the next
            // tap.
            imageFragment.arguments = bundle
            imageFragment.showNow(supportFragmentManager, "ImageFrag")
        }
    }

}
