/*
 * Shows a cart of products in one of two modes, picked by the intent extra "type_agro_cart": the
 * default create mode or the "agro_order_update" mode. setupViewModel reads the mode and wires the
 * screen. In create mode, CartListObserver and NextButtonObserver react to view model LiveData,
 * and CartItemListener handles row actions. In update mode, inline observers, a row listener and a
 * category grid are used instead. The view model, typeOrder and cartAdapter are shared by all of
 * these. The view model's select-all flags are cleared while an observer sets the header checkbox
 * and restored afterwards, and the checkbox listener checks them before acting. EventBus
 * registration spans onStart to onDestroy.
 */
package com.dallarel.android.view.telsarix.cart

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.AccountEvent as ActionBackFromCartAgroEvent
import app.util.GridSpacingDecoration
import app.util.AppUtils
import app.prilafen.adapter.TelsaRixAdapter
import app.prilafen.adapter.MenuCategoryAdapter
import app.scroll.NestedScrollViewHelper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.model.mainmenu.MenuAdditionalData
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity
import com.dallarel.android.view.general.PinActivity
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import kotlinx.android.synthetic.main.activity_cart_agro_product.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import com.google.gson.Gson

@Suppress("DEPRECATION")
class CartTelsaRixActivity : AppCompatActivity() {

	/**
	 * Public so the private listener and observer classes below can reach it; assigned in
	 * setupViewModel during onCreate.
	 */
	lateinit var viewModel: CartTelsaRixViewModel

	/**
	 * One adapter serves both modes; only its listener differs between setupCartRv and
	 * setupUpdateCartRv.
	 */
	val cartAdapter: TelsaRixAdapter = TelsaRixAdapter()

