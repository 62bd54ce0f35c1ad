/*
 * Hosts an order history screen as a ViewPager of child fragments with matching tabs. The set of
 * tabs depends on the injected pilot check: digital, agro, job (only with a pilot id), drone, then
 * shop orders. The "type_command" argument read in onCreate picks which tab is selected first,
 * after onViewCreated links the tabs to the pager and installs the adapter. The fragment registers
 * with EventBus in onStart and unregisters in onDestroy; the only subscriber logs the event.
 */
package com.dallarel.android.view.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.client.core.databinding.OrderBinding
import app.event.ProductEvent
import app.agro.order.list.ListOrderAgroFragment
import app.drone.DronePilotChecker
import app.order.digital.DigitalOrderFragment
import app.order.ecommerce.EcommerceOrderFragment
import com.google.android.material.tabs.TabLayout
import com.dallarel.android.R
import com.dallarel.android.view.drone.history.HistoryDroneFragment
import com.dallarel.android.view.drone.job.history.HistoryJobFragment
import com.dallarel.core.util.MainCommand
import kotlinx.android.synthetic.main.fragment_order.*
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class OrderFragment : Fragment() {

    companion object Factory{
        @JvmStatic
        fun newInstance(actionCommand: String): OrderFragment{
            val args = Bundle()
            args.putString("type_command", actionCommand)
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: OrderBinding
    /**
     * The child fragments are created once per OrderFragment and handed to each new adapter;
     * digital, agro and drone all receive "order_digital".
     */
    private val digitalFragment =
        DigitalOrderFragment.newInstance("order_digital")
    private val agroFragment =
        ListOrderAgroFragment.newInstance("order_digital")
    private val jobFragment =
        HistoryJobFragment.newInstance()
     private val droneFragment =
        HistoryDroneFragment.newInstance("order_digital")
    private val ecommerceFragment = EcommerceOrderFragment()

    private val viewModel: DronePilotChecker by inject()
    /**
     * Compared with MainCommand types in setupTabs; an empty value selects nothing, so the first
     * tab stays selected.
     */
    private var typeCommand = ""

    /**
     * Lets other callers ask the digital tab to refresh without reaching into the pager.
     */
    fun clearDigitalFragment(){
        digitalFragment.refresh()
    }

    /**
     * Tab indices depend on the pilot check. With a pilot id, agro is 1, job is 2 and drone is 3.
     * Without one, agro is 1 and drone is 2. The shop's orders come last (4, or 3). The selected
     * index must match the order of addFragment.
     */
    fun setupTabs(viewPager: ViewPager?) {
        // Uses childFragmentManager so pages belong to this fragment; with this behavior only the
        // visible page reaches resumed.
        val adapter = TabPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        if (viewModel.hasPilotId()){
            adapter.addFragment(digitalFragment, getString(R.string.digital))
            adapter.addFragment(agroFragment, getString(R.string.title_menu_agro_tab))
            adapter.addFragment(jobFragment, getString(R.string.job))
            adapter.addFragment(droneFragment, getString(R.string.beli_drone))
            adapter.addFragment(ecommerceFragment, getString(R.string.shop_order_tab))
            // Five tabs scroll, and four fit in fixed mode below.
            binding.tabs.setTabMode(TabLayout.MODE_SCROLLABLE)
            // The adapter must be set before getTabAt, because the tabs are filled from the
            // adapter's page titles; without tabs the safe call skips selection.
            viewPager?.adapter = adapter
            when {
                typeCommand == MainCommand.OpenTabAgro.type -> {
                    binding.tabs.getTabAt(1)?.select()
                }
                typeCommand == MainCommand.OpenTabHistoryJob.type -> {
                    binding.tabs.getTabAt(2)?.select()
                }
                typeCommand == MainCommand.OpenTabHistoryPurchaseDrone.type -> {
                    binding.tabs.getTabAt(3)?.select()
                }
                else -> {
                    // No matching command leaves the pager on index 0, the digital tab.
                    Timber.d("open_tab_digital")
                }
            }

        } else {
            adapter.addFragment(digitalFragment, getString(R.string.digital))
            adapter.addFragment(agroFragment, getString(R.string.title_menu_agro_tab))
            adapter.addFragment(droneFragment, getString(R.string.beli_drone))
            adapter.addFragment(ecommerceFragment, getString(R.string.shop_order_tab))
            // Four tabs fit side by side, so fixed mode is used here.
            binding.tabs.setTabMode(TabLayout.MODE_FIXED)
            viewPager?.adapter = adapter
            when {
                typeCommand == MainCommand.OpenTabAgro.type -> {
                    binding.tabs.getTabAt(1)?.select()
                }
                typeCommand == MainCommand.OpenTabHistoryPurchaseDrone.type -> {
                    // The drone tab sits at 2 here because there is no job tab.
                    binding.tabs.getTabAt(2)?.select()
                }
                else -> {
                    Timber.d("open_tab_digital")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Declares that this fragment contributes to the options menu.
        setHasOptionsMenu(true)
        arguments?.let {
            typeCommand = it.getString("type_command") ?: ""
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_order, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    /**
     * Pairs with the registration in onStart; since nothing unregisters at onStop, onStart checks
     * isRegistered before registering again.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadListEvent(event: ProductEvent){
        runBlocking {
            // Reads the event and logs the tab position
            Timber.d("tab position " + event.getQuantity())
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs must be linked to the pager before setupTabs installs the adapter, so the tabs
        // are built from its titles and the chosen index can be selected.
        tabs.setupWithViewPager(viewpager)
        setupTabs(viewpager)

    }



    /**
     * Keeps fragments and titles in parallel lists that addFragment appends to together, so
     * position n gives the nth fragment and its title; getCount uses the fragments list.
     */
    inner class TabPagerAdapter(manager: FragmentManager, behavior: Int): FragmentStatePagerAdapter(manager, behavior) {

        val fragments: ArrayList<Fragment> = arrayListOf<Fragment>()
        val titles: ArrayList<String> = arrayListOf<String>()

        fun addFragment(fragment: Fragment, title: String){
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
