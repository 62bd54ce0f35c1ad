/*
 * Shows Achievement.Data in a vertical RecyclerView. The constructor wires a LinearLayoutManager
 * and an AchievementItemAdapter to the given view and loads the initial data. setData later pushes
 * new data into that same adapter before notifying bindings.
 */
package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AchievementItemAdapter;

import com.dallarel.android.model.Achievement;

public class ListAchievementViewModel extends BaseObservable {

    public Context context;
    public RecyclerView recyclerView;
    public AchievementItemAdapter adapter;
    public Achievement.Data data;

    public ListAchievementViewModel(Context context, RecyclerView recyclerView, Achievement.Data data) {
        this.context = context;
        this.data = data;
        this.recyclerView = recyclerView;
        initRecyclerView();
    }

    public void setData(Achievement.Data data) {
        this.data = data;
        // adapter exists only after initRecyclerView, which the constructor runs, so this relies
        // on construction having finished.
        adapter.setData(data);
        notifyChange();
    }

    /**
     * Being final, it cannot be overridden by a subclass even though the constructor calls it.
     */
    public final void initRecyclerView() {
        adapter = new AchievementItemAdapter(context);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }

}
