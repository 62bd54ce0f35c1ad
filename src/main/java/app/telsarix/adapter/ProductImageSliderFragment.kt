/*
 * Shows one image of a product image slider. The fragment gets an AgroImageModel through its
 * arguments, loads it with Glide into a centre-cropped ImageView with a placeholder, and reports
 * taps to the host. The host activity must implement OnDetailImageClickListener, which receives
 * the model's image value when the picture is tapped. onCreateView must run before onViewCreated,
 * since it sets the lateinit imageView used there.
 */
package app.telsarix.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.AgroImageModel
import timber.log.Timber

class ProductImageSliderFragment : Fragment(), View.OnClickListener {

    private var agroImage: AgroImageModel? = null
    private var listener: OnDetailImageClickListener? = null

    private lateinit var imageView: ImageView

    companion object {

        /**
         * Puts the image model in the arguments as a Serializable under "data_image", the key
         * onCreate reads back.
         */
        @JvmStatic
        fun newInstance(image: AgroImageModel): ProductImageSliderFragment {
            val fragment = ProductImageSliderFragment()
            val args = Bundle()
            args.putSerializable("data_image", image)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Any host that does not implement OnDetailImageClickListener makes attaching fail with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnDetailImageClickListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Passes only the image field, not the url prefix; when the model or its image is null the tap
     * does nothing.
     */
    override fun onClick(v: View?) {
        agroImage?.image?.let {
            Timber.d(it)
            listener?.onDetailImageClicked(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            agroImage = it.getSerializable("data_image") as AgroImageModel
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_imageslider, container, false)
        imageView = rootView.findViewById<View>(R.id.iv_image) as ImageView
        imageView.setOnClickListener(this)

        return rootView
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both parts are needed because the address is the url followed by the image, so url
        // "base/" and image "a.jpg" give "base/a.jpg"; if either is null, the placeholder is shown
        // and no remote request is made.
        if (agroImage?.image != null && agroImage?.url != null) {
            val image =
                Glide.with(requireActivity())
                    .load(agroImage?.url + agroImage?.image)
                    .placeholder(R.drawable.img_placeholder_kategori)
                    .error(R.drawable.img_placeholder_kategori)
                    .centerCrop()
            image.into(imageView)
        } else {
            // The placeholder drawable is also loaded through Glide, so it gets the same centre
            // crop as a real image.
            val image = Glide.with(requireActivity())
                .load(R.drawable.img_placeholder_kategori)
                .placeholder(R.drawable.img_placeholder_kategori)
                .error(R.drawable.img_placeholder_kategori)
                .centerCrop()
            image.into(imageView)
        }
    }

    interface OnDetailImageClickListener {
        fun onDetailImageClicked(imageUrl: String)
    }
}
