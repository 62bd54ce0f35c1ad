/*
 * Shows a two-column grid of products that ListTelsaRixViewModel loads page by page, and switches
 * between loading, data, empty and error panels as the view model's actionState changes.
 * initialize reads the cart mode from the launching intent, wires the list, header and buttons,
 * and loads the cart badge. The cart mode is "agro_order_create" by default or
 * "agro_order_update". It decides where the badge count comes from and whether an AccountEvent
 * closes the screen. Swipe-to-refresh, the retry buttons and the endless scroll listener all go
 * through viewModel.loadPage or reload, and the first two reset the scroll listener first so
 * paging starts again from page 1.
 */
package com.dallarel.android.view.telsarix.list

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.TelsaRixListBinding
import app.event.AccountEvent
import app.event.GiftEvent
import app.scroll.EndlessScrollListener
import app.agro.product.grid.TelsaRixAdapter
import app.util.view.toGone
import app.util.view.toVisible
import com.appsee.Appsee
import com.google.gson.Gson
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseMvvmActivity
import com.dallarel.android.model.TelsaRixRequest
import com.dallarel.android.model.telsarix.TelsaRixModel
import com.dallarel.android.util.InjectorUtils
import com.dallarel.android.view.telsarix.cart.CartTelsaRixActivity
import com.dallarel.android.view.telsarix.detail.DetailTelsaRixActivity
import com.dallarel.android.view.telsarix.location.AgroShopLocationActivity
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.logging.Logger

class ListTelsaRixActivity : BaseMvvmActivity<ListTelsaRixViewModel, TelsaRixListBinding>(), SwipeRefreshLayout.OnRefreshListener {
  /**
   * Assigned only in createViewModel; initialize and every observer read it, so it must be set
   * before initialize runs or access throws UninitializedPropertyAccessException.
   */
  private lateinit var viewModel: ListTelsaRixViewModel
  private lateinit var binding: TelsaRixListBinding
  /**
   * Assigned in setupProductList; the retry buttons, onRefresh and RESET_SCROLL_LISTENER all call
   * reset on it.
   */
  lateinit var scrollListener: EndlessScrollListener
  private val adapter = TelsaRixAdapter()
  private var headerLayout: LinearLayout? = null
  /**
   * Cart mode, set in initialize and again in onNewIntent, and forwarded to the cart and detail
   * screens.
   */
  var cartType: String? = null
  /**
   * One dialog instance is reused for every tap on the call button, so its arguments are
   * overwritten before each show.
   */
  private val customerServiceDialog = CustomerServiceDialogFragment.newInstance()


