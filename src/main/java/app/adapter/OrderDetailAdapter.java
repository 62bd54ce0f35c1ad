package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageTextPairBinding;
import app.viewmodel.OrderProductViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.response.OrderDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an order's products, optionally capped at maxItems rows. Each row keeps the
 * OrderProductViewModel on its binding. The view model is created on the first bind and given the
 * new product on later binds.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	
	public List<OrderDetailResponse.Product> products = new ArrayList<>();
	
	/**
	 * -1 means no cap; any other value limits the row count in getItemCount.
	 */
	public int maxItems = -1;
	
	@Override
	public int getItemCount() {
		if (maxItems == -1)
			return products.size();
		else {
			// For example, 5 products with maxItems 3 show 3 rows, while 2 products with maxItems
			// 3 show 2.
			return products.size() > maxItems
			       ? maxItems
			       : products.size();
		}
	}
	
	public void setData(List<OrderDetailResponse.Product> data) {
		// The list is taken by reference; rows read from it at bind time.
		this.products = data;
		notifyDataSetChanged();
	}

	/**
	 * Rebinds all rows so the new cap takes effect at once.
	 */
	public void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
		notifyDataSetChanged();
	}
	
	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		holder.bind(position);
	}
	
	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ImageTextPairBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_detail_product, parent, false);
		return new OrderProductViewHolder(binding);
	}
	
	public class OrderProductViewHolder extends BaseViewHolder {

		public ImageTextPairBinding binding;
		public OrderProductViewModel viewModel;
		
		public OrderProductViewHolder(ImageTextPairBinding root) {
			super(root.getRoot());
			this.binding = root;
		}
		
		@Override
		public void bind(int pos) {
			super.bind(pos);
			OrderDetailResponse.Product product = products.get(pos);

			// The first bind of a holder creates the view model; later binds only swap its
			// product, so a recycled row keeps the same view model.
			if (binding.getSummary() == null) {
				this.viewModel = new OrderProductViewModel(itemView.getContext(), product);
				binding.setSummary(viewModel);
			} else {
				binding.getSummary().setProduct(product);
			}
		}
	}
	
}
