/*
 * Lists the options of one product variation as rows, each bound to an OptionViewModel through
 * data binding. The adapter stores the index of the variation it was built for. It passes that
 * index to every row's view model together with the option's own row index. A row's selection is
 * forwarded through OptionClickListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.DetailInfoBinding;
import app.viewmodel.OptionViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Option;
import com.dallarel.android.model.Product;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	private List<Option> options;
	/**
	 * Index of the variation within product.getVariations(), not a row position. The row position
	 * parameters in onBindViewHolder and bind shadow it, which is why bind reads
	 * OptionAdapter.this.position.
	 */
	private int position;
	private OptionClickListener listener;

	public OptionAdapter(Product product, int position, OptionClickListener listener) {
		this.position = position;
		this.listener = listener;
		// Keeps the option list of that variation as taken at construction. getItemCount and bind
		// read this stored list.
		options = product.getVariations().get(position).getOptions();
	}

	@Override
	public int getItemCount() {
		return options.size();
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		holder.bind(position);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		DetailInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_create_option_attributes_product, parent, false);
		return new OptionViewHolder(binding);
	}

	public interface OptionClickListener {
		void onOptionClicked(Option option, int position);
	}

	public class OptionViewHolder extends BaseViewHolder implements OptionViewModel.OptionSelectListener {
		private DetailInfoBinding binding;
		private OptionViewModel presenter;

		public OptionViewHolder(DetailInfoBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void bind(int position) {
			super.bind(position);
			Option option = options.get(position);

			if (binding.getDetail() == null) {
				// Example: the second option of the first variation gives row position 1 and
				// variation index 0.
				presenter = new OptionViewModel(itemView.getContext(), this, option, position, OptionAdapter.this.position);
				binding.setDetail(presenter);
			} else {
				binding.getDetail().setOption(option, position, OptionAdapter.this.position);
			}
		}

		@Override
		public void onOptionSelected(Option option, int position) {
			// Clicks are dropped when no listener was given.
			if (listener != null) {
				listener.onOptionClicked(option, position);
			}
		}
	}
}