	/**
	 * Built once in initDeleteDialog; each delete dialog rewrites content and callbacks on the
	 * same builder before showing it.
	 */
	private lateinit var materialDialog: MaterialDialog
	/**
	 * Null until the options menu is created; until then setDeleteMenuVisible has no effect.
	 */
	private var deleteMenuItem: MenuItem? = null
	/**
	 * First set in setupViewModel; handleBackNavigation and the click listeners read it, so they
	 * must not run before onCreate.
	 */
	private lateinit var typeOrder: String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_cart_agro_product)
		// Must precede any delete action, because the lateinit dialog is read there.
		initDeleteDialog()
		setupViewModel()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Paired with registration in onStart; staying registered while stopped means
		// ActionBackFromCartAgroEvent can still finish this activity from the background.
		EventBus.getDefault().unregister(this)
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_cart, menu)
		deleteMenuItem = menu?.findItem(R.id.action_delete)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
		deleteMenuItem = menu?.findItem(R.id.action_delete)
		// A missing extra falls back to create mode, so only the exact string "agro_order_update"
		// shows the delete item.
		typeOrder = intent.getStringExtra("type_agro_cart") ?: "agro_order_create"
		if (typeOrder == "agro_order_update") {
			setDeleteMenuVisible(true)
		} else {
			setDeleteMenuVisible(false)
		}

		return super.onPrepareOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		when (item?.itemId) {
			android.R.id.home -> handleBackNavigation()
			R.id.action_delete -> showDeleteProductDialog()
		}

		// Super is still called after handling, even when handleBackNavigation has already called
		// finish.
		return super.onOptionsItemSelected(item)
	}

	override fun onBackPressed() {
		// Super is not called; handleBackNavigation decides between collapsing the panel, asking
		// for confirmation or finishing.
		handleBackNavigation()
	}

	fun showDeleteProductDialog() {

		// Local value shadowing the field, read fresh from the intent.
		val typeOrder = intent.getStringExtra("type_agro_cart") ?: "agro_order_create"

		if (typeOrder == "agro_order_update") {
			showDeleteCartDialog()
			return
		}

		// Blocks the main thread until the suspend count returns.
		runBlocking {
			// With nothing checked, no dialog appears.
			if (viewModel.countCheckedCheckoutProducts() == 0) return@runBlocking

			if (!materialDialog.isShowing) {
				materialDialog.builder.apply {
					// The count is queried a second time to build the message.
					content("Anda akan menghapus ${viewModel.countCheckedCheckoutProducts()} produk dari keranjang belanja.")
					positiveText("Hapus")
					onPositive { dialog, _ ->
						dialog.dismiss()
						deleteItemInCart()
					}
					negativeText("Batal")
					onNegative(DeleteDialogCancelListener)
				}.show()
			}
		}
	}

	fun showDeleteCartDialog() {
		// Update mode counts its own checked list; zero means no dialog.
		if (viewModel.countCheckedUpdateProducts() == 0) return

		if (!materialDialog.isShowing) {
			materialDialog.builder.apply {
				content("Anda akan menghapus ${viewModel.countCheckedUpdateProducts()} produk dari keranjang belanja.")
				positiveText("Hapus")
				onPositive { dialog, _ ->
					dialog.dismiss()
					// Confirming asks the view model to drop the checked products from the update
					// order.
					viewModel.removeProductsNotInCart()
				}
				negativeText("Batal")
				onNegative(CancelButtonListener)
			}.show()
		}
	}

	fun setDeleteMenuVisible(visible: Boolean) {
		deleteMenuItem?.isVisible = visible
		Timber.d("delete menu item is visible = $visible")
	}

	/**
	 * runBlocking waits for the launched child, so this returns only after requestSelectAll has
	 * finished.
	 */
	fun checkBtnCart(isChecked: Boolean) = runBlocking {
		launch { viewModel.requestSelectAll(isChecked) }
	}

	fun showGrandTotal(total: Int) = findViewById<TextView>(R.id.grand_total_tv).run {
		text = AppUtils.formatNumber(total.toString(), "#,###,###")
	}

	fun setToolbarTitle(stringResId: Int) {
		// Reinstalls the toolbar as action bar on each call; setupViewModel calls it once per
		// mode.
		setSupportActionBar(findViewById(R.id.toolbar))
		supportActionBar?.apply {
			setTitle(stringResId)
			setDisplayHomeAsUpEnabled(true)
		}
	}

	fun handleBackNavigation() {

		// An open panel absorbs the first back press and collapses.
		if (sliding_layout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
			|| sliding_layout.panelState == SlidingUpPanelLayout.PanelState.ANCHORED
		) {
			sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
			return
		}

		// Update mode confirms before discarding changes; create mode just closes.
		if (typeOrder == "agro_order_update") {
			AlertDialog.Builder(this)
				.setMessage("Apakah anda yakin ingin membatalkan perubahan?")
				.setPositiveButton("Ya") { di, _ ->
					di.dismiss()
					// This activity is subscribed too, so it also receives the event; other
					// registered subscribers finish as well.
					EventBus.getDefault().post(ActionBackFromCartAgroEvent())
					finish()
				}
				.setNegativeButton("Tidak", DismissOnClickListener)
				.show()
		} else {
			finish()
		}
	}

	/**
	 * Delivered on the main thread to every registered instance, each of which finishes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onActionBackFromCartAgro(event: ActionBackFromCartAgroEvent) {
		finish()
	}

	override fun onStart() {
		super.onStart()
		// The check avoids double registration when onStart runs again after onStop, since
		// unregistering only happens in onDestroy.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this)
	}

	fun setupViewModel() {

		// The factory ignores the requested class and always returns a CartTelsaRixViewModel.
		viewModel = ViewModelProviders.of(this, CartTelsaRixViewModelFactory())
			.get(CartTelsaRixViewModel::class.java)

		typeOrder = intent.getStringExtra("type_agro_cart") ?: "agro_order_create"

		// Create mode hides the add-product panel and uses the separate observer and listener
		// classes.
		if (typeOrder != "agro_order_update") {
			add_product_layout.visibility = View.GONE
			setToolbarTitle(R.string.cart)
			setupDataFromCreateOrder()
			setupCartRv()

		} else {
			add_product_layout.visibility = View.VISIBLE
			setToolbarTitle(R.string.title_update_product_activity)
			setupObservers()
			setupUpdateCartRv()
			// The delete item is shown up front in update mode.
			setDeleteMenuVisible(true)
		}

		// Runs after setupObservers, so the checkbox set there in update mode fires no listener.
		setupClickListeners()

		// Lets the sliding panel coordinate with a nested scrolling child.
		sliding_layout.setScrollableViewHelper(NestedScrollViewHelper())
		sliding_layout.setFadeOnClickListener {
			sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
		}

	}

	/**
	 * runBlocking holds the main thread while fetchProductListLiveData runs; both observers are
	 * bound to this activity's lifecycle.
	 */
	fun setupDataFromCreateOrder() = runBlocking {
		viewModel.fetchProductListLiveData().observe(
			this@CartTelsaRixActivity, CartListObserver(this@CartTelsaRixActivity))

		viewModel.getProductListInCart().observe(this@CartTelsaRixActivity, NextButtonObserver(this@CartTelsaRixActivity))
	}

	fun setupObservers() {

		// Loads the order before the LiveData is observed.
		viewModel.loadUpdateOrderFromIntent(intent)
		products_selector_cb.isChecked = true

		viewModel.getProductListLiveData().observe(this, Observer<List<TelsaRixModel>> { itemList ->
			cartAdapter.setData(itemList)
			updateCartContent(itemList)
		})

		viewModel.getCheckedProductLiveData().observe(this, Observer<List<TelsaRixModel>> { itemList ->
			viewModel.setCanSelectAll(false)
			Timber.d("checkd product list: ${itemList?.size ?: 0}")
			showGrandTotal(viewModel.calculateTotalPrice(itemList))

			// For a null or empty list, the checkout list is emptied, Next is disabled with the
			// gray background and delete is hidden.
			if (itemList.isNullOrEmpty()) {
				viewModel.setCheckoutProductList(arrayListOf())
				setDeleteMenuVisible(false)
				next_btn.apply {
					isEnabled = false
					background = ContextCompat.getDrawable(
						this@CartTelsaRixActivity, R.drawable.primary_btn_gray_disabled_22dp)
				}
			} else {
				viewModel.setCheckoutProductList(itemList)
				next_btn.apply {
					// Always true here, because this branch handles non-empty lists.
					isEnabled = itemList.isNotEmpty()
					setDeleteMenuVisible(true)
					background = ContextCompat.getDrawable(
						this@CartTelsaRixActivity, R.drawable.primary_btn_green_22dp)
				}
			}
			// Unlike the initial set, this fires the checkbox listener.
			products_selector_cb.isChecked = viewModel.getAllProductSelected()
			viewModel.setCanSelectAll(true)

		})

		setupCategoryRv()
	}

	fun initDeleteDialog() {
		// Only the title and non-cancelable behaviour are fixed here; content and buttons come at
		// show time.
		materialDialog = MaterialDialog.Builder(this).apply {
			title(R.string.delete)
			cancelable(false)
			canceledOnTouchOutside(false)
		}.build()
	}

	fun updateCartContent(data: List<TelsaRixModel>?) {
		// Null and empty both show the error layout and hide delete.
		if (data.isNullOrEmpty()) {
			error_layout.visibility = View.VISIBLE
			content_cart_layout.visibility = View.GONE
			setDeleteMenuVisible(false)

		} else {
			error_layout.visibility = View.GONE
			content_cart_layout.visibility = View.VISIBLE
			setDeleteMenuVisible(true)
		}
	}

	/**
	 * Same blocking pattern as checkBtnCart: returns after the deletion coroutine completes.
	 */
	fun deleteItemInCart() = runBlocking {
		launch { viewModel.deleteSelectedProductFromCart() }
	}

	fun setupCategoryRv() {

		val categoryProductAdapter = MenuCategoryAdapter()
		// Three columns, matching the span passed to GridSpacingDecoration.
		val gridLayoutManager = GridLayoutManager(this, 3)

		category_product_rv.adapter = categoryProductAdapter
		category_product_rv.layoutManager = gridLayoutManager
		category_product_rv.addItemDecoration(
			GridSpacingDecoration(3, 0, true)
		)

		categoryProductAdapter.setCategories(viewModel.getPrilaFenMenuData())
		categoryProductAdapter.listener = (object : MenuCategoryAdapter.OnCategoryClickListener {
			override fun onItemCategoryClicked(menuAdditionalData: MenuAdditionalData) {
				// Stores the tapped category before building the request handed to the list
				// screen.
				viewModel.openMenuAdditionalData(menuAdditionalData)
				val request = viewModel.buildUpdateOrderRequest()
				Intent(this@CartTelsaRixActivity, ListTelsaRixActivity::class.java)
					.putExtra("type_agro_cart", typeOrder)
					.putExtra("agro_product_data_update_order", request)
					.also {
						startActivity(it)
					}
			}

		})
	}

	fun setupClickListeners() {

		// One listener handles both modes; typeOrder picks the branch on each change.
		products_selector_cb.setOnCheckedChangeListener { _, checked ->
			if (typeOrder == "agro_order_update") {
				if (viewModel.isAllCartProductSelected()) {
					viewModel.setAllUpdateProductsChecked(checked)
				}
				viewModel.setCanSelectAll(true)

			} else {
				// Select-all is forwarded only while the flag is set, and NextButtonObserver
				// clears the flag during its own checkbox update.
				if (viewModel.getAllProductSelected()) {
					checkBtnCart(checked)
				}
				viewModel.setAllProductSelected(true)
			}
		}

		next_btn.setOnClickListener {

			// The PIN screen receives the mode and a request built by the matching builder.
			Intent(this@CartTelsaRixActivity, PinActivity::class.java)

				.putExtra("typePinFunction", "agro_product")

				.putExtra("type_agro_cart", typeOrder)

				.also {
					if (typeOrder == "agro_order_update") {
						it.putExtra(
							"data_agro_request", viewModel.buildUpdateOrderRequest()
						)
					} else {
						it.putExtra("data_agro_request", viewModel.buildCheckoutRequest())
					}
				}
				.also { startActivity(it) }
		}

		error_action_btn.setOnClickListener {
			// finish only schedules closing, so the list screen below still starts; the update
			// request is reset first.
			finish()
			val request = viewModel.resetUpdateOrderRequest()

			Intent(this@CartTelsaRixActivity, ListTelsaRixActivity::class.java)
				.putExtra("type_agro_cart", typeOrder)
				.putExtra("agro_product_data_update_order", request)
				.also {
					// SINGLE_TOP reuses the list activity if it is already at the top of the task.
					it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
				}
				.also {
					startActivity(it)
				}
		}

		add_product_layout.setOnClickListener {
			// Toggles the panel: an open state (expanded or anchored) collapses, and any other
			// state expands.
			if (sliding_layout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED
				|| sliding_layout.panelState == SlidingUpPanelLayout.PanelState.ANCHORED) {
				sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
			} else {
				sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
			}
		}
	}

	fun setupCartRv(){
		cart_rv.adapter = cartAdapter
		cart_rv.layoutManager = LinearLayoutManager(this)
		cartAdapter.listener = CartItemListener(this)
		// Turned off so the list scrolls with its enclosing container.
		ViewCompat.setNestedScrollingEnabled(cart_rv, false)
	}

	fun setupUpdateCartRv(){
		cart_rv.adapter = cartAdapter
		cart_rv.layoutManager = LinearLayoutManager(this)
		cartAdapter.listener = (object : TelsaRixAdapter.TelsaRixListener {

			override fun onAddItemAgro(productModel: TelsaRixModel, qty: Int) {
				// Increment and decrement go to different view model methods in update mode.
				viewModel.setProductQty(productModel, qty)
			}

			override fun onMinusItemAgro(productModel: TelsaRixModel, qty: Int) {
				viewModel.setUpdateOrderProductQty(productModel, qty)
			}

			override fun onCheckedSelectorItemProduct(
				checked: Boolean, itemProduct: TelsaRixModel, position: Int
			) {
				// The checked state is passed on only while isAllCartProductSelected is true.
				if (viewModel.isAllCartProductSelected()) {
					viewModel.onCheckedSelectorItemProductFromUpdateOrder(itemProduct)
					Timber.d("${itemProduct.name} : $checked")
				}
			}
		})
		ViewCompat.setNestedScrollingEnabled(cart_rv, false)
	}
}

