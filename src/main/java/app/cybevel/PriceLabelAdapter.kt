/*
 * Renders a product's detail strings as a list of labels, and picks each label's style from its
 * text. getItemCount shows every item only when type equals ReportConfig.showAllKey and otherwise
 * shows at most the first three. updateLabels replaces both the items and that type, then rebinds.
 * Items containing "youtube-" become tappable links that open a browser, items containing "note-"
 * become italic notes, and any other item is a plain line with a check icon.
 */
package app.cybevel

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseViewHolder
import app.util.ReportConfig
import app.util.view.toInvisible
import app.util.view.toVisible
import com.dallarel.android.R

class PriceLabelAdapter(items: List<String>, private var type: String) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Readable from outside but replaced only through updateLabels, which also notifies the list.
     */
    var items: List<String> = items
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_price_drone_label, parent, false)
        return LabelViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return if (type == ReportConfig.showAllKey) items.size else {
            // e.g. 5 items with a type other than the show-all key give 3 rows, and 2 items give 2
            // rows.
            if (items.size <= 3) items.size else 3
        }
    }

    fun updateLabels(data: List<String>, type: String) {
        items = data
        this.type = type
        notifyDataSetChanged()
    }

    inner class LabelViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val labelView = itemView.findViewById<View>(R.id.label_tv) as TextView
        private val checkIcon = itemView.findViewById<View>(R.id.check_iv) as ImageView

        override fun bind(position: Int) {
            super.bind(position)
            val item = items[position]
            Log.d("label", item)
            if (item.contains("youtube-")) {
                checkIcon.toInvisible()
                // Splits on every "-": index 1 is used as the link and index 2 as the shown text.
                val itemSplit = item.split("-")
                labelView.text = itemSplit[2]
                labelView.typeface = Typeface.create("sans-serif-light", Typeface.ITALIC)
                labelView.setTextColor(itemView.context.resources.getColor(R.color.dot_blue))
                labelView.setOnClickListener {
                    // An empty link segment leaves the tap doing nothing.
                    if (itemSplit[1].isNotEmpty()) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(itemSplit[1]))
                        itemView.context.startActivity(browserIntent)
                    }
                }
            } else if (item.contains("note-")) {
                checkIcon.toInvisible()
                labelView.text = item.substringAfter("note-")
                labelView.typeface = Typeface.create("sans-serif-light", Typeface.ITALIC)
                labelView.setTextColor(itemView.context.resources.getColor(R.color.charcoal_grey_two))
                // The empty listener replaces a link listener left over from a recycled youtube
                // row; each branch likewise resets typeface, color and icon for the same reason.
                labelView.setOnClickListener { }
            } else {
                labelView.text = item
                labelView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                labelView.setTextColor(itemView.context.resources.getColor(R.color.charcoal_grey_two))
                labelView.setOnClickListener { }
                checkIcon.toVisible()
            }
        }
    }
}
