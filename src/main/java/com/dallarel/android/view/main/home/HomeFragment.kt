/*
 * Runs the home screen: it inflates a data-bound layout, fills a slideshow pager, a three-column
 * menu grid and a horizontal premium-job list, and builds a HomeViewModel with itself as the
 * listener. The view model's callbacks then fill those views or open other screens. Calls must
 * follow the fragment lifecycle: onCreateView creates the binding, the adapters and the view model
 * and registers with EventBus; onViewCreated starts the loads; onDestroyView clears the view model
 * and unregisters. Missing data leads to a location permission request and then a banner load. A
 * ready banner shows a dialog, and closing that dialog asks for gamification data, which opens a
 * screen for a result.
 */
package com.dallarel.android.view.main.home

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.ClaimCallback

import app.adapter.SlideshowPagerAdapter
import app.storage.prefs.AppPreferences
import app.databinding2.FragmentHomeBinding
import app.event.BillEvent
import app.event.ZoneEvent
import app.util.GridSpacingDecoration
import app.home.BannerDialogFragment
import app.home2.HomeViewModel
import app.drone.job.list.JobListAdapter
import app.home.menu.MenuAdapter
import app.home.menu.MenuActions
import app.agro.info.AgroInfoDialogFragment
import common.util.prefs.PrefsHelper
import util.logging.Logger

