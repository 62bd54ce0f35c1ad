/*
 * Shows up to three image tiles for one ImageType. A null entry is the add tile and a File is a
 * thumbnail. The list starts as a single null, so a new adapter shows just the add tile. setImages
 * replaces the whole list, and removeImage deletes one entry and may append a fresh null slot.
 * Both notify the RecyclerView themselves. Taps on either kind of tile go to the optional listener
 * along with the adapter's ImageType.
 */
package app.drone.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.GlideAccess.getGlideRequests
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dallarel.android.R
import com.dallarel.core.util.ImageType
import java.io.File
import timber.log.Timber

class ImageAdapter(
    private val imageType: ImageType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val images = mutableListOf<File?>(null)
    var listener: OnImageClickListener? = null

    /**
     * Returns a shallow copy, so callers can change it without touching the adapter's list.
     */
    fun copyImages() =
        images.toMutableList()

    interface OnImageClickListener {
        fun onAddClick(position: Int, imageType: ImageType)
        fun onImageClick(position: Int, imageType: ImageType, file: File)
    }

    /**
     * Capped at three rows. Entries past the third stay in the list but are never shown.
     */
    override fun getItemCount(): Int =
            if (images.size > 3) 3 else images.size

    /**
     * Null is type 1 (add tile) and any File is type 0 (thumbnail). onCreateViewHolder treats
     * every non-zero type as the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when (images[position]) {
            null -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThumbnailViewHolder) {
            holder.bind(position)
        } else if (holder is AddViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            viewType != 0 -> AddViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_media_chooser_grid_add, parent, false))
            else -> ThumbnailViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_item_media_chooser_grid, parent, false))
        }
    }

    inner class ThumbnailViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val thumbnail: ImageView = rootView.findViewById(R.id.thumbnail_iv)

        /**
         * A File that no longer exists gets no image load and no click handler. Loads skip both
         * the disk and the memory cache, so each bind decodes the file again.
         */
        fun bind(position: Int) {
            val itemContext = itemView.context
            val item = images[position]
            item?.let { file ->
                if (file.exists()) {
                    getGlideRequests(itemContext)
                        .load(file)
                        .transform(CenterCrop(), RoundedCorners(8))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(thumbnail)

                    itemView.setOnClickListener {
                        if (listener != null) {
                            // adapterPosition is read at tap time, so it reflects removals made
                            // since this bind.
                            listener!!.onImageClick(this.adapterPosition, imageType, file)
                        }
                    }
                }
            }
        }
    }

    inner class AddViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(position: Int) {
            itemView.setOnClickListener {
                if (listener != null) {
                    listener!!.onAddClick(adapterPosition, imageType)
                }
            }
        }
    }

    /**
     * The new list replaces the old one as given: the add tile shows only where it holds a null.
     */
    fun setImages(imageList: List<File?>) {
        images.clear()
        images.addAll(imageList)
        notifyDataSetChanged()
    }


    /**
     * Removes the entry at i and notifies the removal. i must be a valid index into the list.
     */
    fun removeImage(i:Int){
        Timber.d("POSISI $i")

        images.removeAt(i)
        notifyItemRemoved(i)
        // bring back the trailing "add" slot once there is room for another image
        if (images.size == 2) {
            // Checking index 1 keeps a second add tile from appearing. [a, b, null] minus a gives
            // [b, null], which is left alone. [a, b, c] minus a gives [b, c], which gains a null
            // at position 2.
            if (images[1] != null) {
                images.add(null)
                notifyItemInserted(images.size - 1)

            }
        }
        images.forEach {
            Timber.d("ImageListAfterDelete : ${it?.name}")

        }
    }

}
