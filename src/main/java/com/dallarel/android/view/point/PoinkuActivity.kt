package com.dallarel.android.view.point

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding2.ActivityPointkuBinding
import app.points.ClaimPointFragment
import app.points.PointHistoryFragment
import app.points.PointsViewModel
import com.dallarel.android.R
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

/**
 * The user's points: the balance and expiring points over two tabs, the history of points and the
 * list of things to claim them for. The "open_claim" command opens it on the claim tab.
 */
class PoinkuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPointkuBinding
    private val pointsViewModel: PointsViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pointku)
        binding.setTabModel(pointsViewModel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.titleText.text = getString(R.string.poinku)

        val titles = arrayOf(getString(R.string.point_history_tab), getString(R.string.claim_point_tab))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = titles.size

            override fun getItem(position: Int): Fragment =
                    if (position == 0) PointHistoryFragment() else ClaimPointFragment()

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        if (intent.getStringExtra("type_command") == "open_claim") {
            viewPager.currentItem = 1
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