import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Gamification
import com.dallarel.android.model.Slideshow
import com.dallarel.android.model.mainmenu.MenuItemModel
import com.dallarel.android.model.response.UserInfoTokenResponse
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.telsarix.list.ListTelsaRixActivity
import com.dallarel.android.view.dgw.ProductDGWActivity
import com.dallarel.android.view.drone.info.NonPilotInfoActivity
import com.dallarel.android.view.drone.job.JobListActivity
import com.dallarel.android.view.drone.list.DroneListActivity
import com.dallarel.android.view.gamification.GamificationActivity
import com.dallarel.android.view.main.menu.MenuDialogFragment
import com.dallarel.android.view.withdraw.WithdrawActivity
import com.dallarel.core.data.entity.drone.Job
import com.dallarel.core.data.network.DroneService
import com.onesignal.OneSignal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class HomeFragment : Fragment(), HomeViewModel.HomeListener,
    ClaimCallback {
    /**
     * Assigned in onCreateView; every setup method and callback reads it, so none of them may run
     * before the view is inflated.
     */
    lateinit var binding: FragmentHomeBinding
    lateinit var preferenceImpl: AppPreferences
    lateinit var viewModel: HomeViewModel
    /**
     * Created once per fragment and reused on every click, so a show call is skipped while this
     * same instance is still on screen.
     */
    private val agroBetaInfoDialog: AgroInfoDialogFragment = AgroInfoDialogFragment.newInstance()
    private val menuDialog: MenuDialogFragment = MenuDialogFragment.newInstance()
    private lateinit var slideShowadapter: SlideshowPagerAdapter
    private lateinit var premiumJobAdapter: JobListAdapter
    private lateinit var mainMenuHomeAdapter: MenuAdapter
    lateinit var progressDialog: ProgressDialog

    /**
     * Injected lazily through Koin and handed to the view model in onCreateView.
     */
    private val droneService: DroneService by inject()


    /**
     * Does nothing when the fragment has no activity, the activity is finishing or the fragment is
     * detached, which keeps the dialog off a dead screen.
     */
    private fun showAgroBetaInfoDialog() {
        activity?.let {
            if (!it.isFinishing && isAdded) {
                if(agroBetaInfoDialog.dialog?.isShowing == true) {
                    Logger.log("dialog is showing")
                }else {
                    Logger.log("dialog is not showing")
                    agroBetaInfoDialog.show(childFragmentManager, "AgroBetaInfoDialo")
                }


            }
        }
    }

    /**
     * A null list is treated as empty, so the job list is still built and shows no items.
     */
    override fun onDroneJobsLoaded(data: List<Job>?) {
        setupPremiumJobs(data.orEmpty())
    }
    /**
     * The pager starts with no slides; onSlideshowLoaded fills it later through the same adapter
     * instance.
     */
    private fun setupSlideShow() {
        slideShowadapter = SlideshowPagerAdapter(childFragmentManager)
        slideShowadapter.notifyDataSetChanged()

        // Converts 16dp to pixels and rounds to the nearest whole pixel. At density 2.0 it gives
        // 32.5, stored as 32; at 1.5 it gives 24.5, stored as 24.
        val pageMargin = ((16 * resources.displayMetrics.density) + 0.5f).toInt()
        with(binding.tabPager) {
            adapter = slideShowadapter
            // Side padding with clipping turned off lets the edges of the neighbouring pages show
            // beside the current one.
            clipToPadding = false
            setPadding(pageMargin, 0, pageMargin, 0)
            setPageMargin(pageMargin)
        }

        binding.pageIndicator.run {
            setViewPager(binding.tabPager)
        }
    }

    /**
     * Uses requireView, so it can only run once the view exists; onViewCreated calls it.
     */
    private fun setupSeeAllPremiumJob() {
        requireView().findViewById<TextView>(R.id.see_all_premium_job_tv).run {
            setOnClickListener {
                val intent = Intent(requireContext(), JobListActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun setupMainMenu() {
        mainMenuHomeAdapter = MenuAdapter(object : MenuActions {
            override fun onPrilaFenClicked(itemModel: MenuItemModel) {
                // When there are no recent keywords, the info dialog opens instead of the list
                // screen.
                if (viewModel.getRecentKeywords().isNullOrEmpty()) {
                    showAgroBetaInfoDialog()
                } else {
                    val intent = Intent(
                        context, ListTelsaRixActivity::class.java
                    )
                    startActivity(intent)
                }
            }

            override fun onMenuItemSelected(menu: MenuItemModel) {
                viewModel.saveMenuItem(menu)
            }

            override fun onTrainingDroneClicked() {
                val intent = Intent(requireContext(), NonPilotInfoActivity::class.java)
                startActivity(intent)
            }

            override fun onDroneJobListClicked() {
                val intent = Intent(requireContext(), JobListActivity::class.java)

                startActivity(intent)
            }

            override fun onMenuItemClicked(menu: MenuItemModel) {
                showMenuDialog(menu.slug.orEmpty())

            }



            override fun onBuyDroneClicked() {
                startActivity(
                    Intent(
                        requireContext(),
                        DroneListActivity::class.java
                    )
                )
            }

            override fun onProductDgwClicked() {
                startActivity(
                    Intent(
                        requireContext(),
                        ProductDGWActivity::class.java
                    )
                )
            }

        })
        // The menu grid has three columns, and nested scrolling is off so the grid does not scroll
        // on its own inside its parent.
        binding.itemList.run {
            adapter = mainMenuHomeAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridSpacingDecoration(3, 0, true))
            ViewCompat.setNestedScrollingEnabled(this, false)
        }
    }

    /**
     * The request code comes from getMaxItems; onActivityResult compares against that same value
     * to clear the gamification data. The data extra may be null.
     */
    override fun onGamificationLoaded(data: Gamification.Data?) {
        val intent = Intent(activity, GamificationActivity::class.java)
        intent.putExtra("gamification", data)
        startActivityForResult(intent, viewModel.getMaxItems())
        PrefsHelper.putBoolean(requireContext(), "Is TransactionAgroUserModel Know Bonus Point", true)
    }

    /**
     * The arguments are replaced on the shared dialog instance only when it is not showing, so
     * each open carries the slug of the item that was clicked.
     */
    private fun showMenuDialog(dataType: String) {
        activity?.let {
            if (!it.isFinishing && isAdded) {
                if(menuDialog.dialog?.isShowing == true) {
                    Logger.log("dialog is showing")
                }else {
                    val bundle = Bundle().apply {
                        putString("data_type", dataType)
                    }
                    Logger.log("dialog is not showing")
                    menuDialog.arguments = bundle
                    menuDialog.show(childFragmentManager, "MenuDialogFrag")
                }



            }
        }
    }

    override fun onMenuLoaded(data: List<MenuItemModel>?) {
        mainMenuHomeAdapter.updateItems(data.orEmpty())
    }

    override fun onSlideshowLoaded(bannerList: List<Slideshow.Data>?) {
        slideShowadapter.setSlides(bannerList.orEmpty())
        slideShowadapter.notifyDataSetChanged()

    }



    /**
     * Every call builds a new adapter and layout manager, so each jobs callback replaces the whole
     * list rather than appending to it.
     */
    private fun setupPremiumJobs(list: List<Job>) {
        premiumJobAdapter = JobListAdapter().apply { setJobs(list) }

        binding.secondList.run {
            adapter = premiumJobAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Token data returned for a withdrawal opens the withdraw screen
        if (resultCode == Activity.RESULT_OK && requestCode == 9001) {
            // This branch expects a result Intent. The serializable "data" extra is forwarded to
            // the next screen only when it is present.
            val extras = data!!.extras
            val userData: UserInfoTokenResponse.Data? = if (extras != null) {
                extras.getSerializable("data") as UserInfoTokenResponse.Data?
            } else {
                Logger.log("data bundle is null")
                null
            }

            userData?.let {
                val intent = Intent(activity, WithdrawActivity::class.java).apply {
                    putExtra("data", it)
                }
                startActivity(intent)
            } ?: run {
                Logger.log("data token is null")
            }

        } else if (resultCode == Activity.RESULT_OK) {
            // Any other successful result clears the gamification data only if its code equals
            // getMaxItems. If getMaxItems returned 9001, the withdraw branch above would take that
            // result instead.
            if (requestCode == viewModel.getMaxItems()) {
                viewModel.gamificationData = null
                // notifyChange makes the data-bound layout re-read the view model after the field
                // is cleared.
                viewModel.notifyChange()
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        // Must come first, because setupSlideShow, setupMainMenu and the refresh listener all use
        // the binding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )

        preferenceImpl = AppPreferences(requireContext())
        // The push token is stored through the application context, so writing it does not depend
        // on this fragment still being attached.
        OneSignal.idsAvailable(object : OneSignal.IdsAvailableHandler {
            override fun idsAvailable(token: String?, registrationId: String?) {
                PrefsHelper.putString(binding.root.context.applicationContext, "Device Token", token)
            }
        })

        setupSlideShow()
        setupMainMenu()



        progressDialog = ProgressDialog(activity).apply {
            setMessage(getString(R.string.loading))
            setCancelable(false)
        }

        binding.refreshLayout.setOnRefreshListener {
            // The pull spinner is hidden at once instead of waiting for the reload to finish.
            binding.refreshLayout.isRefreshing = false
            viewModel.loadAllData()

        }

        // Built after setupMainMenu. The menu callbacks read viewModel only when clicked, which
        // happens after this assignment.
        viewModel =HomeViewModel(
            context = requireContext(),
            apiService = MyApplication.from(activity).getComponent(),
            droneService = droneService,
            listener =  this,
            prefUtil = preferenceImpl
        )
        binding.setViewModel(viewModel)

        // Pairs with the unregister call in onDestroyView. Registering again without that call
        // would fail, so both sit in the view lifecycle.
        EventBus.getDefault().register(this)
        return binding.root
    }
    override fun onDestroyView() {
        Logger.log("on destro view")
       // Clears the view model before the view is torn down; EventBus is released after super
       // returns.
       viewModel.onCleared()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. A bill event reloads user data and rebinds the layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillEvent) {
        viewModel.loadUserData()
        viewModel.notifyChange()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadHomeEvent(event: ZoneEvent) {
        viewModel.onResumeReload()
    }

    /**
     * Code 1002 matches the request sent from onDataUnavailable. Location is sent only when the
     * first result is granted and a second check still passes.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if(requestCode == 1002) {
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    viewModel.sendUserLocation()
                }
            }


           // Runs for request 1002 whether the permission was granted, denied or cancelled with
           // empty results, so the banner load always continues.
           viewModel.loadInterstitialBanner()
        }



    }

    override fun onResume() {
        super.onResume()


        // Runs on every resume, including the first one right after onViewCreated, so user data is
        // loaded twice at startup.
        viewModel.loadUserData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model already exists here because onCreateView built it.
        viewModel.refresh()
        viewModel.registerDevice()
        ViewCompat.setNestedScrollingEnabled(binding.secondList, false)
        setupSeeAllPremiumJob()
    }

    /**
     * A positive answer closes the dialog and opens the upgrade screen; a negative answer only
     * closes it.
     */
    fun openUpgradeAccountDialog() {
        MaterialDialog.Builder(requireContext())
            .title("Oops, maaf...")
            .content("Upgrade akun anda untuk melakukan transaksi ini (unggah foto kartu identitas + foto diri).")
            .positiveText("Upgrade Akun")
            .onPositive { dialog, _ ->
                dialog.dismiss()
                startActivity(
                    Intent(
                        activity,
                        UpgradeAccountActivity::class.java
                    )
                )
            }
            .negativeText("Batal")
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }


    override fun onDataUnavailable() {

        // Without the location permission, the request goes out with code 1002 and the work
        // continues in onRequestPermissionsResult. With it, the same two calls run at once.
        if(ContextCompat.checkSelfPermission(requireContext(),android.Manifest.permission.ACCESS_FINE_LOCATION) !=  PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1002)
        }else {
            viewModel.sendUserLocation()
            viewModel.loadInterstitialBanner()
        }

    }

    /**
     * Holds the most recent banner dialog and is replaced each time a banner is shown.
     */
    private var infoDialog: BannerDialogFragment? = null
    /**
     * If the fragment has no activity, the banner is dropped.
     */
    override fun onBannerReady(url: String, typeUrl: String) {
        // Called on an OkHttp worker thread; showNow must run on the main thread.
        activity?.runOnUiThread { showBanner(url, typeUrl) }
    }

    private fun showBanner(url: String, typeUrl: String) {
        activity?.let {
            if (!it.isFinishing && isAdded) {
                infoDialog = BannerDialogFragment.newInstance(url, typeUrl)
                // showNow commits the transaction at once, so the dialog can be checked on the
                // next line.
                infoDialog?.showNow(childFragmentManager, BannerDialogFragment.TAG)
                if (infoDialog!!.dialog?.isShowing == true) {
                    // The sync date is saved only when the banner actually appeared.
                    viewModel.saveLastSyncDate()
                }
                // The listener is attached after the dialog is shown. Dismissing the banner starts
                // the gamification load, which in turn leads to onGamificationLoaded.
                infoDialog?.setListener(object : BannerDialogFragment.DismissListener{
                    override fun onBannerDismissed() {
                        viewModel.loadGamification()
                    }

                })
            }
        }
    }
    

    companion object {
        @JvmStatic
        fun newInstance() =
            HomeFragment().apply {
                // The fragment gets an empty arguments bundle, and nothing is read back from it.
                arguments = Bundle()
            }
    }
}
