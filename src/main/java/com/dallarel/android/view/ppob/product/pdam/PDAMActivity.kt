/*
 * Lists PDAM providers and lets the user narrow the list from a toolbar SearchView; tapping a row
 * opens InquiryPDAMActivity with that provider. setupViews wires the binding, a
 * PdamProductListViewModel and the RecyclerView adapter. The view model reports through
 * TransactionView, and showProviders hands the list to the adapter. Filtering reaches the
 * adapter's filterProducts by three paths: an ACTION_SEARCH intent at setup, one delivered to
 * onNewIntent, and the SearchView text listener. Expanding and collapsing the search item swaps
 * the toolbar between a white background with grey icons and the primary colour with white icons.
 */
package com.dallarel.android.view.ppob.product.pdam

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding2.ActivityPdamBinding
import app.melsato.pdam.PdamProductAdapter
import app.melsato.pdam.PdamProductListViewModel
import app.payment.view.TransactionView

import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.model.Inquiry
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.Data

import kotlinx.android.synthetic.main.activity_pdam.*
import timber.log.Timber

class PDAMActivity : BaseActivity(),
        TransactionView, SearchView.OnQueryTextListener{


    lateinit var viewModel: PdamProductListViewModel
    lateinit var binding: ActivityPdamBinding
    /**
     * One adapter instance serves the list, the row click handler and every search path, so a
     * filter applies to whatever setProducts last supplied.
     */
    private val providerAdapter = PdamProductAdapter()

    override fun setupViews() {
        Appsee.start(getString(R.string.api_key_appsee))

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdam)
        val myApplication = MyApplication.from(this)
        val api = myApplication.getComponent()
        viewModel = PdamProductListViewModel(this, myApplication, api)
        binding.setModel(viewModel)
        viewModel.setValue(this)

        initData()

        // The toolbar must be installed before supportActionBar is read below; without this the
        // property is null and the ?. calls do nothing.
        setSupportActionBar(findViewById(R.id.toolbar))

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        actionBar?.title = getString(R.string.pdam)

        // Handles the launch intent so that a search which started this activity is applied at
        // once.
        handleSearchIntent(intent)
    }

    private fun initData() {
        // The synthetic provider_rv reference needs the content view set in setupViews first.
        provider_rv.adapter = providerAdapter
        provider_rv.layoutManager = LinearLayoutManager(this)
        providerAdapter.itemClickListener = object : PdamProductAdapter.PdamItemClickListener {
            override fun onItemPDAMClicked(dataPpob: PpobList.Data.Datappob) {
                val intent = Intent(this@PDAMActivity, InquiryPDAMActivity::class.java)
                // InquiryPDAMActivity reads this back with getSerializableExtra and casts it to
                // the same type.
                intent.putExtra("data_ppob", dataPpob )
                startActivity(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Replacing the stored intent makes later getIntent calls return this search rather than
        // the original launch intent.
        setIntent(intent)
        handleSearchIntent(intent)
    }

    private fun handleSearchIntent(intent: Intent?) {
        // Check if the intent action is 'ACTION_SEARCH'
        if (Intent.ACTION_SEARCH.equals(intent?.action, ignoreCase = true)) {
            // Get the query as a string
            val query = intent?.getStringExtra(SearchManager.QUERY)
            providerAdapter.filterProducts(query)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Get SearchManager and set up the SearchView
        menuInflater.inflate(R.menu.action_search, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Get the MenuItem for the action item
        val searchItem: MenuItem? = menu?.findItem(R.id.app_bar_search)
        val actionView = searchItem?.actionView
        // The cast throws if the menu item or its action view is missing.
        val searchView   = actionView as SearchView
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        // Set listener for the SearchView
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(this)
        // Tinted white to match the collapsed primary-coloured toolbar; the expand listener tints
        // it grey again.
        val searchCloseButton = searchView.findViewById(R.id.search_close_btn) as ImageView
        searchCloseButton.setColorFilter(ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.MULTIPLY)

        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Restores the primary background and the white navigation icon. Returning true lets
            // the collapse go ahead.
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                val itemBackground: ColorDrawable = ColorDrawable(ContextCompat.getColor(this@PDAMActivity, R.color.colorPrimary))
                toolbar?.background = itemBackground
                toolbar?.navigationIcon?.apply { setColorFilter(ContextCompat.getColor(this@PDAMActivity,
                        R.color.white), PorterDuff.Mode.SRC_ATOP) }
                return true
            }
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {

                // Uses the action view captured from the outer scope; search_src_text is the
                // SearchView's inner text field.
                val searchPlate = actionView.findViewById(R.id.search_src_text) as EditText
                searchPlate.setHintTextColor(ContextCompat.getColor(this@PDAMActivity, R.color.cloudy_blue))
                searchPlate.setTextColor(ContextCompat.getColor(this@PDAMActivity, R.color.black))
                val itemBackground: ColorDrawable = ColorDrawable(Color.WHITE)
                toolbar?.background = itemBackground
                toolbar?.navigationIcon?.apply { setColorFilter(ContextCompat.getColor(this@PDAMActivity,
                        R.color.battleship_grey), PorterDuff.Mode.SRC_ATOP) }
                val searchCloseButton = searchView.findViewById(R.id.search_close_btn) as ImageView
                searchCloseButton.setColorFilter(ContextCompat.getColor(this@PDAMActivity, R.color.battleship_grey),
                        PorterDuff.Mode.MULTIPLY)
                return true
            }
        })

        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onDestroy() {
        viewModel.dispose()
        super.onDestroy()
    }

    override fun showHistory(data: List<Data.History>, numberType: String) {
    }

    override fun showProgressDialog() {
        super.showProgressDialog()
    }

    override fun hideProgressDialog() {
        // Dismissal is delegated to BaseActivity's own dialog handling.
        dismissProgressDialog()
    }

    /** The invalid-key and inactive-account messages: the base's error dialog signs the user out. */
    override fun showMessage(message: String) {
        showErrorDialog(message)
    }

    /**
     * This screen starts no transactions, so the three result callbacks do nothing.
     */
    override fun onTransactionFailed(value: String) { }

    override fun onTransactionFailed(value: Inquiry) { }

    override fun onTransactionSuccess(value: Inquiry) { }

    override fun onQueryTextSubmit(query: String?): Boolean {
        providerAdapter.filterProducts(query)
        Timber.d("keyword: $query onsubmit")
        // Returning false lets the SearchView run its default submit, which sends an ACTION_SEARCH
        // intent that onNewIntent filters again.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        providerAdapter.filterProducts(newText)
        Timber.d("keyword: $newText onchange")
        // Every keystroke refilters the adapter; false leaves the SearchView's default handling in
        // place.
        return false
    }

    override fun showProviders(dataList: List<PpobList.Data.Datappob>) {
        providerAdapter.setProducts(dataList)
    }
}
