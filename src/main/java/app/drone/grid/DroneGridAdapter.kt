/*
 * Shows drone entries in a RecyclerView grid. setItems replaces the whole backing list and redraws
 * every row, onCreateViewHolder inflates one grid cell per row, and onBindViewHolder hands the
 * entry at that position to the holder. Each bound cell shows the name, a formatted price and the
 * first image through Glide, falling back to a placeholder drawable. A tap on a cell opens
 * DroneDetailActivity with the drone's id.
 */
package app.drone.grid

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.utils.status.StatusHelper
import com.dallarel.android.R
import com.dallarel.android.view.drone.detail.DroneDetailActivity
import com.dallarel.core.data.entity.drone.DroneData

class DroneGridAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Backing list read by getItemCount and onBindViewHolder; it is public and mutable, so changes
    // made outside setItems reach the grid only after a notify call.
    val items = mutableListOf<DroneData>()

    fun setItems(list: List<DroneData>){
        items.clear()
        items.addAll(list)
        // Redraws all rows, since the new list may differ from the old one in size and order.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only DroneViewHolder rows are bound; onCreateViewHolder creates no other holder type, so
        // viewType is ignored.
        if (holder is DroneViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the cell itself.
        return DroneViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_drone_product_grid,
                    parent,
                    false
                )
        )
    }

    inner class DroneViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        private val titleText: TextView = rootView.findViewById(R.id.droneName)
        private val priceText: TextView = rootView.findViewById(R.id.droneRate)
        private val imageView: ImageView = rootView.findViewById(R.id.divDrone)

        fun bind(droneData: DroneData) {
            val context = rootView.context

            // A null name becomes an empty string and a null price becomes 0, so a recycled cell
            // never keeps the previous drone's text.
            titleText.text = droneData.name ?: ""
            priceText.text = StatusHelper.formatAmount(droneData.price ?: 0, context)

            // The listener is set again on every bind, replacing the one from the cell's previous
            // drone, and captures this droneData.
            rootView.setOnClickListener {
                val intent =
                    Intent(
                        context,
                        DroneDetailActivity::class.java
                    )
                intent.putExtra("data", droneData.id)
                context.startActivity(intent)
            }
            val images = droneData.images
            if (!images.isNullOrEmpty()) {
                // Only the first image is shown; a null media or mediaUrl gives Glide a null
                // model, and since placeholder and error use the same drawable, the placeholder
                // appears either way.
                val url = images[0].media?.mediaUrl
                Glide.with(rootView.getContext())
                    .load(url)
                    .placeholder(R.drawable.img_placeholder_kategori)
                    .error(R.drawable.img_placeholder_kategori)
                    .centerCrop()
                    .into(imageView)
            } else {
                // With no images the placeholder still goes through Glide rather than being set
                // directly, so any pending load for this recycled ImageView is replaced.
                Glide.with(rootView.getContext())
                    .load(R.drawable.img_placeholder_kategori)
                    .placeholder(R.drawable.img_placeholder_kategori)
                    .error(R.drawable.img_placeholder_kategori)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }
}