  /**
   * This factory ignores the requested class and always builds ListTelsaRixViewModel, so it
   * must only be used for that type.
   */
  private class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(aClass: Class<T>): T {
      return ListTelsaRixViewModel(InjectorUtils.provideAgroRepository()) as T
    }
  }

  override fun getLayoutId(): Int = R.layout.activity_list_agro_product

  override fun createViewModel(): ListTelsaRixViewModel {
    // ViewModelProviders keeps the view model across configuration changes, so the factory runs
    // only when no instance is stored for this activity yet.
    viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(ListTelsaRixViewModel::class.java)
    return viewModel
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Appsee.start(getString(R.string.api_key_appsee))
    binding = createBinding()
    // Setting the lifecycle owner lets LiveData bound in the layout update the views.
    binding.lifecycleOwner = this
    initialize()

  }

  private fun initialize() {
    // A missing extra falls back to "agro_order_create", which makes loadCartBadge take the count
    // from the view model instead of the intent.
    cartType = intent.getStringExtra("type_agro_cart") ?: "agro_order_create"
    Logger.log(cartType)
    bindTitleAndFooter()
    setupProductList()
    setupHeader()
    setupClickListeners()
  }

  override fun onStart() {
    super.onStart()
    // onStart runs every time the activity becomes visible, and EventBus throws if the same
    // subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    Logger.log("new intent is being called")
    // The click listeners and loadCartBadge read intent when they run, so replacing it here makes
    // them use the new extras.
    setIntent(intent)
    cartType = intent?.getStringExtra("type_agro_cart") ?: "agro_order_create"
    // setOnClickListener replaces the earlier listeners, so wiring them again adds no duplicates.
    setupClickListeners()
    loadCartBadge()
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onActionBackFromCartAgro(event: AccountEvent) {
    Logger.log("finish from ListTelsaRixActivity")
    // Only in update mode does an AccountEvent close this list; in create mode the screen stays
    // open.
    if (cartType == "agro_order_update") {
      finish()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClearListProductAgroEvent(event: GiftEvent) {
  }

  private fun bindTitleAndFooter() {
    val titleTextView: TextView = findViewById(R.id.title_toolbar_tv)
    titleTextView.text = viewModel.titleOrDefault
    val footerInfoLayout: LinearLayout = findViewById(R.id.footer_info_layout)
    // The footer shows only when the raw title is "sepeda-listrik"; the toolbar text uses
    // titleOrDefault instead.
    when (viewModel.title) {
      "sepeda-listrik" -> footerInfoLayout.toVisible()
      else -> footerInfoLayout.toGone()
    }
  }

  private fun setupHeader() {
    headerLayout = findViewById(R.id.header_layout)
    headerLayout?.setOnClickListener {
      openShopLocation()
    }
  }

  private fun setupClickListeners() {
    val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
    swipeRefreshLayout.setOnRefreshListener(this)

    val errorButtonTitleTv: TextView = findViewById(R.id.error_button_title_tv)
    errorButtonTitleTv.setOnClickListener {
      // Resetting first keeps the scroll listener's page counter in step with the restart at page
      // 1.
      scrollListener.reset()
      viewModel.loadPage(1)
    }

    val emptyButtonTitleTv: TextView = findViewById(R.id.empty_button_title_tv)
    emptyButtonTitleTv.setOnClickListener {
      scrollListener.reset()
      viewModel.loadPage(1)
    }

    val navBackBtn: ImageView = findViewById(R.id.nav_back_btn)
    navBackBtn.setOnClickListener {
      finish()
    }

    val cartBtn: FrameLayout = findViewById(R.id.cart_btn)
    cartBtn.setOnClickListener {
      // Read from the current intent at tap time, and forwarded as is even when it is null.
      val serializableExtra = intent.getSerializableExtra("agro_product_data_update_order") as TelsaRixRequest?
      val intent = Intent(this@ListTelsaRixActivity, CartTelsaRixActivity::class.java)
      intent.putExtra("type_agro_cart", cartType)
      intent.putExtra("agro_product_data_update_order", serializableExtra)
      startActivity(intent)
    }

    val callCsBtn: TextView = findViewById(R.id.call_cs_btn)
    callCsBtn.setOnClickListener {
      val dialog: Dialog? = customerServiceDialog.dialog
      // dialog is null until the fragment has been shown once, so the first tap always opens it,
      // and later taps open it only if it is not already showing.
      if (dialog == null || !dialog.isShowing) {
        val args = Bundle()
        args.putString("slug", "contact-cs-jarvis")
        customerServiceDialog.arguments = args
        customerServiceDialog.showNow(supportFragmentManager, "CSDialog")
      }
    }
  }

  private fun setupProductList() {
    // Two columns in a vertical scroll.
    val layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    val productsRV: RecyclerView = findViewById(R.id.products_rv)
    productsRV.layoutManager = layoutManager
    productsRV.adapter = adapter
    adapter.listener = (object : TelsaRixAdapter.OnItemProductClickListener {
      override fun onItemProductClicked(data: TelsaRixModel) {
        // Like the cart button, this passes the update-order request through so the detail screen
        // knows which order is being edited.
        val serializableExtra = intent.getSerializableExtra("agro_product_data_update_order") as TelsaRixRequest?
        val intent = Intent(this@ListTelsaRixActivity, DetailTelsaRixActivity::class.java)
        intent.putExtra("agro_product_data", data)
        intent.putExtra("type_agro_cart", cartType)
        intent.putExtra("agro_product_data_update_order", serializableExtra)
        startActivity(intent)
      }
    })
    // Page numbers are 1-based here, matching loadPage(1) used by the retry buttons and the
    // starting index set below.
    scrollListener = object : EndlessScrollListener(layoutManager) {
      override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        viewModel.loadPage(page)
      }

      override fun onFirstItemVisible(visible: Boolean) {
      }
    }
    scrollListener.setStartingPageIndex(1)
    productsRV.addOnScrollListener(scrollListener)

    viewModel.actionState.observe(this, Observer {
      handleActionState(it)
    })

    viewModel.productsObservable.observe(this, Observer {
      it?.let {
        // An empty list leaves the adapter's previous items in place; the empty screen comes from
        // SHOW_EMPTY_LAYOUT instead.
        if (it.isNotEmpty()) {
          adapter.setProducts(it)
        }
      }
    })

    viewModel.messages.observe(this, Observer {
      it?.let {
        // A message can be a string resource id (Int) or ready text, and any other type is
        // ignored.
        when (it) {
          is Int -> {
            val errorDescriptionTV: TextView = findViewById(R.id.error_description_tv)
            errorDescriptionTV.text = applicationContext.getString(it)
          }
          is String -> {
            val errorDescriptionTV: TextView = findViewById(R.id.error_description_tv)
            errorDescriptionTV.text = it
          }
        }
      }
    })
    loadCartBadge()
  }

  /**
   * Each state sets which of the progress bar, list, error panel and empty panel is visible.
   * RESET_SCROLL_LISTENER changes no views.
   */
  private fun handleActionState(actionState: ListTelsaRixViewModel.ActionState?) {
    when (actionState) {
      ListTelsaRixViewModel.ActionState.SHOW_LOADING -> {
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        progressBar.visibility = View.VISIBLE
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.visibility = View.GONE
        val errorLayout: RelativeLayout = findViewById(R.id.error_layout)
        errorLayout.visibility = View.GONE
        val emptyLayout: RelativeLayout = findViewById(R.id.empty_layout)
        emptyLayout.visibility = View.GONE
      }
      ListTelsaRixViewModel.ActionState.HIDE_LOADING -> {
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        progressBar.visibility = View.GONE
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.visibility = View.GONE
        val errorLayout: RelativeLayout = findViewById(R.id.error_layout)
        errorLayout.visibility = View.GONE
        // HIDE_LOADING also stops the pull-to-refresh spinner; the other states leave it as it is.
        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefresh.isRefreshing = false
        val emptyLayout: RelativeLayout = findViewById(R.id.empty_layout)
        emptyLayout.visibility = View.GONE
      }
      ListTelsaRixViewModel.ActionState.SHOW_DATA -> {
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        progressBar.visibility = View.GONE
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.visibility = View.VISIBLE
        val errorLayout: RelativeLayout = findViewById(R.id.error_layout)
        errorLayout.visibility = View.GONE
        val emptyLayout: RelativeLayout = findViewById(R.id.empty_layout)
        emptyLayout.visibility = View.GONE
      }
      ListTelsaRixViewModel.ActionState.SHOW_EMPTY_LAYOUT -> {
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        progressBar.visibility = View.GONE
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.visibility = View.GONE
        val errorLayout: RelativeLayout = findViewById(R.id.error_layout)
        errorLayout.visibility = View.GONE
        val emptyLayout: RelativeLayout = findViewById(R.id.empty_layout)
        emptyLayout.visibility = View.VISIBLE
      }
      ListTelsaRixViewModel.ActionState.RESET_SCROLL_LISTENER -> {
        scrollListener.reset()
      }
      else -> {
        // Null and any state not matched above show the error panel; the empty panel keeps its
        // current visibility.
        val progressBar: ProgressBar = findViewById(R.id.progress_bar)
        progressBar.visibility = View.GONE
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh)
        swipeRefreshLayout.visibility = View.GONE
        val errorLayout: RelativeLayout = findViewById(R.id.error_layout)
        errorLayout.visibility = View.VISIBLE
      }
    }
  }

  private fun loadCartBadge() {
    // In update mode the count is the size of listProduct in the intent's request, and with no
    // request the badge is left untouched.
    if (cartType == "agro_order_update") {
      val serializableExtra = intent.getSerializableExtra("agro_product_data_update_order") as TelsaRixRequest?
          ?: return
      val listProduct = serializableExtra.listProduct

      if (!listProduct.isNullOrEmpty()) {
        Logger.log("cart update order is not null" + Gson().toJson(listProduct))
        updateCartBadge(listProduct.size)
      } else {
        updateCartBadge(0)
        Logger.log("cart update order is null")
      }
    } else if (cartType == "agro_order_create") {
      // runBlocking waits for the launched coroutine, so the observer is attached before this
      // method returns. Each call attaches a further observer to the LiveData that fetchProducts
      // returns.
      runBlocking {
        launch {

          viewModel.fetchProducts().observe(this@ListTelsaRixActivity, Observer { listProduct ->
            if (listProduct != null && listProduct.isNotEmpty()) {
              updateCartBadge(listProduct.size)
            } else {
              updateCartBadge(0)
            }
          })
        }
      }
    }
  }

  private fun updateCartBadge(count: Int) {
    // A count of 3 shows "3"; zero or less hides the badge.
    if (count > 0) {
      val textView: TextView = findViewById(R.id.cart_badge)
      textView.visibility = View.VISIBLE
      textView.text = count.toString()
    } else {
      val textView: TextView = findViewById(R.id.cart_badge)
      textView.visibility = View.GONE
    }
  }

  override fun onRefresh() {
    // The listener is reset before reload so paging resumes from the first page after the refresh.
    scrollListener.reset()
    viewModel.reload()
  }

  private fun openShopLocation() {
    startActivity(Intent(this, AgroShopLocationActivity::class.java))
  }


}
