package app.ui.jobgrid

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import b.q.a.l.a
import b.q.a.l.b_2
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Image

/**
 * One grid cell for one Image, which may be null.
 */
class MediaGridItem(private val image: Image?, val listener: OnGridItemClickListener) : a() {

    interface OnGridItemClickListener {
        fun onItemGridClicked(position: Int)
    }

    override fun c(): Int {
        return R.layout.layout_item_grid_media
    }

    override fun a(viewHolder: b_2, position: Int) {
        val context = viewHolder.itemView.context
        // A null image or url is passed on as an empty string; unlike MediaAdapter, no placeholder
        // is chosen here.
        val url = image?.media?.mediaUrl ?: ""
        Glide.with(context)
            .load(url)
            .transform(CenterCrop())
            .into(viewHolder.a(R.id.thumbnail_iv) as ImageView)

        viewHolder.itemView.setOnClickListener {
            // The position is read at click time, so it reflects the cell's current place.
            listener.onItemGridClicked(viewHolder.adapterPosition)
        }
    }
}
