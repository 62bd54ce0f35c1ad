/*
 * Shows two job-list tabs, premium and regular, in a view pager under a toolbar whose up button
 * closes the screen. onCreate inflates the layout, starts the Appsee client with a key from
 * resources, then builds the toolbar and the tabs. Each fragment is created once per activity
 * instance with its job type as an argument. Both fragments go to a nested pager adapter that
 * keeps fragments and titles in parallel lists, so tab order follows the order of insertion.
 */
package com.dallarel.android.view.drone.job

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.core.util.JobType
import kotlinx.android.synthetic.main.activity_job_list.*

class JobListActivity : AppCompatActivity() {

    // Both fragments are built when the activity is constructed, before onCreate, so pager
    // position 0 holds premium jobs and position 1 holds regular jobs.
    private val premiumFragment = JobListFragment.newInstance(JobType.Premium.type)
    private val regularFragment = JobListFragment.newInstance(JobType.Reguler.type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_list)
        Appsee.start(getString(R.string.api_key_appsee))
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, but the call still falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupViews() {
        setupToolbar()
        setupTabs()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.job_list)
            elevation = 0f
        }
    }

    private fun setupTabs() {
        // Tabs are linked before the adapter exists; with TabLayout's default auto-refresh, the
        // adapter assigned below is picked up and tab labels come from getPageTitle.
        tabs.setupWithViewPager(viewPager)

        val pagerAdapter = JobPagerAdapter(supportFragmentManager).apply {
            addFragment(premiumFragment, getString(R.string.label_premium))
            addFragment(regularFragment, getString(R.string.label_reguler))
        }
        viewPager?.adapter = pagerAdapter
    }

    inner class JobPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

        /**
         * Parallel lists: index i of fragments pairs with index i of titles, so both must grow
         * together through addFragment.
         */
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

        /**
         * Returns the pre-built instance instead of creating one, and an index outside 0 until
         * getCount throws.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
