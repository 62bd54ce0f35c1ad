/*
 * Shows claim point entries, one row per entry. setPoints keeps the given list and redraws every
 * row. Each holder attaches a ClaimPointItemViewModel on its first bind and, on later binds,
 * pushes the new entry into that same model.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ClaimPointItemBinding;
import app.viewmodel.ClaimPointItemViewModel;

import com.dallarel.android.R;
import com.dallarel.core.data.response.ClaimPointResponse;

import java.util.Collections;
import java.util.List;

public class ClaimPointAdapter extends RecyclerView.Adapter<ClaimPointAdapter.ClaimPointViewHolder> {

    /**
     * Starts as an immutable empty list, so nothing shows until setPoints is called. A null list
     * would make getItemCount throw.
     */
    public List<ClaimPointResponse.PointData> points = Collections.emptyList();

    @Override
    public int getItemCount() {
        return points.size();
    }

    public void setPoints(List<ClaimPointResponse.PointData> points) {
        this.points = points;
        notifyDataSetChanged();
    }

    @Override
    public ClaimPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ClaimPointItemBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_list_iconclaimpoint, parent, false);
        return new ClaimPointViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimPointViewHolder holder, int position) {
        holder.bind(points.get(position));
    }

    public static class ClaimPointViewHolder extends RecyclerView.ViewHolder {

        public ClaimPointItemBinding binding;

        public ClaimPointViewHolder(ClaimPointItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ClaimPointResponse.PointData pointData) {
            // The model is kept only inside the binding, with no holder field. The binding's
            // getter is how a recycled holder finds the model again.
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ClaimPointItemViewModel(itemView.getContext(), pointData));
            } else {
                binding.getViewModel().setPointData(pointData);
            }
        }

    }
}
