/*
 * Runs the app's main screen, where a bottom navigation bar switches among home, order,
 * notification and account fragments that share one container and are shown or hidden rather than
 * recreated. At launch it routes commands from the "type_command" intent extra and from the stored
 * "main_type_command" preference, either to a tab or to another activity. It subscribes to
 * EventBus from onStart to onDestroy, and those events can post results or switch tabs. It
 * observes HomeViewModel's notification list to toggle a badge on the third navigation item.
 * setupBottomNavigation must run before any tab selection, because every tab switch goes through
 * bottomNavigationView.
 */
package com.dallarel.android.view.main

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.ClaimCallback
import app.databinding2.MainActivityBinding
import app.event.AvailabilityEvent
import app.event.BannerEvent
import app.event.CartEvent
import app.event.KeyValueEvent
import app.event.NotificationEvent
import app.event.QrEvent
import app.event.TabIdEvent
import app.event.ZoneEvent
import app.util.AppUtils
import com.dallarel.android.util.ext.tintDrawable
import app.account.verification.AccountFragment
import app.agro.info.AgroInfoDialogFragment
import app.home.HomeViewModel
import app.notification.ui.NotificationFragment
import app.core.icon.ResponseDialogFragment
import app.dialogs.UpdateChecker
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.appsee.Appsee
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity
import com.dallarel.android.view.telsarix.order.WaitingPaymentTelsaRixActivity
import com.dallarel.android.view.balanceMutation.BalanceMutationActivity
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import com.dallarel.android.view.dgw.ProductDGWActivity
import com.dallarel.android.view.drone.pilot.history.HistoryProjectActivity
import com.dallarel.android.view.ecommerce.CartActivity
import com.dallarel.android.view.general.resultstate.ResultStateActivity
import com.dallarel.android.view.gold.MainGoldInvestmentActivity
import com.dallarel.android.view.main.home.HomeFragment
import com.dallarel.android.view.main.menu.MenuDialogFragment
import com.dallarel.android.view.order.OrderFragment
import com.dallarel.android.view.point.PoinkuActivity
import com.dallarel.android.view.scan.bill.create.CreateBillActivity
import com.dallarel.core.data.response.NotificationData
import com.dallarel.core.util.MainCommand
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import timber.log.Timber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import common.util.prefs.PrefsHelper

/**
 * Implements several listener interfaces, so menus, dialogs and fragments call back into this
 * activity for actions such as bill creation and the TelsaRix list.
 */
