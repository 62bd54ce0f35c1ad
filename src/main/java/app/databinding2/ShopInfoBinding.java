/*
 * Binds a shop header toolbar to a ShopItemPresenter: the shop's name and address observables fill
 * the title and subtitle, one observable int sets the visibility of both toolbar images, and each
 * image forwards clicks to a presenter method. A change to a registered observable reaches
 * onFieldChange by slot and sets one bit in mDirtyFlags. executeBindings then takes and clears the
 * flags under the lock and refreshes the views whose masks match. Every mask includes the
 * presenter bit 0x08 and the full-rebind bit 0x10.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import agro.shop.item.ShopItemPresenter;

import com.onesignal.R;

public class ShopInfoBinding extends HeaderToolbarBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

	static {
		VIEW_ID_MAP.put(R.id.toolbar, 5);
		VIEW_ID_MAP.put(com.dallarel.android.R.id.shop_info_layout, 6);
	}

	public CallClickListener callClickListener;
	public WhatsappClickListener whatsappClickListener;
	// Bits: 0x01 name, 0x02 address, 0x04 call visibility, 0x08 view model, 0x10 full rebind
	public long mDirtyFlags = -1L;
	@NonNull
	public final RelativeLayout rootLayout;

	public ShopInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_ID_MAP));
	}

	public ShopInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
		// 4 is the number of observable slots, matching registration ids 0 to 3 below.
		super(bindingComponent, view, 4, (ImageView) objects[4], (ImageView) objects[3], (TextView) objects[2], (RelativeLayout) objects[6], (TextView) objects[1], (Toolbar) objects[5]);
		this.backImage.setTag(null);
		this.menuImage.setTag(null);
		this.rootLayout = (RelativeLayout) objects[0];
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(view);
		// invalidateAll replaces the initial -1L flags with the full-rebind bit 0x10 and schedules
		// the first bind.
		invalidateAll();
	}

	/**
	 * Handlers set their bit only for fieldId 0. Example: a new address value on slot 1 sets 0x02,
	 * so only the 0x1a branches run and only subtitleText is updated.
	 */
	public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x01L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x02L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets 0x04 for callVisibility in slot 2; the 0x1c mask then applies the value to both images.
	 */
	public final boolean onChangeVisibility(ObservableInt visibility, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x04L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeShopInfo(ShopItemPresenter viewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x08L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Slot 0 is the name, 1 the address, 2 callVisibility, and 3 the presenter; any other slot
	 * returns false.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTitle((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeSubtitle((ObservableField<String>) object, fieldId);
			case 2:
				return onChangeVisibility((ObservableInt) object, fieldId);
			case 3:
				return onChangeShopInfo((ShopItemPresenter) object, fieldId);
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags under the lock keeps bits set during this pass for the next
		// rebind.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		ObservableField<String> field = null;
		String title = null;
		int visibility = 0;
		CallClickListener clickListener1 = null;
		ObservableInt observableInt = null;
		String subtitle = null;
		ShopItemPresenter viewModel = this.mHeaderViewModel;
		WhatsappClickListener clickListener2 = null;

		if ((dirtyFlags & 0x1f) != 0) {
			if ((dirtyFlags & 0x19) != 0) {
				// Registering null when no presenter is bound drops the previous name field's
				// listener in slot 0.
				field = (viewModel != null) ? viewModel.getNameText() : null;
				updateRegistration(0, field);
				if (field != null) {
					title = field.get();
				}
			}
			if ((dirtyFlags & 0x1a) != 0) {
				// title has already copied the name, so field can be reused for the address.
				field = (viewModel != null) ? viewModel.getAddressText() : null;
				updateRegistration(1, field);
				if (field != null) {
					subtitle = field.get();
				}
			}
			// Listeners are created once and re-pointed at the current presenter. With no
			// presenter the locals stay null, which clears the images' click listeners below.
			if (((dirtyFlags & 0x18) != 0) && viewModel != null) {
				CallClickListener callClickListener = this.callClickListener;
				if (callClickListener == null) {
					callClickListener = new CallClickListener();
					this.callClickListener = callClickListener;
				}
				clickListener1 = callClickListener.setHandler(viewModel);

				WhatsappClickListener whatsappClickListener = this.whatsappClickListener;
				if (whatsappClickListener == null) {
					whatsappClickListener = new WhatsappClickListener();
					this.whatsappClickListener = whatsappClickListener;
				}
				clickListener2 = whatsappClickListener.setHandler(viewModel);
			}
			if ((dirtyFlags & 0x1c) != 0) {
				observableInt = (viewModel != null) ? viewModel.getCallVisibility() : null;
				updateRegistration(2, observableInt);
				if (observableInt != null) {
					// Without a presenter or field, visibility stays 0, which is View.VISIBLE, so
					// both images remain shown.
					visibility = observableInt.get();
				}
			}
		}

		if ((dirtyFlags & 0x19) != 0) {
			TextViewBindingAdapter.setText(this.titleText, title);
		}

		if ((0x18 & dirtyFlags) != 0) {
			// The call listener goes on backImage and the other listener on menuImage.
			this.backImage.setOnClickListener(clickListener1);
			this.menuImage.setOnClickListener(clickListener2);
		}

		if ((dirtyFlags & 0x1c) != 0) {
			this.backImage.setVisibility(visibility);
			this.menuImage.setVisibility(visibility);
		}

		if ((dirtyFlags & 0x1a) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, subtitle);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces pending bits with 0x10, which every mask in executeBindings contains.
			this.mDirtyFlags = 0x10;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// Only variable id 27 is handled, by setHeaderViewModel; any other id returns false.
		if (27 == variableId) {
			setHeaderViewModel((ShopItemPresenter) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHeaderViewModel(@Nullable ShopItemPresenter headerViewModel) {
		// Slot 3 watches the presenter itself, so its notifications set 0x08 and refresh every
		// value.
		updateRegistration(3, headerViewModel);
		this.mHeaderViewModel = headerViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x08L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	/**
	 * Forwards a click on menuImage to the presenter's onWhatsappClick. setHandler returns null
	 * for a null presenter, so the image then gets no listener.
	 */
	public static class WhatsappClickListener implements View.OnClickListener {
		public ShopItemPresenter value;

		@Override
		public void onClick(View view) {
			this.value.onWhatsappClick(view);
		}

		public WhatsappClickListener setHandler(ShopItemPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}
	}

	/**
	 * Forwards a click on backImage to the presenter's onCallClick, with the same null handling in
	 * setHandler.
	 */
	public static class CallClickListener implements View.OnClickListener {
		public ShopItemPresenter value;

		@Override
		public void onClick(View view) {
			this.value.onCallClick(view);
		}

		public CallClickListener setHandler(ShopItemPresenter value) {
			this.value = value;
			return value == null ? null : this;
		}
	}
}
