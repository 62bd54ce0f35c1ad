/*
 * Shows menu categories as rows with a label and an icon, and reports the tapped row's category to
 * an optional listener. setCategories replaces the whole list and redraws every row. Each row
 * reads listener only when tapped, so a listener assigned after binding still receives clicks, and
 * a null listener makes taps do nothing.
 */
package app.prilafen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallarel.android.R
import com.dallarel.android.model.mainmenu.MenuAdditionalData

class MenuCategoryAdapter :
    RecyclerView.Adapter<MenuCategoryAdapter.MenuCategoryViewHolder>() {

    private val categories = mutableListOf<MenuAdditionalData>()
    var listener: OnCategoryClickListener? = null

    override fun onBindViewHolder(holder: MenuCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until this is called again.
     */
    fun setCategories(categoryUpdateProduct: List<MenuAdditionalData>) {
        categories.clear()
        categories.addAll(categoryUpdateProduct)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuCategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_category_text_offline_hub, parent, false)
        return MenuCategoryViewHolder(view)
    }

    inner class MenuCategoryViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val nameText = view.findViewById<TextView>(R.id.category_name_tv)
        private val iconImage = view.findViewById<ImageView>(R.id.category_icon_iv)

        fun bind(menuAdditionalData: MenuAdditionalData) {
            // The label goes through toString(), so the row always gets a string.
            nameText.text = menuAdditionalData.label.toString()
            // A null or empty iconUrl falls back to the bundled logo drawable. That drawable also
            // replaces any image left from a recycled row.
            if (!menuAdditionalData.iconUrl.isNullOrEmpty()) {
                Glide.with(itemView.context)
                    .load(menuAdditionalData.iconUrl)
                    .into(iconImage)
            } else {
                Glide.with(itemView.context)
                    .load(R.drawable.ic_logo_dallarel)
                    .into(iconImage)
            }
            // A new click handler is installed on every bind, so a recycled row reports its
            // current category and not the previous one.
            itemView.setOnClickListener {
                listener?.onItemCategoryClicked(menuAdditionalData)
            }
        }
    }

    interface OnCategoryClickListener {
        fun onItemCategoryClicked(menuAdditionalData: MenuAdditionalData)
    }
}
