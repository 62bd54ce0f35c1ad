package app.menu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallarel.android.R;

/**
 * A menu group row: a title shown above a nested list that is driven by the given adapter.
 */
public final class GroupMenuSettingItem extends b.q.a.l.a {

    public final String title;
    public final b.q.a.c_2<b.q.a.l.b_2> adapter;

    public GroupMenuSettingItem(final String title, b.q.a.c_2<b.q.a.l.b_2> groupAdapter) {
        super();
        this.title = title;
        this.adapter = groupAdapter;
    }

    @Override
    public void a(b.q.a.l.b_2 viewHolder, int position) {
        View itemView = viewHolder.itemView;
        Context context = itemView.getContext();
        // A new layout manager is made on every bind, because a RecyclerView cannot share a layout
        // manager already attached to another.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((TextView)viewHolder.a(R.id.menu_title_tv)).setText(this.title);
        ((RecyclerView) viewHolder.a(R.id.group_menu_setting_rv)).setAdapter(this.adapter);
        ((RecyclerView)viewHolder.a(R.id.group_menu_setting_rv)).setLayoutManager(mLayoutManager);
        // With nested scrolling off, the inner list moves with the outer scroll instead of
        // scrolling on its own.
        ViewCompat.setNestedScrollingEnabled((RecyclerView)viewHolder.a(R.id.group_menu_setting_rv), false);
    }

    @Override
    public int c() {
        return R.layout.layout_group_menu_setting;
    }
}
