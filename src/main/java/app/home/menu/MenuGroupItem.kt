package app.home.menu

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallarel.android.R
import com.dallarel.android.model.mainmenu.MenuCategoryModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.layout_group_menu_setting.*

/** One category of the menu dialog: its name over the list of its menus. */
class MenuGroupItem(
    private val category: MenuCategoryModel,
    private val callback: MainMenuItem.MainMenuCallback,
    private val groupCallback: GroupCallback
) : Item() {

    interface GroupCallback {
        fun close()
    }

    override fun getLayout() = R.layout.layout_group_menu_setting

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.menu_title_tv.text = category.name
        val adapter = GroupAdapter<GroupieViewHolder>()
        category.menuList.orEmpty().forEach { adapter.add(MainMenuItem(it, callback, groupCallback)) }
        viewHolder.group_menu_setting_rv.adapter = adapter
        viewHolder.group_menu_setting_rv.layoutManager = LinearLayoutManager(viewHolder.itemView.context)
        ViewCompat.setNestedScrollingEnabled(viewHolder.group_menu_setting_rv, false)
    }
}
