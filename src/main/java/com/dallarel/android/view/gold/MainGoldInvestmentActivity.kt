/*
 * Shows three gold screens as pages of a pager, with page changes driven by a bottom bar instead
 * of swiping. Selecting a tab sets the pager page, and selecting a page selects the matching tab
 * and sets the action bar title. onCreate builds the pager through setupViewPager and then builds
 * the info dialog through showExitDialog, which must happen before showInfo is called. A
 * "type_command" extra equal to "open_gold" jumps to the history page and, after a delay, may post
 * an UpdateEvent. onResume forwards the call to each of the three fragment objects.
 */
package com.dallarel.android.view.gold

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.event.UpdateEvent
import app.ui.gold.history.GoldTransactionHistoryFragment
import app.gold.main.MainGoldFragment
import app.gold.container.GoldPriceFragment
import com.appsee.Appsee
import com.dallarel.android.R
import com.dallarel.android.util.view.NoSwipePager
import com.roughike.bottombar.BottomBar
import com.roughike.bottombar.OnTabSelectListener
import org.greenrobot.eventbus.EventBus

class MainGoldInvestmentActivity : AppCompatActivity() {
    /**
     * The three fragments are created once with the activity and handed to the adapter, and the
     * same objects later receive the onResume calls forwarded from this activity.
     */
    val prepaidFragment = MainGoldFragment()
    val postpaidFragment = GoldPriceFragment()
    val goldHistoryFragment = GoldTransactionHistoryFragment()
    /**
     * Assigned in showExitDialog during onCreate, and showInfo reads it, so calling showInfo
     * before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var infoDialog: AlertDialog


    /**
     * pager may be null, and every pager access below is null-safe, but the bottom bar listener is
     * attached either way.
     */
    fun setupViewPager(pager: ViewPager?) {
        // The order of the addFragment calls fixes the page indices 0, 1 and 2, which
        // TabSelectListener and onPageSelected both use by number.
        val fragmentAdapter = GoldPagerAdapter(supportFragmentManager)
        fragmentAdapter.addFragment(prepaidFragment, getString(R.string.pln_prepaid))
        fragmentAdapter.addFragment(postpaidFragment, getString(R.string.pln_postpaid))
        fragmentAdapter.addFragment(goldHistoryFragment, getString(R.string.pln_postpaid))

        pager?.adapter = fragmentAdapter

        findViewById<BottomBar>(R.id.bottomBar)
            .setOnTabSelectListener(TabSelectListener(pager))

        // Keeps the bottom bar in step when currentItem is set in code, for example the
        // "open_gold" jump to page 2 selects the third tab.
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                findViewById<BottomBar>(R.id.bottomBar).selectTabAtPosition(position)
                if (position == 0) {
                    // Page 0 gets an empty title, the same value onCreate sets at start.
                    supportActionBar?.title = ""
                } else if (position == 1) {
                    supportActionBar?.title = "Harga Emas"
                } else if (position == 2) {
                    supportActionBar?.title = "Transaksi Histori"
                }

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" the same, so both skip the block.
        val typeCommand = intent.getStringExtra("type_command")
        if (!TextUtils.isEmpty(typeCommand)) {

            // The second argument makes the match ignore case, so "OPEN_GOLD" also matches.
            if (typeCommand.equals("open_gold", true)) {
                pager?.currentItem = 2

                // After 1500 ms the title is set again, and an UpdateEvent goes to EventBus.getDefault().post
                // only when transaction_gold is exactly "sell".
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        supportActionBar?.title = "Transaksi Histori"

                        if (intent.hasExtra("transaction_gold")) {
                            if (intent.getStringExtra("transaction_gold") == "sell") {
                                val event = UpdateEvent()
                                EventBus.getDefault().post(event)
                            }
                        }


                    }
                }, 1500)


            }
        }
    }

    /**
     * Fragments and titles are kept in parallel lists, so index i in both lists refers to the same
     * page, and getCount is the number of addFragment calls.
     */
    inner class GoldPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }

    }

    /**
     * Maps the bottom bar tab ids to fixed pager indices, and a tab id it does not recognise
     * leaves the page unchanged.
     */
    class TabSelectListener(private val pager: ViewPager?) : OnTabSelectListener {

        override fun onTabSelected(tabId: Int) {
            if (tabId == R.id.tab_gold_main) {
                pager?.currentItem = 0
            } else if (tabId == R.id.tab_gold_price) {
                pager?.currentItem = 1
            } else if (tabId == R.id.tab_gold_transaction) {
                pager?.currentItem = 2
            }

        }
    }

    /**
     * Builds the dialog without showing it. Its OK button dismisses the dialog and then finishes
     * the activity.
     */
    fun showExitDialog() {
        infoDialog = AlertDialog.Builder(this)
            .setTitle("Informasi")
            .setPositiveButton(R.string.ok, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    di.dismiss()
                    finish()
                }
            }).create()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gold_investment)
        Appsee.start(getString(R.string.api_key_appsee));
        val viewPager = findViewById<NoSwipePager>(R.id.viewPager)
        viewPager.pagingEnabled = false
        setupViewPager(viewPager)
        // Must run before anything can call showInfo, because it is the only assignment of
        // infoDialog.
        showExitDialog()

        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = ""
            it.elevation = 0f
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Calls onResume directly on all three fragment objects on every resume of the activity,
     * without checking whether they are attached yet.
     */
    override fun onResume() {
        super.onResume()
        prepaidFragment.onResume()
        postpaidFragment.onResume()
        goldHistoryFragment.onResume()
    }

    /**
     * The isShowing check stops a second show while the dialog is open. A message that arrives
     * meanwhile is dropped, and pressing OK on the reused dialog still finishes the activity.
     */
    fun showInfo(message: String) {
        if (!infoDialog.isShowing) {
            infoDialog.apply {
                setTitle("Informasi");
                setMessage(message);
                show();
            }
        }
    }
}
