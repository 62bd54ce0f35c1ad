/*
 * Binds one image as a Groupie grid cell. Glide loads the image's media URL, center-cropped, into
 * the thumbnail view, and a tap reports the cell's adapter position to the listener.
 */
package app.ui.jobgrid

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Image
import android.view.View

class MediaGridItem(private val image: Image?, val listener: OnGridItemClickListener) : Item() {

    interface OnGridItemClickListener {
        fun onItemGridClicked(position: Int)
    }

    override fun getLayout(): Int {
        return R.layout.layout_item_grid_media
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        // A missing image, media or URL becomes an empty string rather than null before it is
        // handed to Glide.
        val url = image?.media?.mediaUrl ?: ""
        Glide.with(context)
            .load(url)
            .transform(CenterCrop())
            .into(viewHolder.itemView.findViewById<View>(R.id.thumbnail_iv) as ImageView)

        viewHolder.itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not when the cell is bound, so it
            // follows later moves of the item.
            listener.onItemGridClicked(viewHolder.adapterPosition)
        }
    }
}
