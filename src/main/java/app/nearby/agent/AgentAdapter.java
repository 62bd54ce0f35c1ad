/*
 * Fills a RecyclerView with nearby cash agents, or with a single empty-state card when the list is
 * null or empty. The item count and the view type both come from the list alone: type 1 means the
 * empty card and type 2 an agent row, and onCreateViewHolder inflates a different binding for
 * each. Agent rows wrap each agent in an AgentItemViewModel and pass taps to the
 * AgentClickListener the caller sets. The empty card posts a TabIdEvent to the default EventBus
 * when its title is tapped.
 */
package app.nearby.agent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;
import app.databinding2.LayoutAllEmptyStateBinding;
import app.databinding2.ImageTextGridBinding;
import app.event.TabIdEvent;
import app.viewmodel.BannerViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.response.NearCashAgentResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AgentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public List<NearCashAgentResponse.Data.Agent> agents = new ArrayList<>();
    public AgentClickListener clickListener;

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row so the empty card can show; for example, 0
        // agents gives 1 and 3 agents gives 3.
        return agents == null || agents.size() == 0 ? 1 : agents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list, not on position, so every row is the same kind at any
        // one time.
        return agents == null || agents.size() == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Because the holder type follows the list state, agents.get(position) is reached only
        // when the list holds agents.
        if (holder instanceof AgentViewHolder)
            ((AgentViewHolder) holder).bind(agents.get(position));

        if (holder instanceof EmptyStateViewHolder)
            holder.bind(position);

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            LayoutAllEmptyStateBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.layout_all_empty_state, parent, false);
            return new EmptyStateViewHolder(cardBinding);
        } else {
            ImageTextGridBinding viewHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_list_nearest_agent_location, parent, false);
            return new AgentViewHolder(viewHolderBinding);
        }
    }

    /**
     * Stores the given list reference as is and redraws every row, which also switches between the
     * empty card and agent rows.
     */
    public void setAgents(List<NearCashAgentResponse.Data.Agent> agents) {
        this.agents = agents;
        notifyDataSetChanged();
    }

    public void setClickListener(AgentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class AgentViewHolder extends BaseViewHolder {
        public ImageTextGridBinding binding;
        public AgentItemViewModel viewModel;

        public AgentViewHolder(ImageTextGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(NearCashAgentResponse.Data.Agent agent) {
            viewModel = new AgentItemViewModel(agent);
            binding.setCard(viewModel);
            binding.executePendingBindings();
            // The lambda reads clickListener when the row is tapped, not at bind time, so
            // setClickListener must have been called before any tap.
            binding.getRoot().setOnClickListener(v -> clickListener.onItemAgentClick(agent));
        }
    }

    public class EmptyStateViewHolder extends BaseViewHolder {
        public LayoutAllEmptyStateBinding binding;
        public BannerViewModel viewModel;

        public EmptyStateViewHolder(LayoutAllEmptyStateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each holder makes one BannerViewModel and refills it with the same fixed content on
            // every bind.
            viewModel = new BannerViewModel();
        }

        @Override
        public void bind(int position) {
            super.bind(position);

            // Texts and icon are fixed, so the empty card looks the same whatever the list held
            // before.
            viewModel.setContent("Tidak ada transaksi digital", "Semua catatan transaksi digital anda\n" +
                    "akan ditampilkan di halaman ini.", "Beli Produk Digital", R.drawable.ic_empty_pemesanan);
            viewModel.setProgress(View.VISIBLE);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
            // Posts a TabIdEvent carrying R.id.tab_home; any subscriber on the default EventBus
            // handles it.
            binding.titleText.setOnClickListener(view -> EventBus.getDefault().post(new TabIdEvent(R.id.tab_home)));
        }
    }

    public interface AgentClickListener {
        void onItemAgentClick(NearCashAgentResponse.Data.Agent agent);
    }
}
