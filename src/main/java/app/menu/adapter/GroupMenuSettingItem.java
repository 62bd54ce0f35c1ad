/*
 * Groupie list item that shows a titled section wrapping its own nested RecyclerView. Each bind
 * sets the title, attaches the caller's child adapter with a fresh vertical LinearLayoutManager,
 * and turns off the inner list's nested scrolling.
 */
package app.menu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;
import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.GroupAdapter;

public final class GroupMenuSettingItem extends Item {

    public final String title;
    /**
     * The child adapter belongs to the caller and is shared across binds; this item only attaches
     * it.
     */
    public final GroupAdapter<GroupieViewHolder> adapter;

    public GroupMenuSettingItem(final String title, GroupAdapter<GroupieViewHolder> groupAdapter) {
        super();
        this.title = title;
        this.adapter = groupAdapter;
    }

    @Override
    public void bind(GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        Context context = itemView.getContext();
        // A new manager is made on each bind because one LayoutManager can be attached to only one
        // RecyclerView at a time.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((TextView)viewHolder._$_findCachedViewById(R.id.menu_title_tv)).setText(this.title);
        ((RecyclerView) viewHolder._$_findCachedViewById(R.id.group_menu_setting_rv)).setAdapter(this.adapter);
        ((RecyclerView)viewHolder._$_findCachedViewById(R.id.group_menu_setting_rv)).setLayoutManager(mLayoutManager);
        // With nested scrolling off, the inner list does not take scroll gestures, and the outer
        // list scrolls as a single surface.
        ViewCompat.setNestedScrollingEnabled((RecyclerView)viewHolder._$_findCachedViewById(R.id.group_menu_setting_rv), false);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_group_menu_setting;
    }
}
