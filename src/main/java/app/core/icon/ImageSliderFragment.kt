package app.core.icon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Image

/**
 * A simple [Fragment] subclass.
 * Use the [ImageSliderFragment.newInstance] factory method to create an instance of this fragment.
 */
class ImageSliderFragment : Fragment() {

    private var image: Image? = null
    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast leaves image null when the argument is absent.
            image = it.getSerializable(ARG_IMAGE) as Image?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_imageslider, container, false)
        // imageView must be assigned here, before onViewCreated loads into it.
        imageView = layout.findViewById(R.id.iv_image)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(requireContext())
                .load(image?.media?.mediaUrl)
                .placeholder(R.color.gray)
                .error(R.color.gray)
                .into(imageView)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ImageSliderFragment.
         */
        @JvmStatic
        fun newInstance(imageData: Image): ImageSliderFragment {
            return ImageSliderFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_IMAGE, imageData)
                    // Here `image` is the fragment's field. It is set directly as well as put in
                    // the bundle, and onCreate later reassigns it from the bundle.
                    image = imageData
                }
            }
        }

        @JvmStatic private val ARG_IMAGE = "ImageSliderFragment:image"
    }
}
