/*
 * Lists the products of one cart shop, each row bound to a CartItemViewModel that the row listens
 * to. bind copies the shop's slug and name onto each product. It reuses the view model already on
 * the binding when there is one, and applies the adapter-wide allSelected flag. Plus and minus
 * clicks, throttled to one per 300 ms, change the quantity and call syncQuantity. Check and
 * quantity callbacks from the view model are passed on to the adapter's listener only when one is
 * set.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemBindingBase;
import app.viewmodel.CartItemViewModel;

import com.jakewharton.rxbinding2.view.RxView;
import com.dallarel.android.R;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CartProductAdapter extends RecyclerView.Adapter<BaseViewHolder> {

	/**
	 * Replaced by reference in setData, not copied; positions index straight into it.
	 */
	public List<CartResponse.Product> products = new ArrayList<>();

	public CartResponse.Shop shop;

	/**
	 * Applied to every row on bind, so a change shows only after the rows are rebound.
	 */
	public boolean allSelected = false;

	public interface CartProductListener {
		/**
		 * The row's checked state travels in the allSame parameter.
		 */
		void onProductChanged(CartResponse.Product product, boolean allSame, CartResponse.Shop shop);

		void onQtyUpdated(UpdateQtyCartResponse.Data data);
	}

	public CartProductListener listener;

	@Override
	public int getItemCount() {
		return products.size();
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		holder.bind(position);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		ItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cart_product, parent, false);
		return new CartProductViewHolder(binding);
	}

	/**
	 * shop must be non-null before any row binds, since bind reads its slug and name.
	 */
	public void setData(List<CartResponse.Product> products, CartResponse.Shop shop) {
		this.products = products;
		this.shop = shop;
		notifyDataSetChanged();
	}

	public void setListener(CartProductListener listener) {
		this.listener = listener;
	}

	public class CartProductViewHolder extends BaseViewHolder implements CartItemViewModel.CartItemListener {

		public CartItemViewModel viewModel;
		public ItemBindingBase binding;

		public CartProductViewHolder(ItemBindingBase root) {
			super(root.getRoot());
			this.binding = root;
		}

		@Override
		public void bind(int pos) {
			super.bind(pos);
			CartResponse.Product product = products.get(pos);
			// The product objects themselves are changed, so each product carries its shop's slug
			// and name wherever else it is used.
			product.setShop_slug(shop.getSlug());
			product.setShop_name(shop.getName());
			// The first bind of a holder creates the view model with this holder as its listener;
			// later binds reuse the same one with the new product.
			if (binding.getViewModel() == null) {
				this.viewModel = new CartItemViewModel(itemView.getContext(), this);
				viewModel.bind(product, shop);
				viewModel.setSelected(allSelected);
				binding.setViewModel(viewModel);
			} else {
				binding.getViewModel().bind(product, shop);
				binding.getViewModel().setSelected(allSelected);
			}

			CompositeDisposable disposable = new CompositeDisposable();

			// throttleFirst keeps the first click in each 300 ms window and drops the rest, so a
			// burst of fast taps adds only one.
			disposable.add(RxView.clicks(binding.plusButton)
					.throttleFirst(300, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(o -> {
						viewModel.quantity.set(viewModel.quantity.get() + 1);
						viewModel.syncQuantity(itemView.getContext());
					}));

			disposable.add(RxView.clicks(binding.minusButton)
					.throttleFirst(300, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(o -> {

						// At quantity 1 the minus tap does nothing, so this button never takes the
						// quantity below 1; from 2, one tap gives 1 and the next is ignored.
						if (viewModel.quantity.get() > 1) {
							viewModel.quantity.set(viewModel.quantity.get() - 1);
							viewModel.syncQuantity(itemView.getContext());
						}
					}));
		}

		@Override
		public void onItemChecked(CartResponse.Product product, boolean isChecked, CartResponse.Shop shop) {
			// Without a listener the check change stays inside the row's view model.
			if (listener != null) {
				listener.onProductChanged(product, isChecked, shop);
			}
		}

		@Override
		public void onQuantityUpdated(UpdateQtyCartResponse.Data data) {
			if (listener != null) {
				listener.onQtyUpdated(data);
			}
		}
	}
}
