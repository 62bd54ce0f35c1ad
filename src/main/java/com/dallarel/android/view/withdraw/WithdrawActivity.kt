/*
 * Shows a two-tab withdrawal screen whose tabs depend on a stored preference. onCreate inflates
 * the layout, sets the action bar title from the stored roles string, links the tabs to the pager
 * and then fills the pager through an inner adapter. When the "CashoutPoint" preference is 0 or
 * missing, the tabs are a code page and a location map; otherwise they are an agent cash page and
 * a history page. The activity subscribes to EventBus from onStart until onDestroy, and a
 * MenuEvent switches the pager to the second tab.
 */
package com.dallarel.android.view.withdraw

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.event.MenuEvent
import app.withdraw.agentcash.WithdrawAgentCashFragment
import app.withdraw.history.WithdrawHistoryFragment
import base.lib.app.view.withdraw.regular.code.WithdrawRegularCodeFragment
import app.agent.map.NearCashAgentMapFragment
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.model.response.UserInfoTokenResponse
import common.android.util.ActivityUtil
import kotlinx.android.synthetic.main.activity_withdraw.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawActivity : AppCompatActivity() {

    private var userRoles: String? = null

    /**
     * These fragments are created once with the activity and handed to the adapter, which returns
     * these same instances rather than building new ones.
     */
    private val cashoutFragment = WithdrawAgentCashFragment()
    private val historyFragment = WithdrawHistoryFragment()
    private val regularLocationFragment = NearCashAgentMapFragment.newInstance()

    private fun setupViewPager() {
        // Get the ViewPager and set its PagerAdapter so that it can display items
        val adapter = WithdrawPagerAdapter(supportFragmentManager)
        val cacheDataInt = ActivityUtil.getIntPreference(this, "CashoutPoint", 0)
        if (cacheDataInt == 0) {
            // The safe cast gives null when the extra is missing or has another type, and that
            // null is passed on to the code fragment.
            val data = intent.getSerializableExtra("data") as? UserInfoTokenResponse.Data
            val regularFragment = WithdrawRegularCodeFragment.newInstance(data)
            adapter.addFragment(regularFragment, "Kode".toUpperCase())
            adapter.addFragment(regularLocationFragment, "Lokasi".toUpperCase())
        } else {
            adapter.addFragment(cashoutFragment, "Tarik Tunai".toUpperCase())
            adapter.addFragment(historyFragment, "Histori".toUpperCase())
        }
        viewpager?.adapter = adapter
        // With only two pages, a limit of 2 keeps both fragments alive instead of destroying the
        // one off screen.
        viewpager?.offscreenPageLimit = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        Appsee.start(getString(R.string.api_key_appsee))

        userRoles = ActivityUtil.getStringPreference(this, "Roles")

        tabs.setupWithViewPager(viewpager)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.elevation = 0f
            it.setDisplayShowHomeEnabled(true)

            if (userRoles!!.contains("5")) {
                it.title = "Kode Token"
            } else {
                it.title = "Kode Tarik Tunai"
            }
        }

        setupViewPager()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The check stops a second registration when onStart runs again after onStop.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawCompletedEvent(withdrawEvent: MenuEvent) {
        viewpager?.let {
            // Index 1 is the second page added: "LOKASI" in the code branch and "HISTORI" in the
            // cashout branch.
            it.currentItem = 1
        }
    }

    inner class WithdrawPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
        private val fragmentList = ArrayList<Fragment>()
        private val titleList = ArrayList<String>()

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        override fun getCount() = fragmentList.size

        override fun getItem(position: Int) = fragmentList[position]

        override fun getPageTitle(position: Int): CharSequence? = titleList[position]
    }
}
