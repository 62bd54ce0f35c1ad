/*
 * Lists sales history entries. Each row keeps one SalesHistoryItemViewModel on its binding and
 * gives it the entry for its position on later binds.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AddressBinding;
import app.viewmodel.SalesHistoryItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.SalesHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SalesHistoryAdapter extends RecyclerView.Adapter<SalesHistoryAdapter.SalesHistoryViewHolder> {

	public List<SalesHistory.Data.History> items = new ArrayList<>();

	public SalesHistoryAdapter() {
		// The list stays empty until setItems supplies one.
		items = Collections.emptyList();
	}

	/**
	 * histories must not be null, since getItemCount reads its size.
	 */
	public void setItems(List<SalesHistory.Data.History> histories) {
		items = histories;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public SalesHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		AddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_list_sales_history, parent, false);
		return new SalesHistoryViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(SalesHistoryViewHolder holder, int position) {
		// The holder gets the entry itself rather than a position, because the static holder
		// cannot reach the adapter's list.
		holder.bind(items.get(position));
	}

	public static class SalesHistoryViewHolder extends RecyclerView.ViewHolder {
		
		public SalesHistoryItemViewModel viewModel;
		public AddressBinding binding;

		public SalesHistoryViewHolder(AddressBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		public void bind(SalesHistory.Data.History data) {
			
			// The first bind creates the view model and attaches it; later binds hand the existing
			// one the new entry.
			if (binding.getAddress() == null) {
				viewModel = new SalesHistoryItemViewModel(itemView.getContext(), data);
				binding.setAddress(viewModel);
			} else {
				binding.getAddress().setHistory(data);
			}

		}
	}
}