private object CancelButtonListener : MaterialDialog.SingleButtonCallback {
	override fun onClick(dialog: MaterialDialog, which: DialogAction) {
		// cancel, unlike dismiss, also triggers any cancel listener on the dialog.
		dialog.cancel()
	}
}

/**
 * Row listener for create mode; each callback blocks on the view model's suspend calls.
 */
private class CartItemListener(
	private val activity: CartTelsaRixActivity
) : TelsaRixAdapter.TelsaRixListener {

	override fun onAddItemAgro(productModel: TelsaRixModel, qty: Int) {
		runBlocking {
			activity.viewModel.updateProductQty(productModel, qty)
		}
	}

	override fun onMinusItemAgro(productModel: TelsaRixModel, qty: Int) {
		runBlocking {
			activity.viewModel.updateProductQtyInCart(productModel, qty)
		}
	}

	override fun onCheckedSelectorItemProduct(
		checked: Boolean, itemProduct: TelsaRixModel, position: Int
	) {
		runBlocking {
			// Ignores row changes while an observer has select-all disabled.
			if (!activity.viewModel.getCanSelectAll()) return@runBlocking
			activity.viewModel.updateCartProduct(checked, itemProduct)
			Timber.d("${itemProduct.name} : $checked")
		}
	}
}

private object DeleteDialogCancelListener : MaterialDialog.SingleButtonCallback {
	override fun onClick(dialog: MaterialDialog, which: DialogAction) {
		dialog.cancel()
	}
}

