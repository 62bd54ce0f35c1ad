/*
 * Shows a tab strip over a pager holding two GoldChartFragment pages, one created with "buy_price"
 * and one with "sell_price", and binds a new GoldViewModel to the inflated layout. onCreateView
 * inflates the layout and sets the binding's item. onViewCreated then links the tabs to the pager,
 * installs the adapter through setupViewPager and selects a starting page. showMessage passes text
 * on to the hosting activity.
 */
package app.gold.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding2.TabPagerBinding
import app.gold.chart.GoldChartFragment
import com.dallarel.android.R
import com.dallarel.android.view.gold.MainGoldInvestmentActivity

class GoldPriceFragment : Fragment() {

    private lateinit var binding: TabPagerBinding

    private lateinit var viewModel: GoldViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gold_price, container, false)
        viewModel = GoldViewModel()
        binding.setItem(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabLayout = binding.tabLayout
        // The tabs are linked before the adapter exists; TabLayout listens for adapter changes on
        // the pager, so it rebuilds its tabs from getPageTitle once setupViewPager assigns the
        // adapter.
        tabLayout.setupWithViewPager(binding.viewpager)

        setupViewPager()

        binding.viewpager.setCurrentItem(2, false)
    }

    fun setupViewPager() {
        // The child fragment manager makes the chart pages belong to this fragment, so they are
        // managed with its lifecycle rather than the activity's.
        val adapter = ChartPagerAdapter(childFragmentManager)

        var fragment = GoldChartFragment.newInstance("buy_price")
        adapter.addFragment(fragment, "Harga Beli")
        fragment = GoldChartFragment.newInstance("sell_price")
        adapter.addFragment(fragment, "Harga Jual")

        binding.viewpager.adapter = adapter
    }

    /**
     * fragmentList and titleList are parallel lists that only addFragment extends, one entry each,
     * so position i gives both the page and its tab title.
     */
    inner class ChartPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragmentList = ArrayList<Fragment>()
        private val titleList = ArrayList<String>()


        fun addFragment(fragment: Fragment, title: String) {
            fragmentList.add(fragment)
            titleList.add(title)
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList.get(position)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titleList.get(position)

        }
    }


    /**
     * Does nothing while detached; when attached, the host must be a MainGoldInvestmentActivity
     * for the cast to hold.
     */
    fun showMessage(message: String) {
        if (activity != null) {
            (activity as MainGoldInvestmentActivity).showInfo(message)
        }
    }
}
