/*
 * Shows a fixed two-row list for one achievement data object: row 0 is a header and row 1 is a
 * list, each inflated from its own layout and backed by its own view model. setData stores the
 * object and redraws both rows, and onBindViewHolder hands that same object to whichever holder
 * the row received. Each holder creates its view model on its first bind and afterwards only
 * pushes new data into it, so a recycled row keeps a single model.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListBinding;
import app.databinding2.LinearContainerBinding;
import app.viewmodel.HeaderAchievementViewModel;
import app.viewmodel.ListAchievementViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Achievement;

public class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by both rows. It stays null until setData is called, and a bind before then passes
     * null to the view models.
     */
    public Achievement.Data data;

    public AchievementAdapter(Context context) {
    }

    public void setData(Achievement.Data data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bind runs. Anything that is not a header holder is cast
        // to the list holder, which holds because onCreateViewHolder only makes these two kinds.
        if (holder instanceof HeaderAchievementViewHolder) {
            HeaderAchievementViewHolder viewHolder = (HeaderAchievementViewHolder) holder;
            viewHolder.bind(data);
        } else {
            ListAchievementViewHolder viewHolder = (ListAchievementViewHolder) holder;
            viewHolder.bind(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: TYPE_HEADER for position 0 and TYPE_LIST for every
        // other position.
        if (viewType == TYPE_HEADER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LinearContainerBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.item_header_achievement, parent, false);
            return new HeaderAchievementViewHolder(headerBinding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemListBinding listBinding = DataBindingUtil.inflate(inflater, R.layout.item_list_achievement, parent, false);
            return new ListAchievementViewHolder(listBinding);
        }
    }


    @Override
    public int getItemCount() {
        // Does not depend on data, so both rows exist even before setData is called.
        return NUMBER_OF_ITEM;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_LIST;
    }

    public class HeaderAchievementViewHolder extends RecyclerView.ViewHolder {

        public LinearContainerBinding binding;
        public HeaderAchievementViewModel viewModel;

        public HeaderAchievementViewHolder(LinearContainerBinding binding) {
            super(binding.containerLayout);
            this.binding = binding;
        }

        public void bind(Achievement.Data data) {
            // The binding keeps the model between binds. Creating it only once means a rebind
            // updates the model already shown instead of replacing it.
            if (binding.getViewModel() == null) {
                viewModel = new HeaderAchievementViewModel(data);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setAchievement(data);
            }
        }

    }

    public class ListAchievementViewHolder extends RecyclerView.ViewHolder {

        public ItemListBinding binding;
        public ListAchievementViewModel viewModel;

        public ListAchievementViewHolder(ItemListBinding binding) {
            super(binding.container);
            this.binding = binding;
        }

        public void bind(Achievement.Data data) {
            if (binding.getListModel() == null) {
                // The list model receives the binding's itemList view along with the context and
                // the data.
                viewModel = new ListAchievementViewModel(itemView.getContext(), binding.itemList, data);
                binding.setListModel(viewModel);
            } else {
                binding.getListModel().setData(data);
            }
        }

    }

    /**
     * With NUMBER_OF_ITEM at 2, position 0 maps to TYPE_HEADER (1) and position 1 maps to
     * TYPE_LIST (2); no other position exists.
     */
    private static final int NUMBER_OF_ITEM = 2;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_LIST = 2;

}
