/*
 * Shows one image as a page of a media slider. newInstance stores the Image in the arguments as a
 * Serializable and onCreate reads it back. onCreateView inflates the layout and finds the
 * ImageView, then onViewCreated loads the image's media URL with Glide, showing gray while loading
 * or on error.
 */
package app.home.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Image

class MediaSliderFragment : Fragment() {
    private lateinit var imageView: ImageView
    private var image: Image? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reading from the arguments restores the image after the fragment is recreated, when
            // the field set in newInstance is lost.
            image = it.getSerializable(imageKey) as Image?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root =
            inflater.inflate(
                R.layout.fragment_job_detail_media_slider,
                container,
                false
            )
        // imageView is lateinit and only assigned here, so the image load has to wait for
        // onViewCreated.
        imageView = root.findViewById(R.id.image_iv)
        return root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A null image or media gives a null URL, which leaves the gray error color showing.
        val url = image?.media?.mediaUrl
        Glide.with(requireContext())
            .load(url)
            .placeholder(R.color.gray)
            .error(R.color.gray)
            .into(imageView)
    }

    companion object {
        private val imageKey = "image"

        fun newInstance(
            imageData: Image
        ): MediaSliderFragment {
            val fragment =
                MediaSliderFragment()
            val args = Bundle()
            args.putSerializable(imageKey, imageData)
            fragment.arguments = args
            // The field is also set directly, but onCreate overwrites it with the copy read from
            // the arguments.
            fragment.image = imageData
            return fragment
        }

    }
}
