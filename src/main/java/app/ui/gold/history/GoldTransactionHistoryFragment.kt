/*
 * Hosts two tabbed pages of gold transaction history, one created for "buy" and one for "sell", in
 * a view pager backed by the child fragment manager. The data binding survives view recreation,
 * while each onViewCreated links the tab strip and installs a fresh pager adapter with new page
 * fragments. The fragment stays registered on the default EventBus from onStart until its view is
 * destroyed, and an UpdateEvent switches the pager to the sell tab.
 */
package app.ui.gold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding2.FragmentGoldTransactionBinding
import app.event.UpdateEvent
import com.dallarel.android.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GoldTransactionHistoryFragment : Fragment() {

    private lateinit var binding: FragmentGoldTransactionBinding
    private lateinit var viewModel: EmptyStateViewModel

    private fun setupViewPager() {
        val adapter = TabPagerAdapter(this.childFragmentManager)
        adapter.addFragment(GoldHistoryFragment.newInstance("buy") as Fragment, "BELI")
        adapter.addFragment(GoldHistoryFragment.newInstance("sell") as Fragment, "JUAL")
        binding.viewpager.adapter = adapter
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens once per fragment instance, so a later onCreateView returns the same
        // root and view model instead of inflating again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_gold_transaction,
                container,
                false
            )
            viewModel = EmptyStateViewModel()
            binding.viewModel = viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadHistory(event: UpdateEvent) {
        // Index 1 is the second page added in setupViewPager, the "sell" history.
        binding.viewpager.currentItem = 1
    }


    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps EventBus from rejecting a second registration when onStart
        // runs again while the view still exists.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs are linked before the adapter is set, and TabLayout picks up the later adapter
        // change, building the BELI and JUAL tabs from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        setupViewPager()
    }


    internal inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        /**
         * These are parallel lists: the title at an index labels the fragment at the same index,
         * so addFragment keeps them in step and must run before the adapter is attached.
         */
        private val fragmentList = ArrayList<Fragment>()
        private val titleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titleList[position]
        }


    }

}
