/*
 * Adapts a list of Location objects to RecyclerView rows built from item_choose_location, showing
 * each name and forwarding taps to an optional listener. The adapter owns its locations list.
 * replaceLocations copies new contents in without calling notifyDataSetChanged, while
 * clearLocations empties the list and does notify.
 */
package app.ui.location.choose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallarel.android.R
import com.dallarel.core.data.entity.drone.Location

class LocationAdapter() : RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {

    var locations: MutableList<Location> = mutableListOf()
        private set
    var listener: OnLocationClickListener? = null

    /**
     * The elements are copied into the adapter's own list, so later changes to dataList do not
     * affect the rows.
     */
    fun replaceLocations(dataList: List<Location>) {
        locations.clear()
        locations.addAll(dataList)
    }

    fun clearLocations() {
        locations.clear()
        notifyDataSetChanged()
    }

    interface OnLocationClickListener {
        fun onClick(location: Location)
    }

    inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(R.id.name_tv)

        fun bind(location: Location) {
            nameView.text = location.name

            // The listener is read at click time, so one set after binding still receives taps,
            // and a null listener ignores them.
            itemView.setOnClickListener {
                listener?.onClick(location)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_choose_location, parent, false)
        return LocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // position indexes locations directly, and getItemCount keeps it within the list's bounds.
        holder.bind(locations[position])
    }
}
