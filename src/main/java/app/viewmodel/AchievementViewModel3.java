package app.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AchievementAdapter2;

import com.dallarel.android.model.Achievement;

/**
 * Binds achievement data to a vertical list. The adapter exists from the constructor onward.
 */
public class AchievementViewModel3 extends BaseObservable {

    public Context context;
    public RecyclerView recyclerView;
    public AchievementAdapter2 adapter;
    public Achievement.Data data;

    public AchievementViewModel3(Context context, RecyclerView recyclerView, Achievement.Data data) {
        this.context = context;
        this.data = data;
        this.recyclerView = recyclerView;
        initRecyclerView();
    }

    /**
     * Updates both the adapter and bound views. Calling it is valid only after construction has
     * created the adapter.
     */
    public void setData(Achievement.Data data) {
        this.data = data;
        adapter.setData(data);
        notifyChange();
    }

    /**
     * data may be null here, as given to the constructor, and goes to the adapter as it is.
     */
    public final void initRecyclerView() {
        adapter = new AchievementAdapter2(context);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }

}
