/*
 * Shows a preview strip of at most three job images. When there are more than three, position 2
 * uses a leftover layout that shows how many images are hidden and passes the full list to
 * onShowMore on tap. Every other cell is a plain thumbnail that reports its URL and position. Both
 * holders load through loadImage, which applies the same crop and rounded corners and falls back
 * to a placeholder drawable.
 */
package app.ui.jobmedia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Image

class MediaAdapter(val images: List<Image>, val listener: OnMediaClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnMediaClickListener {
        fun onItemClicked(url: String?, position: Int)
        fun onShowMore(images: List<Image>)
    }

    // At most three items; with more images the third one shows how many are hidden
    override fun getItemCount(): Int {
        return if (images.size > 3) 3 else images.size
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 images, positions 0 and 1 are type 1 and position 2 is type 2. With exactly 3
        // images, all three are type 1.
        return if (images.size > 3 && position == 2)
            2
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            holder.bind(images[position])
        } else if (holder is LeftoverViewHolder) {
            // The leftover cell also reads images[position], so its thumbnail is the third image.
            holder.bind(images[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == 2) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_media_job_last, parent, false)
            return LeftoverViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_media_job, parent, false)
            return ImageViewHolder(view)
        }
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.thumbnail_iv)

        fun bind(image: Image) {
            val context = itemView.context
            val url = image.media?.mediaUrl
            loadImage(context, url, thumbnail)
            itemView.setOnClickListener {
                // The URL may be null and is passed on to the listener as it is.
                listener.onItemClicked(url, adapterPosition)
            }
        }
    }

    inner class LeftoverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail = view.findViewById<ImageView>(R.id.thumbnail_iv)
        val leftoverText = view.findViewById<TextView>(R.id.leftover_num_tv)

        fun bind(image: Image) {
            val context = itemView.context
            val url = image.media?.mediaUrl
            loadImage(context, url, thumbnail)
            // The number of images beyond the three cells, so 7 images show +4.
            val left = images.size - 3
            leftoverText.text = "+${left}"
            itemView.setOnClickListener {
                // Passes the whole list, including the images already previewed.
                listener.onShowMore(images)
            }
        }
    }

    private fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // A null or empty URL loads the local placeholder instead, with the same transforms.
        // RoundedCorners takes its radius in pixels, so the corners are 8 px at any screen
        // density.
        if(url == null || url.isEmpty()){
            Glide.with(context)
                .load(R.drawable.img_placeholder_kategori)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(imageView)
        }else {
            Glide.with(context)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(8))
                .into(imageView)
        }
    }
}