private class CartTelsaRixViewModelFactory : ViewModelProvider.Factory {

	/**
	 * This factory always builds CartTelsaRixViewModel, whatever class is asked for.
	 */
	override fun <T : ViewModel?> create(aClass: Class<T>): T {
		// The unchecked cast succeeds only when T is CartTelsaRixViewModel, which is the only
		// class this activity requests.
		@Suppress("UNCHECKED_CAST")
		return CartTelsaRixViewModel(InjectorUtils.provideAgroRepository()) as T
	}
}

private class CartListObserver(private val activity: CartTelsaRixActivity)
	: Observer<List<TelsaRixModel>> {
	override fun onChanged(cartList: List<TelsaRixModel>?) {
		// The adapter receives even null, while the view model's cart list is set only for a
		// non-empty list.
		activity.cartAdapter.setData(cartList)
		cartList?.let {
			if (it.isNotEmpty()) {
				Timber.d("size product in cart : ${it.size}")
				Timber.d(Gson().toJson(it))
				activity.viewModel.setCartProductList(it)
			}
		}
		// Runs for every emission, switching between the error and content layouts.
		activity.updateCartContent(cartList)
	}
}

private class NextButtonObserver(
	private val activity: CartTelsaRixActivity
) : Observer<List<TelsaRixModel>> {
	override fun onChanged(selectedProducts: List<TelsaRixModel>?) {
		// Cleared so that the checkbox set below is ignored by the create-mode listener, then set
		// again at the end.
		activity.viewModel.setAllProductSelected(false)
		activity.showGrandTotal(activity.viewModel.calculateTotalPrice(selectedProducts))

		if (selectedProducts.isNullOrEmpty()) {
			activity.viewModel.setCheckoutProductList(arrayListOf())
			activity.next_btn.apply {
				isEnabled = false
				background = ContextCompat.getDrawable(activity, R.drawable.primary_btn_gray_disabled_22dp)
			}
		} else {
			activity.viewModel.setCheckoutProductList(selectedProducts)
			activity.next_btn.apply {
				isEnabled = selectedProducts.isNotEmpty()
				background = ContextCompat.getDrawable(activity, R.drawable.primary_btn_green_22dp)
			}
		}

		runBlocking {
			// The suspend check runs blocking; the result becomes the header checkbox state.
			activity.products_selector_cb.isChecked = activity.viewModel.isAllProductSelectedInCart(selectedProducts)
		}
		activity.viewModel.setAllProductSelected(true)
	}
}

private object DismissOnClickListener : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, which: Int) {
		// Used as the "Tidak" button; it only closes the confirmation and leaves the activity
		// open.
		di.dismiss()
	}
}
