/*
 * Shows a list of achievements in a RecyclerView, with one data-bound row per entry in the
 * achievement list of an Achievement.Data value. setData replaces the whole value and asks for a
 * full redraw. The count comes from that list, and each row holder reads the same shared field
 * when it binds, so rows follow the latest value set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RowBinding;
import app.viewmodel.AchievementViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Achievement;

public class AchievementItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Stays null until setData is called; getItemCount then reports zero, so no row is bound
     * before data arrives.
     */
    private Achievement.Data data;

    public AchievementItemAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        if (data != null && data.getAchievements() != null) {
            return data.getAchievements().size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AchievementViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_achievement, parent, false);
        return new AchievementViewHolder(binding);
    }

    public void setData(Achievement.Data data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    private class AchievementViewHolder extends RecyclerView.ViewHolder {
        RowBinding binding;
        AchievementViewModel viewModel;
        public AchievementViewHolder(RowBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }

        /**
         * The first bind creates a view model and attaches it to the binding; later binds of a
         * recycled row keep that view model and only swap its item.
         */
        public void bind(int position) {
            if (binding.getViewModel() == null) {
                viewModel = new AchievementViewModel(data.getAchievements().get(position));
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setItem(data.getAchievements().get(position));
            }
        }
    }
}
