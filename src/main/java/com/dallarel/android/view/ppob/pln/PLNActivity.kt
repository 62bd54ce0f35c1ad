/*
 * Hosts the PLN payment screen with a ViewPager that holds exactly one fragment. The prepaid
 * fragment is used when the "data_type" extra is "plnpre"; any other value gives the postpaid one.
 * setupViews reads the extras before building the pager and title, so the "data_type" extra is
 * required to initialise typeView. The "type" extra, or a default, is passed to both fragments as
 * their "type" argument.
 */
package com.dallarel.android.view.ppob.pln

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.melsato.plnpostpaid.PlnPostpaidFragment
import app.melsato.plnpostpaid.PlnPrepaidFragment
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity

class PLNActivity : BaseActivity() {
    private val prepaidFragment =
        PlnPrepaidFragment()
    private val postpaidFragment =
        PlnPostpaidFragment()
    private lateinit var typeView: String
    /**
     * This default is kept when the intent has no "type" extra.
     */
    private var transactionType: String = "type_transaction"

    fun setupViewPager(viewPager: ViewPager?) {
        val adapter = PlnPagerAdapter(supportFragmentManager)
        // The same Bundle is set on both fragments, although only one of them is added to the
        // pager.
        val arguments = Bundle()
        arguments.putString("type", transactionType)
        prepaidFragment.setArguments(arguments)
        postpaidFragment.setArguments(arguments)
        // Only the exact string "plnpre" selects prepaid; every other value, including an empty
        // one, falls to postpaid.
        if (typeView == "plnpre") {
            adapter.addFragment(prepaidFragment, getString(R.string.pln_prepaid))
        } else {
            adapter.addFragment(postpaidFragment, getString(R.string.pln_postpaid))
        }
        // The layout must contain the viewpager id; a null view throws here.
        viewPager!!.adapter = adapter
    }

    override fun setupViews() {
        setContentView(R.layout.activity_pln)
        Appsee.start(getString(R.string.api_key_appsee))
        readIntentExtras()
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        setupViewPager(viewPager)
        val supportActionBar = getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            supportActionBar.setTitle(getToolbarTitle(typeView))
            // An elevation of zero removes the bar's shadow.
            supportActionBar.setElevation(0F)
        }
    }

    fun readIntentExtras() {
        if (getIntent().hasExtra("type")) {
            transactionType = getIntent().getStringExtra("type")
        }

        if (getIntent().hasExtra("data_type")) {
            typeView = intent.getStringExtra("data_type")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        if (typeView == "plnpre") {
            // The shown fragment's onResume is called directly on every activity resume, chosen by
            // the same typeView test.
            prepaidFragment.onResume()
        } else {
            postpaidFragment.onResume()
        }
    }

    fun getToolbarTitle(type: String): String {
        return if (type == "plnpre") {
            getString(R.string.title_toolbar_pln_prepaid)
        } else getString(R.string.title_toolbar_pln_postpaid)
    }

    /**
     * Keeps the fragments and titles in two parallel lists, so the title at position i belongs to
     * the fragment at position i.
     */
    internal inner class PlnPagerAdapter constructor(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val fragmentList =
            ArrayList<Fragment>()
        private val titleList =
            ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        /**
         * Positions come from getCount, which is one here, so only index 0 is ever requested.
         */
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }
    }
}
