/*
 * Feeds a RecyclerView with InfoConfirmation rows, each inflated from the
 * item_confirmation_inquiry layout through data binding. setItems swaps the whole list and redraws
 * every row. onBindViewHolder hands the row at each position to its holder, which builds a
 * ConfirmationItem on first bind and afterwards only pushes new data into it.
 */
package app.melsato.confirmation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SelectionContainerBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.InfoConfirmation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfirmationAdapter extends RecyclerView.Adapter<ConfirmationAdapter.ConfirmationViewHolder> {

    public List<InfoConfirmation> items = new ArrayList<>();
    public ConfirmationAdapter() {
        // Starts with an immutable empty list, so getItemCount returns zero until setItems is
        // first called; later calls replace the list rather than fill it.
        items = Collections.emptyList();
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later edits to that list appear
     * only after another notify; a null list makes getItemCount throw.
     */
    public void setItems(List<InfoConfirmation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ConfirmationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectionContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_confirmation_inquiry, parent, false);
        return new ConfirmationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConfirmationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }



    public static class ConfirmationViewHolder extends RecyclerView.ViewHolder {
        public SelectionContainerBinding binding;
        public ConfirmationItem itemPresenter;
        public ConfirmationViewHolder(SelectionContainerBinding binding) {
            super(binding.containerLayout);
            this.binding = binding;
        }

        // Reuses the bound item presenter when the holder is recycled
        public void bind(InfoConfirmation data) {
            // The binding has no item only on a holder's first bind, so each holder creates at
            // most one ConfirmationItem.
            if (binding.getItem() == null) {
                itemPresenter = new ConfirmationItem(itemView.getContext(), data);
                binding.setItem(itemPresenter);
            } else {
                binding.getItem().setConfirmation(data);
            }
        }


    }


}