class MainActivity : AppCompatActivity(), ClaimCallback, AgroInfoDialogFragment.Listener, MenuDialogFragment.OnFragmentMenuListener, ResponseDialogFragment.OnCloseResponseDialogListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Injected lazily by Koin and shared with the data-binding layout; also drives the
     * notification badge and the mutation refresh in onResume.
     */
    private val viewModel: HomeViewModel by inject()
    /**
     * The fragments are created once with the activity; selectTab reuses these instances by adding
     * them once and then only showing or hiding them.
     */
    private var homeFragment: HomeFragment = HomeFragment.newInstance()
    /**
     * Declared var because selectTab swaps in a new OrderFragment when a stored command asks for a
     * specific order sub-tab; the empty argument is the default start.
     */
    private var orderFragment = OrderFragment.newInstance("")
    private var accountFragment: AccountFragment = AccountFragment.newInstance()
    private var notificationFragment: NotificationFragment = NotificationFragment.newInstance()
    private val customerServiceFragment = CustomerServiceDialogFragment.newInstance()
    /**
     * Stays 0 until the first selectTab; it decides the back-press behaviour, the CartEvent
     * handling, the tab reselected after a result, and the action-bar items.
     */
    private var selectedTabId = 0
    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * The badge views stay null if setupBottomNavigation returns early; setBadgeVisibility copes
     * with a null badge.
     */
    private var notificationBadge: View? = null
    private var bottomNavigationMenuView: BottomNavigationMenuView? = null
    private var notificationItemView: BottomNavigationItemView? = null
    /**
     * Reassigned by every selectTab branch; it only means anything inside that call.
     */
    private lateinit var transaction: FragmentTransaction
    private lateinit var binding : MainActivityBinding
    /**
     * Both items are null until onCreateOptionsMenu runs, so every use is null-guarded.
     */
    private var supportMenuItem: MenuItem? = null
    private var chatMenuItem: MenuItem? = null
    /**
     * Guards against attaching a second observer, since observeNotifications runs on every
     * onResume.
     */
    private var notificationsObserved = false

    private var application: MyApplication? = null


    /**
     * Reads the stored upgrade status. Only "verified" opens bill creation directly; any other
     * value goes to handleUpgradeStatus, so "waiting" maps to "Diproses" and shows the upgrade
     * dialog.
     */
    override fun onMenuAction() {
        val status = PrefsHelper.getString(this@MainActivity, "status_upgrade")
        if ("verified" == status){
            startActivity(Intent(this@MainActivity, CreateBillActivity::class.java))
        }else{
            handleUpgradeStatus(status)
        }
    }

    override fun onConfirmed() {
        startActivity(Intent(this@MainActivity, ListTelsaRixActivity::class.java))
    }

    companion object {
        /**
         * Compared in onActivityResult to reselect the current tab.
         */
        private const val ACTIVITY_REQUEST_CODE = 252

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the binding's viewModel and lifecycleOwner, so LiveData expressions in the layout
        // update with this activity's lifecycle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Starts the Appsee session with the key from resources and tags it with the stored user
        // id.
        Appsee.start(getString(R.string.api_key_appsee))
        Appsee.setUserId(PrefsHelper.getString(this, "USER_ID"))

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        application = MyApplication.from(this)
        // Increments the application's activity counter once per creation of this activity.
        application!!.incrementCountActivity()

        // Starts with the home-style bar: logo, no title and no elevation. updateActionBarStyle
        // later switches between this and the titled style.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setIcon(R.drawable.logo2)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")
        supportActionBar?.setElevation(0f)
        // Must come before selectTab and the command handling below, because both use the lateinit
        // bottomNavigationView.
        setupBottomNavigation()

        // After recreation, the fragment manager restores the old fragments into the container,
        // while the fields already hold fresh instances. Removing the restored ones with commitNow
        // runs synchronously, so they are gone before the new home fragment is added.
        if (savedInstanceState != null) {
            val restoredTransaction = supportFragmentManager.beginTransaction()
            for (restored in supportFragmentManager.fragments) {
                if (restored.id == R.id.fragment_container) restoredTransaction.remove(restored)
            }
            restoredTransaction.commitNow()
        }
        // Called directly instead of through selectedItemId so home is added at once.
        // executePendingTransactions runs the asynchronous commit now, so homeFragment.isAdded is
        // already true when a command below switches tabs.
        selectTab(R.id.tab_home)
        supportFragmentManager.executePendingTransactions()

        // A missing extra is normalised to "", which skips the command block; an unknown command
        // is ignored by the when.
        var typeCommand = intent.getStringExtra("type_command")
        if (typeCommand == null) {
            typeCommand = ""
        }
        if (!TextUtils.isEmpty(typeCommand)) {
            when (typeCommand) {
                "open_gold" -> {
                    val goldIntent = Intent(this@MainActivity, MainGoldInvestmentActivity::class.java)
                    goldIntent.putExtra("type_command", "open_gold")
                    if (intent.hasExtra("transaction_gold")) {
                        goldIntent.putExtra("transaction_gold", intent.getStringExtra("transaction_gold"))
                    }
                    startActivity(goldIntent)
                }

                "open_tab_account" -> {
                    // Setting selectedItemId fires onNavigationItemSelected, which runs selectTab,
                    // so the fragment swap and the action bar follow.
                    bottomNavigationView.selectedItemId = R.id.tab_account
                }

                "open_tab_history" -> {
                    bottomNavigationView.selectedItemId = R.id.tab_order
                }

                "open_pay_qr" ->  {
                    // "open_pay_qr" and "open_mutation_balance" both open the balance mutation
                    // screen.
                    startActivity(Intent(this@MainActivity, BalanceMutationActivity::class.java))
                }

                "open_mutation_balance" -> {
                    startActivity(Intent(this@MainActivity, BalanceMutationActivity::class.java))
                }

                "open_dgw" -> {
                    startActivity(Intent(this@MainActivity, ProductDGWActivity::class.java))
                }
            }
        }

        // A second, persisted command source. The tab_order branch of selectTab reads the same key
        // and clears it only for the agro, waiting-payment-agro, history-job and purchase-drone
        // commands; the claim and pilot-history branches here clear it themselves.
        val typeCommandPref = PrefsHelper.getString(this@MainActivity, "main_type_command")
        if (!TextUtils.isEmpty(typeCommandPref)) {
            if (typeCommandPref == "open_tab_drone") {
                bottomNavigationView.selectedItemId = R.id.tab_order
            } else if (typeCommandPref == "open_claim") {
                // Cleared before launching, so the claim screen does not open again on the next
                // creation.
                PrefsHelper.putString(this@MainActivity, "main_type_command", "")
                val poinkuIntent = Intent(this@MainActivity, PoinkuActivity::class.java)
                poinkuIntent.putExtra("type_command", typeCommandPref)
                startActivity(poinkuIntent)
            } else if (typeCommandPref == MainCommand.OpenTabAgro.type) {
                bottomNavigationView.selectedItemId = R.id.tab_order
            } else if (typeCommandPref == MainCommand.OpenTabHistoryPurchaseDrone.type) {
                bottomNavigationView.selectedItemId = R.id.tab_order
            }else if (typeCommandPref == "open_history_pilot"){
                bottomNavigationView.selectedItemId = R.id.tab_account
                startActivity(Intent(this@MainActivity, HistoryProjectActivity::class.java))
                PrefsHelper.putString(this@MainActivity, "main_type_command", "")
            } else if (typeCommandPref == MainCommand.OpenWaitingPaymentAgro.type){
                bottomNavigationView.selectedItemId = R.id.tab_order
                val i = Intent(this@MainActivity, WaitingPaymentTelsaRixActivity::class.java)
                i.putExtra("data_agro_model", intent.getSerializableExtra("data_agro_model"))
                startActivity(i)
            }
        }

        // Runs last, after the tab state is settled.
        initMasterLayout()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AvailabilityEvent) {

    }

    /**
     * Key is the payer shown after "oleh" and value is the amount. A key K and an amount A give
     * "<bill_has_been_paid text> oleh K" with A; a null amount shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveNotificationFromCustomerEvent(event: KeyValueEvent) {
        var message = getString(R.string.bill_has_been_paid)

        if (event.key != null)
            message += " oleh ${event.key}"

        val amount = event.value
        amount?.let { showPayQrResult(message, it) }

    }

    /**
     * If the order tab is already showing, only its digital sub-fragment is cleared. Otherwise
     * switching the tab runs selectTab, which clears it when the order fragment was already added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveNotificationFromCustomerEvent(event: CartEvent) {
        if (selectedTabId == R.id.tab_order) {
            orderFragment.clearDigitalFragment()
        } else {
            bottomNavigationView.selectedItemId = R.id.tab_order
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: QrEvent) {

    }

    /**
     * Opens the success screen for a QR payment and passes the same amount as both the amount and
     * the total.
     */
    private fun showPayQrResult(message: String, amount: String) {
        val resultIntent = Intent(this, ResultStateActivity::class.java)
        resultIntent.putExtra("result_message", message)
        resultIntent.putExtra("result_type", "success_with_amount")
        resultIntent.putExtra("type_transaction", "transaction_pay_qr")

        resultIntent.putExtra("result_amount", amount)
        resultIntent.putExtra("result_total", amount)
        startActivity(resultIntent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BannerEvent){

    }

    /**
     * The tab id goes through the navigation view, so the item highlight and selectTab stay in
     * step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTabMain(event: TabIdEvent?) {
        if (event != null) {
            bottomNavigationView.selectedItemId = event.tabId
        }
    }


    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so events still arrive while the activity is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onCloseResponseDialog() {
    }


    public override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so without this check register would be
        // called on an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initMasterLayout() {
        val masterLayout = findViewById<CoordinatorLayout>(R.id.masterLayout)
        // Passes the root coordinator layout to UpdateChecker; the created object is not kept.
        UpdateChecker(this, masterLayout)
    }

    private fun setupBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottom_navigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(this)
        // FULL-COLOR icons for every item itemIconTint=null
        bottomNavigationView.itemIconTintList = null

        // The BottomNavigationView's first child is its menu view, which holds one item view per
        // tab.
        bottomNavigationMenuView =
            bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

        val menuView: ViewGroup? = bottomNavigationMenuView
        if (menuView == null) {
            Timber.d("menuView is null")
            return
        }
        // Index 2 is the third tab, the one the badge is attached to; the cast fails with an
        // exception rather than returning null if that child is another type.
        notificationItemView = menuView.getChildAt(2) as BottomNavigationItemView

        if (notificationItemView == null) {
            Timber.d("itemView is null")
            return
        }

        // Inflated with the menu view as parent only for layout params, then added to the item
        // view itself; setBadgeVisibility(0) starts it hidden.
        notificationBadge = LayoutInflater.from(this)
            .inflate(R.layout.badge_layout, bottomNavigationMenuView, false)
        notificationItemView!!.addView(notificationBadge)
        setBadgeVisibility(0)
    }

    /**
     * A count above zero shows the badge and zero or less hides it; if the badge was never created
     * only a log line is written.
     */
    private fun setBadgeVisibility(count: Int) {
        if (notificationBadge != null) {
            if (count > 0) {
                Timber.d("notificationBadge visible")
                notificationBadge!!.visibility = View.VISIBLE
            } else {
                Timber.d("notificationBadge gone")
                notificationBadge!!.visibility = View.GONE
            }
        } else {
            Timber.d("notificationBadge visible")
        }
    }

    /**
     * Counts every entry whose isRead is not true, so null counts as unread: [true, false, null]
     * gives 2.
     */
    private fun countUnread(notifications: List<NotificationData>): Int {
        var count = 0
        for (n in notifications) {
            if (n.isRead != true) count++
        }
        return count
    }

    /**
     * Keeps the support and chat items for updateActionBarForTab. invalidateOptionsMenu in
     * onResume rebuilds the menu, which runs this again.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        supportMenuItem = menu.findItem(R.id.action_support)
        chatMenuItem = menu.findItem(R.id.action_chat)

        updateActionBarForTab()
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * The support and chat items both open the same customer-service dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_support -> {
                showCustomerServiceDialog()
                return true
            }

            R.id.action_chat -> {
                showCustomerServiceDialog()
                return true
            }

            R.id.action_cart -> {
                startActivity(Intent(this@MainActivity, CartActivity::class.java))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Every known tab is routed to selectTab. The result is true even for other ids, so the tapped
     * item is always shown as selected.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            R.id.tab_home -> {
                selectTab(R.id.tab_home)
                return true
            }
            R.id.tab_order -> {
                selectTab(R.id.tab_order)
                return true
            }
            R.id.tab_notification -> {
                selectTab(R.id.tab_notification)
                return true
            }
            R.id.tab_account -> {
                selectTab(R.id.tab_account)
                return true
            }
        }

        return true
    }

    /**
     * Sets selectedTabId first, so the closing updateActionBarForTab sees the new tab. Each branch
     * builds one transaction that shows or adds the target and hides the other added fragments,
     * keeping exactly one visible.
     */
    private fun selectTab(tabId: Int) {
        var command: String?
        selectedTabId = tabId

        when (tabId) {
            R.id.tab_home -> {
                transaction = supportFragmentManager.beginTransaction()
                if (homeFragment.isAdded) {
                    transaction.show(homeFragment)
                } else {
                    transaction.add(R.id.fragment_container, homeFragment)
                }
                hideFragmentIfAdded(transaction, orderFragment)
                hideFragmentIfAdded(transaction, accountFragment)
                hideFragmentIfAdded(transaction, notificationFragment)
                transaction.commit()
                // Posted on every switch to home, including the initial one in onCreate.
                EventBus.getDefault().post(ZoneEvent())
                updateActionBarStyle(isHome = true, title = null)
            }

            R.id.tab_order -> {
                // If the stored value is the waiting-payment-agro type, it is cleared and a new
                // OrderFragment opens on OpenTabAgro. Other values leave both the preference and
                // the fragment as they are.
                command = PrefsHelper.getString(this, "main_type_command")
                val previousOrderFragment = orderFragment

                if (!TextUtils.isEmpty(command)) {
                    Timber.d("typeCommandPref : $command")

                    if (command == MainCommand.OpenTabAgro.type ||
                        command == MainCommand.OpenWaitingPaymentAgro.type) {
                        PrefsHelper.putString(this@MainActivity, "main_type_command", "")
                        orderFragment = OrderFragment.newInstance(MainCommand.OpenTabAgro.type)
                    } else if (command == MainCommand.OpenTabHistoryJob.type) {
                        PrefsHelper.putString(this@MainActivity, "main_type_command", "")
                        orderFragment = OrderFragment.newInstance(MainCommand.OpenTabHistoryJob.type)
                    } else if (command == MainCommand.OpenTabHistoryPurchaseDrone.type) {
                        PrefsHelper.putString(this@MainActivity, "main_type_command", "")
                        orderFragment = OrderFragment.newInstance(MainCommand.OpenTabHistoryPurchaseDrone.type)
                    }
                }
                transaction = supportFragmentManager.beginTransaction()
                // The identity check (!==) removes the replaced instance, so only one order
                // fragment lives in the container.
                if (previousOrderFragment !== orderFragment && previousOrderFragment.isAdded) {
                    transaction.remove(previousOrderFragment)
                }
                if (orderFragment.isAdded) {
                    transaction.show(orderFragment)
                    // Clearing happens only on re-show; a freshly added fragment starts clear.
                    orderFragment.clearDigitalFragment()
                } else {
                    transaction.add(R.id.fragment_container, orderFragment)
                }
                hideFragmentIfAdded(transaction, homeFragment)
                hideFragmentIfAdded(transaction, accountFragment)
                hideFragmentIfAdded(transaction, notificationFragment)
                transaction.commit()
                updateActionBarStyle(isHome = false, title = "Pesanan")
            }

            R.id.tab_notification -> {
                transaction = supportFragmentManager.beginTransaction()
                if (notificationFragment.isAdded) {
                    transaction.show(notificationFragment)
                } else {
                    transaction.add(R.id.fragment_container, notificationFragment)
                }
                hideFragmentIfAdded(transaction, homeFragment)
                hideFragmentIfAdded(transaction, orderFragment)
                hideFragmentIfAdded(transaction, accountFragment)
                transaction.commit()
                updateActionBarStyle(isHome = false, title = "Kotak Surat")
            }

            R.id.tab_account -> {
                transaction = supportFragmentManager.beginTransaction()
                if (accountFragment.isAdded) {
                    transaction.show(accountFragment)
                    // NotificationEvent is posted only when the account fragment is shown again,
                    // not on its first add.
                    EventBus.getDefault().post(NotificationEvent())
                } else {
                    transaction.add(R.id.fragment_container, accountFragment)
                }
                hideFragmentIfAdded(transaction, orderFragment)
                hideFragmentIfAdded(transaction, homeFragment)
                hideFragmentIfAdded(transaction, notificationFragment)
                transaction.commit()
                updateActionBarStyle(isHome = false, title = "Akun")
            }
        }
        updateActionBarForTab()
    }

    /**
     * Home shows the logo tinted with colorPrimary and no title; other tabs hide the icon and show
     * the given title. If the drawable cannot be loaded, setIcon receives null.
     */
    private fun updateActionBarStyle(isHome: Boolean, title: String?) {
        if (supportActionBar == null) {
            return
        }
        if (isHome) {
            val d: Drawable? = AppCompatResources.getDrawable(this, R.drawable.logo2)
            d?.tintDrawable(ContextCompat.getColor(this, R.color.colorPrimary))
            supportActionBar?.setIcon(d)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle("")
            supportActionBar?.setElevation(0f)
        } else {
            supportActionBar?.setDisplayShowHomeEnabled(false)
            supportActionBar?.setTitle(title)
            supportActionBar?.setElevation(0f)
        }
    }

    private fun hideFragmentIfAdded(
        transaction: FragmentTransaction,
        fragment: Fragment
    ) {
        // Only fragments already in the manager are hidden, so tabs never opened stay unadded
        // until first selected.
        if (fragment.isAdded) {
            transaction.hide(fragment)
        }
    }

    /**
     * Every tab ends with support visible and chat hidden. The home branch needs both items
     * non-null, the others only chat. With selectedTabId 0, nothing changes.
     */
    private fun updateActionBarForTab() {
        when (selectedTabId) {
            R.id.tab_home -> {
                supportActionBar?.show()
                if (supportMenuItem != null && chatMenuItem != null) {
                    supportMenuItem?.isVisible = true
                    chatMenuItem?.isVisible = false

                }
            }
            R.id.tab_order,
            R.id.tab_notification,
            R.id.tab_account -> {
                supportActionBar?.show()
                if (chatMenuItem != null) {
                    supportMenuItem?.isVisible = true
                    chatMenuItem?.isVisible = false
                }
            }
        }
    }

    /**
     * Re-selecting through the navigation view runs selectTab again for the stored tab.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            bottomNavigationView.selectedItemId = selectedTabId
        }
    }

    override fun onBackPressed() {
        // Back from any other tab goes to home first, so leaving from orders takes two presses.
        if (selectedTabId == R.id.tab_home) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Finishes this activity and those below it in the same task; older APIs send the
                // user to the launcher instead.
                finishAffinity()
            } else {
                startActivity(
                    Intent(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_HOME)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        } else {
            bottomNavigationView.selectedItemId = R.id.tab_home
        }
    }

    public override fun onResume() {
        super.onResume()
        // Rebuilds the menu and action bar, and refreshes the notifications and the mutation data
        // on every resume.
        invalidateOptionsMenu()
        updateActionBarForTab()
        observeNotifications()
        viewModel.getMutation()
    }

    private fun observeNotifications() {
        // The fetch runs on every call, but the observer below is attached only once and is bound
        // to this lifecycle.
        viewModel.fetchNotifications()
        if (notificationsObserved) return
        notificationsObserved = true
        viewModel.showNotifications.observe(this, object : Observer<List<NotificationData>> {
            override fun onChanged(notifications: List<NotificationData>?) {
                // A null or empty list hides the badge; otherwise the unread count decides it.
                if (notifications.isNullOrEmpty()) {
                    setBadgeVisibility(0)
                    return
                }

                setBadgeVisibility(countUnread(notifications))
            }
        })
    }

    private fun handleUpgradeStatus(status: String) {
        val upgradeStatus = translateUpgradeStatus(status)
        // Any status not recognised by translateUpgradeStatus, including an empty one, shows the
        // dialog. "Diproses" and "Gagal" also show it, and "Sukses" opens the upgrade screen
        // directly.
        if (upgradeStatus == null) {
            showUpgradeAccountDialog()
        } else {
            when (upgradeStatus) {
                "Diproses", "Gagal" -> showUpgradeAccountDialog()
                "Sukses" -> {
                    val intentUpgradeAccount = Intent(this@MainActivity, UpgradeAccountActivity::class.java)
                    startActivity(intentUpgradeAccount)
                }
            }
        }
    }

    private fun showUpgradeAccountDialog() {
        // Positive dismisses and opens UpgradeAccountActivity; negative only dismisses, through
        // the shared singleton callback.
        val builder = MaterialDialog.Builder(this)
        builder.title("Oops, maaf...")
            .content("Upgrade akun anda untuk melakukan transaksi ini (unggah foto kartu identitas + foto diri).")
            .positiveText("Upgrade Akun")
            .onPositive(MaterialDialog.SingleButtonCallback { dialog, _ ->
                dialog.dismiss()

                val intentUpgradeAccount = Intent(this@MainActivity, UpgradeAccountActivity::class.java)
                startActivity(intentUpgradeAccount)
            })
            .negativeText("Batal")
            .onNegative(DismissDialogListener)
            .show()
    }

    private fun showCustomerServiceDialog() {
        val dialog = customerServiceFragment.getDialog()
        // One shared fragment instance is shown only when its dialog is absent or hidden. showNow
        // commits at once, so a quick second tap finds it showing.
        if (dialog == null || !dialog.isShowing) {
            customerServiceFragment.showNow(supportFragmentManager, "CSDialog")
        }
    }

    /**
     * Stateless, so a single object serves every dialog's negative button.
     */
    private object DismissDialogListener : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

    private fun translateUpgradeStatus(status: String): String? {
        val locale = AppUtils.getIndonesianLocale()
        // Lowercases with the Indonesian locale before matching, so "WAITING" gives "Diproses";
        // any unmatched status returns null.
        return when (status.lowercase(locale)) {
            "waiting" -> "Diproses"
            "rejected" -> "Gagal"
            "verified" -> "Sukses"
            else -> null
        }
    }
}
