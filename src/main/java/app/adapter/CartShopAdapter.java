/*
 * Lists cart shops, each row holding a ShopCartViewModel for the shop checkbox and a nested
 * CartProductAdapter for that shop's products. Product events go up from the nested adapter
 * through the row to the shop listener. The row then updates its own view model and rebinds it
 * with the shop's products. A shop check change goes to the listener, then reloads the nested
 * list. Each row creates its nested adapter and view model once, in the constructor, and bind
 * reloads both for the current position.
 */
package app.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CheckBoxListBinding;
import app.viewmodel.ShopCartViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;

import java.util.ArrayList;
import java.util.List;

public class CartShopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	
	private SparseBooleanArray selectionArray = new SparseBooleanArray();
	public List<CartResponse.Shop> shops = new ArrayList<>();
	/**
	 * The list each row's view model receives on bind; setData leaves it unchanged.
	 */
	public List<CartResponse.Product> products = new ArrayList<>();

	@Override
	public int getItemCount() {
		return shops.size();
	}

	public interface CartShopListener {
		/**
		 * The checked state of the changed product arrives as allselected.
		 */
		void onProductChanged(CartResponse.Product product, boolean allselected, CartResponse.Shop shop);

		void onShopChanged(CartResponse.Shop shop, boolean isChecked);

		void onQtyUpdated(UpdateQtyCartResponse.Data data);
	}

	/**
	 * Must be set before a shop checkbox changes, since onShopCheckChanged calls it without a null
	 * check.
	 */
	public CartShopListener listener;

	public void setData(List<CartResponse.Shop> shops) {
		this.shops = shops;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		holder.bind(position);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		CheckBoxListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_cart_shop, parent, false);
		return new CartShopViewHolder(binding);
	}

	/**
	 * Rebinds every row; the boolean does not change what happens.
	 */
	public void refresh(boolean value) {
		notifyDataSetChanged();
	}

	public void setListener(CartShopListener listener) {
		this.listener = listener;
	}

	public class CartShopViewHolder extends BaseViewHolder implements ShopCartViewModel.ShopCheckListener, CartProductAdapter.CartProductListener {

		public CheckBoxListBinding binding;
		public CartProductAdapter productAdapter;
		public ShopCartViewModel viewModel;

		public CartShopViewHolder(CheckBoxListBinding root) {
			super(root.getRoot());
			this.binding = root;
			this.productAdapter = new CartProductAdapter();
			// The row is the view model's check listener, so shop checkbox changes come back to
			// onShopCheckChanged.
			this.viewModel = new ShopCartViewModel(this);
		}

		@Override
		public void bind(int position) {
			super.bind(position);

			CartResponse.Shop shop = shops.get(position);

			viewModel.bind(shop, products, shops);

			binding.setSelection(viewModel);
			// Applies the view model to the views immediately instead of on the next frame, so the
			// row shows the right state before its nested list is set up.
			binding.executePendingBindings();

			binding.itemList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
			binding.itemList.removeItemDecoration(new DividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL));
			binding.itemList.setAdapter(productAdapter);

			// The nested adapter is reloaded with this shop's products on every bind, since a
			// recycled row may have shown another shop.
			productAdapter.setData(shop.getProducts(), shop);

			// The row registers itself so product events from the nested list reach
			// onProductChanged and onQtyUpdated below.
			productAdapter.setListener(this);
		}

		@Override
		public void onShopCheckChanged(CartResponse.Shop shop, boolean checked) {
			listener.onShopChanged(shop, checked);
			// Reloading the nested list rebinds its rows, so they pick up the shop's new check
			// state.
			productAdapter.setData(shop.getProducts(), shop);
		}

		@Override
		public void onProductChanged(CartResponse.Product product, boolean allSame, CartResponse.Shop shop) {
			// Without a shop listener the event is dropped, and the row's own view model is not
			// updated either.
			if (listener != null) {
				listener.onProductChanged(product, allSame, shop);
				viewModel.onProductChecked(product, allSame);
				// Unlike bind, which passes the adapter-wide products list, this passes only this
				// shop's products.
				viewModel.bind(shop, shop.getProducts(), shops);
			}
		}

		@Override
		public void onQtyUpdated(UpdateQtyCartResponse.Data data) {
			if (listener != null) {
				listener.onQtyUpdated(data);
				// The shop view model is updated after the listener has seen the new quantity
				// data.
				viewModel.updateProduct(data);
			}

		}
	}
}
