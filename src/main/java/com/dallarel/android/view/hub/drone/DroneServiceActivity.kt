/*
 * Runs a drone service ordering screen: the user picks a product from a list, chooses a land area
 * on a seek bar, then enters location, date, phone and land type and submits. onCreate creates the
 * binding and then calls initViews, which wires the lists, listeners and observers. User input
 * goes to DroneOrderViewModel, whose product list fills the adapter and whose events drive
 * dialogs, empty-state messages and, on a data result, the move to
 * DroneServiceDetailTransactionActivity. Back presses follow the view model's step from Location
 * to Area to Product before the screen closes, and a sliding-up panel shows either general product
 * info or one product's detail labels.
 */
package com.dallarel.android.view.hub.drone

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import app.callback.EmptyStateListener
import app.databinding2.SlidingListBinding
import app.cybevel.DroneProductAdapter
import app.cybevel.DroneOrderViewModel
import app.cybevel.PriceLabelAdapter
import app.util.AppUtils
import app.util.ReportConfig
import app.prilafen.parse.HubOutcome
import app.util.view.toGone
import app.util.view.toVisible
import app.scroll.NestedScrollViewHelper

import com.appsee.Appsee
import com.jakewharton.rxbinding2.view.RxView
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseMvvmActivity
import com.dallarel.android.model.DroneProductItem
import com.dallarel.android.util.InjectorUtils
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import kotlinx.android.synthetic.main.activity_drone_service.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DroneServiceActivity : BaseMvvmActivity<DroneOrderViewModel, SlidingListBinding>(), DroneProductAdapter.DroneProductListener, EmptyStateListener {
    private lateinit var binding: SlidingListBinding
    private lateinit var viewModel: DroneOrderViewModel
    private lateinit var productAdapter: DroneProductAdapter
    private lateinit var detailProductAdapter: PriceLabelAdapter
    /**
     * Minimum area in hectares for the chosen product, set by bindProductArea and read by the seek
     * bar listener on every change.
     */
    var minArea = 0
    private var maxArea = 0
    /**
     * Area in hectares that is currently chosen, always minArea plus the seek bar progress;
     * submitOrder sends it as a string.
     */
    var selectedArea = 0
    /**
     * Date the picker opens on; the picker updates it and choosing a new product resets it to now.
     */
    var calendar = Calendar.getInstance()
    private var alertDialogBuilder: AlertDialog.Builder? = null

    /**
     * Only builds and configures the non-cancelable loading dialog; it is not shown here.
     */
    private fun showLoadingDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.loading))
        progressDialog.setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drone_service
    }

    /**
     * setupRecyclerViews must run before observeViewModel, because the products observer writes to
     * productAdapter, a lateinit field assigned there.
     */
    fun initViews() {
        setupBackButton()
        setupRecyclerViews()
        setupClickListeners()
        setDateText()
        observeViewModel()
        showLoadingDialog()
    }

    fun observeViewModel() {
        viewModel.productsLiveData.observe(this, Observer { products ->
            products?.let {
                productAdapter.replaceProducts(it)
            }
        })
        // Outcomes split by kind: progress and message results open a blocking dialog, message
        // errors and code results go into the product list's empty state, and loading or empty
        // results show or hide the progress dialog.
        viewModel.events.observe(this, Observer { outcome ->
            when (outcome) {
                is HubOutcome.DataResult -> {
                    // The next screen receives outcome.data.id and a source marker, and finish
                    // removes this form from the back stack.
                    val intent = Intent(this, DroneServiceDetailTransactionActivity::class.java)
                    intent.putExtra("data_drone_transaction_id", outcome.data.id)
                    intent.putExtra("from_which_activity", "from_transaction")
                    startActivity(intent)
                    finish()
                }
                is HubOutcome.ProgressResult -> showErrorDialog(getString(outcome.progress))
                is HubOutcome.MessageResult -> showErrorDialog(outcome.message)
                is HubOutcome.MessageError -> productAdapter.setEmptyMessage(outcome.message)
                is HubOutcome.CodeResult -> productAdapter.setEmptyMessage(getString(outcome.code))
                is HubOutcome.LoadingResult -> showProgressDialog()
                is HubOutcome.EmptyResult -> dismissProgressDialog()
                else -> {}
            }
        })

        val dummyText = getString(R.string.dummy_drone_info)

        // The two-argument fromHtml exists only from API 24 (N), so older versions use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            product_info_tv.text = Html.fromHtml(
                    dummyText,
                    Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            product_info_tv.text = Html.fromHtml(dummyText)
        }
    }

    fun setDateText() {
        val newDate = Calendar.getInstance()
        // The day, full month name and year are written with the Indonesian locale; submitOrder
        // later reads this text back from date_tv.
        val writeDate = SimpleDateFormat("dd MMMM yyyy", AppUtils.getIndonesianLocale())
        date_tv.text = writeDate.format(newDate.time)
    }

    fun tintAreaSeekBar() {
        // Below Lollipop the indeterminate drawable is wrapped and tinted through DrawableCompat;
        // from Lollipop on, an SRC_IN colour filter tints it directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val drawable: Drawable = DrawableCompat.wrap(area_seekbar.indeterminateDrawable)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.green_seekbar))
            area_seekbar.indeterminateDrawable = DrawableCompat.unwrap<Drawable>(drawable)
        } else {
            area_seekbar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.green_seekbar), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun createViewModel(): DroneOrderViewModel {
        // Assigned here so the lateinit field is set before initViews runs.
        viewModel = ViewModelProviders.of(this, ViewModelFactory()).get(DroneOrderViewModel::class.java)
        return viewModel
    }

    fun setupRecyclerViews() {
        // The label list starts empty with showPartKey, and the call at the end of this method
        // switches it to showAllKey.
        val labels = emptyList<String>()
        val labelData = ReportConfig.showPartKey
        detailProductAdapter = PriceLabelAdapter(labels, labelData)
        list_label_drone_rv.adapter = detailProductAdapter
        list_label_drone_rv.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off on both lists, so scrolling is left to the layout that
        // contains them.
        ViewCompat.setNestedScrollingEnabled(list_label_drone_rv, false)

        productAdapter = DroneProductAdapter()
        list_price_drone_rv.adapter = productAdapter
        list_price_drone_rv.layoutManager = LinearLayoutManager(this)
        ViewCompat.setNestedScrollingEnabled(list_price_drone_rv, false)
        // Both listeners point here, so item clicks, read-more clicks and the empty-state button
        // reach this activity's overrides.
        productAdapter.listener = this
        productAdapter.emptyStateListener = this
        tintAreaSeekBar()

        setDetailLabels(emptyList())
    }

    @SuppressLint("CheckResult")
    fun setupClickListeners() {
        // The phone number and chosen area are checked by the view model, and the address field is
        // cleared for the next step.
        next_area_btn.setOnClickListener {
            val phone = phone_et.text.toString()
            viewModel.validateLandInput(phone, selectedArea)
            address_et.setText("")
        }

        price_info_btn.setOnClickListener {
            showLayout(TypeInfo.Product)
            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
            product_info_layout.scrollTo(0, 0)
        }

        date_service_layout.setOnClickListener {
            showDatePicker()
        }

        // A new province loads its cities by position and resets the city and district spinners to
        // their first item.
        province_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Timber.d("province " + position)
                viewModel.loadCities(position)
                city_spinner.setSelection(0)
                district_spinner.setSelection(0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // A new city loads its districts by position.
        city_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Timber.d("city " + position)
                viewModel.loadDistricts(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap sends one order; the subscription is not kept, which is why CheckResult is
        // suppressed.
        RxView.clicks(send_btn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    val address = address_et.text.toString()
                    val date = date_tv.text.toString()
                    // District and land type are sent as spinner positions, not item values.
                    val district = district_spinner.selectedItemPosition
                    val phone = phone_et.text.toString()
                    val landType = land_type_sp.selectedItemPosition
                    viewModel.submitOrder(selectedArea.toString(), address, date, district, phone, landType)
                }

        // Posted to the view's message queue, so the padding reset runs after the code that is
        // currently running.
        land_type_sp.post {
            land_type_sp.setPadding(0, 0, 0, 0)
        }

        close_dialog_product_btn.setOnClickListener {
            sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
        }

        drag_view.setOnClickListener(null)
        // The helper tells the sliding panel how far its inner scrollable view has scrolled, so a
        // drag scrolls the content before it moves the panel.
        sliding_layout.setScrollableViewHelper(NestedScrollViewHelper())

    }

    fun setupBackButton() {
        nav_back_btn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showDatePicker() {
        // On a pick, date_tv gets the same format as setDateText, and calendar keeps the date so
        // the next opening starts on it.
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val newDate = Calendar.getInstance()
            newDate.set(year, month, day)
            val writeDate = SimpleDateFormat("dd MMMM yyyy", AppUtils.getIndonesianLocale())
            date_tv.text = writeDate.format(newDate.time)
            calendar.set(year, month, day)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        val datePicker = datePickerDialog.getDatePicker()
        // Setting the minimum to the current time blocks past days while today stays selectable.
        datePicker.minDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()
    }

    override fun onBackPressed() {
        navigateStep(viewModel.step)
    }

    /**
     * Moving to the Area step sets the seek bar range from the product and resets the form, the
     * date and calendar, so earlier input does not carry over to a new product.
     */
    override fun onItemPriceDroneClicked(product: DroneProductItem) {
        viewModel.showStep(Step.Area, null)
        viewModel.selectProduct(product)
        bindProductArea(product)
        land_type_sp.setSelection(0)
        phone_et.setText("")
        setDateText()
        calendar = Calendar.getInstance()
        // Resetting the province also fires its selection listener, which reloads cities and
        // resets the city and district spinners.
        province_spinner.setSelection(0)
        address_et.setText("")
    }

    override fun onClickEmptyStateBtn() {
        viewModel.loadProducts()
    }

    fun setDetailLabels(labels: List<String>) {
        // Detail labels always use showAllKey, unlike the showPartKey the adapter is built with.
        val labelData = ReportConfig.showAllKey
        detailProductAdapter.updateLabels(labels, labelData)
    }

    override fun onReadMoreClicked(data: List<String>, title: String?) {
        setDetailLabels(data)
        showLayout(TypeInfo.DetailProduct)
        sliding_layout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        product_info_layout.scrollTo(0, 0)
        // A null title shows as the text "null", because toString on a null value returns that
        // string.
        product_title_tv.text = title.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Appsee starts before the binding and views exist, using the key from string resources.
        Appsee.start(getString(R.string.api_key_appsee))
        // The binding must be set before initViews, which builds the views and observers.
        binding = createBinding()
        binding.lifecycleOwner = this
        initViews()
    }

    fun navigateStep(step: Step) {
        // On the Product step a first back press collapses an expanded panel and a second one
        // finishes; Area goes back to Product and Location to Area.
        when (step) {
            Step.Product -> {
                if (sliding_layout.panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    sliding_layout.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                } else {
                    finish()
                }
            }
            Step.Area -> viewModel.showStep(Step.Product, null)
            Step.Location -> viewModel.showStep(Step.Area, null)
        }
    }

    override fun showErrorDialog(message: String) {
        // The builder is kept in a field; with cancel turned off, only the OK button closes the
        // dialog.
        alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder?.setMessage(message)
                ?.setCancelable(false)
                ?.setPositiveButton(R.string.oke) { dialog, _ -> dialog.dismiss() }
                ?.create()
        alertDialogBuilder?.show()
    }

    fun bindProductArea(item: DroneProductItem) {
        // land sizes are given in square metres and shown in hectares
        minArea = if (item.minLandsize != null) item.minLandsize!! / 10000 else 0
        maxArea = if (item.maxLandsize != null) item.maxLandsize!! / 10000 else 0
        // Both labels start from minAreaText: max_area_sb carries the live selection, which begins
        // at the minimum, while min_area_sb keeps the lower bound.
        val minAreaText = AppUtils.formatThousands(minArea.toString())
        val maxAreaText = AppUtils.formatThousands(maxArea.toString())

        //UI Binding
        max_area_sb.text = getString(R.string.luas_lahan_hektar, minAreaText)
        min_area_sb.text = getString(R.string.luas_lahan_ha, minAreaText)
        // selectedArea starts at minArea, matching the seek bar's starting progress and label.
        selectedArea = minArea

        // the seek bar's progress is the area above the product's minimum
        val areaDifference = maxArea - minArea
        // With 2 and 10 hectares the bar runs from 0 to 8, and progress 5 gives selectedArea 7.
        area_seekbar.max = areaDifference
        area_seekbar.progress = 0
        // Each product choice replaces this listener; the listener reads minArea from the field
        // when it runs, not when it is created.
        area_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                selectedArea = minArea + progress
                val formattedSelectedArea = AppUtils.formatThousands(selectedArea.toString())
                max_area_sb.text = getString(R.string.luas_lahan_hektar, formattedSelectedArea)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Product shows the general info view, and DetailProduct shows the detail layout with its
     * label list; the two sets are never visible at the same time.
     */
    private fun showLayout(type: TypeInfo) {
        when (type) {
            TypeInfo.Product -> {
                detail_product_layout.toGone()
                list_label_drone_rv.toGone()
                product_info_layout.toVisible()
            }
            TypeInfo.DetailProduct -> {
                detail_product_layout.toVisible()
                list_label_drone_rv.toVisible()
                product_info_layout.toGone()
            }
        }
    }

    class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores aClass and always builds DroneOrderViewModel, so the cast holds only for that
         * class.
         */
        override fun <T : ViewModel?> create(aClass: Class<T>): T {
            // ViewModelProviders keeps the created instance for this activity's scope, so this
            // runs only when no instance exists there yet.
            return DroneOrderViewModel(InjectorUtils.providePrilaFenRepository()) as T
        }
    }
}
