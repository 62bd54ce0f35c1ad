/*
 * Shows a job's images full screen in a swipeable pager, opened at a chosen image. The caller must
 * set the "job_data" (a Serializable Job) and "image_position" arguments before showing it.
 * onCreate reads them, and onViewCreated fills a BannerPagerAdapter with the job's images, jumps
 * to the position and wires the close button to dismiss. The window is stretched to MATCH_PARENT
 * with a transparent background in onActivityCreated, and the size is applied again in onStart
 * once the dialog is showing.
 */
package com.dallarel.android.view.drone.job.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.home.banner.BannerPagerAdapter
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FullScreenImageFragment : DialogFragment() {

    /**
     * Stays null when no arguments are set. In that case onViewCreated binds no images and no
     * close action.
     */
    private var job: Job? = null
    /**
     * Bundle.getInt returns 0 when the key is absent, so the pager then opens on the first image.
     */
    private var imagePosition: Int = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            window.attributes
            // A transparent window background means only the inflated layout is drawn, with no
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast gives null when the key is missing. A non-Job value throws
            // ClassCastException.
            job = it.getSerializable("job_data") as Job?
            imagePosition = it.getInt("image_position")
        }
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rl = RelativeLayout(activity)

        rl.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Builds a dialog with no title bar. Touches outside it do not dismiss it, so the close
        // button or Back is needed.
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(rl)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_full_screen_image, container, false)
    }

    /**
     * DialogFragment shows its dialog inside super.onStart, so the full-screen size set here is
     * applied to the window after it is shown.
     */
    override fun onStart() {
        super.onStart()

        val dialog = dialog
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = view.findViewById<ImageView>(R.id.close_btn)
        val imageVp = view.findViewById<ViewPager>(R.id.image_vp)

        // If the job or its image list is null, the pager stays empty and the close button gets no
        // listener.
        job?.let { job ->
            val images = job.images
            if (images != null) {
                // The adapter is given the child fragment manager, so the pages it creates belong
                // to this fragment rather than to the activity.
                val adapter = BannerPagerAdapter(childFragmentManager)
                adapter.setBanners(images)

                imageVp.adapter = adapter

                // Dispatchers.Main posts this block, so the position is set in a later main-thread
                // pass after the adapter is attached, not inline.
                GlobalScope.launch(Dispatchers.Main) {
                    imageVp.setCurrentItem(imagePosition)
                }

                closeButton.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Returns a bare instance; the caller must supply the arguments before showing it.
         */
        fun newInstance(): FullScreenImageFragment {
            return FullScreenImageFragment()
        }
    }

}
