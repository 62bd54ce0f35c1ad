/*
 * Runs an account settings screen. onCreateView inflates the layout, builds the view model, passes
 * this fragment to it, and prepares a loading dialog and a logout confirmation. onViewCreated then
 * fills the profile text, wires the button listeners, builds the grouped menu list and calls
 * viewModel.initialize. The same screens can be opened from direct button listeners or from the
 * callback overrides, and this fragment is handed to each menu item as their listener. The view
 * model reloads on each resume, on every NotificationEvent from EventBus, and when the upgrade
 * result activity returns.
 */
package app.account.verification

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.AccountCallback
import app.core.icon.InactivePilotDialogFragment
import app.core.icon.ResponseDialogFragment
import app.menu.adapter.GroupMenuSettingItem
import app.menu.adapter.MenuSettingItem
import app.databinding2.SettingsBindingBase
import app.event.NotificationEvent
import app.storage.prefs.AppPreferences
import app.util.AppUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.view.account.ChangePasswordActivity
import com.dallarel.android.view.account.EditProfileActivity
import com.dallarel.android.view.account.UpgradeAccountActivity
import com.dallarel.android.view.account.referral.main.ReferralActivity
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity
import com.dallarel.android.view.balanceMutation.BalanceMutationActivity
import com.dallarel.android.view.cs.CustomerServiceDialogFragment
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotActivity
import com.dallarel.android.view.drone.pilot.history.HistoryProjectActivity
import com.dallarel.android.view.drone.pilot.setting.SettingPilotActivity
import com.dallarel.android.view.general.PinActivity
import com.dallarel.android.view.main.IntroductionActivity
import com.dallarel.android.view.main.WebviewActivity
import com.dallarel.core.data.entity.accountmenu.Menu
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import com.dallarel.core.util.IconState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import common.util.prefs.PrefsHelper

/**
 * Serves as the callback target for the view model, the menu items and the response dialog, so
 * most navigation overrides below open the same activities as the matching button listeners.
 */
class AccountFragment : Fragment(), AccountCallback, BaseView, MenuSettingItem.MenuActionListener, ResponseDialogFragment.OnCloseResponseDialogListener {

    private lateinit var binding: SettingsBindingBase
    private lateinit var logoutDialog: MaterialDialog
    private lateinit var viewModel: VerificationViewModel
    /**
     * Root adapter of the menu RecyclerView; its only content is the sections group added in
     * setupMenu.
     */
    private val menuAdapter = GroupAdapter<GroupieViewHolder>()
    private val sections = Section()
    private var progressDialog: ProgressDialog? = null
    /**
     * Filled by setupMenu; stays null until that runs.
     */
    private var accountSection: GroupMenuSettingItem? = null
    /**
     * The three dialog fragments are created once per fragment instance and reused, which is why
     * each show method checks whether its dialog is already visible.
     */
    private val customerServiceDialog = CustomerServiceDialogFragment.newInstance()
    private val responseDialog = ResponseDialogFragment.newInstance()
    private var infoDialog = InactivePilotDialogFragment.newInstance()

    /**
     * Holds no state, so one shared instance can serve as the negative-button handler of every
     * logout dialog built.
     */
    object LogoutDismissCallback : MaterialDialog.SingleButtonCallback {

        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

    override fun onAppUpdate() {
        AppUtils.openStoreListing(activity)
    }

    override fun onAccountUpgrade() {
        viewModel.checkStatus()
    }

    /**
     * Opens the upgrade form without waiting for a result, unlike onLoadFailed below.
     */
    override fun onLoadComplete() {
        startActivity(Intent(activity, UpgradeAccountActivity::class.java))
    }

    override fun onLoadFailed() {
        // Started for a result so that onActivityResult can reload the view model once the user
        // comes back.
        startActivityForResult(
            Intent(activity, UpgradeAccountResultActivity::class.java),
            upgradeRequestCode
        )
    }

    override fun onCallCs() {
        showCustomerServiceDialog("contact-cs")
    }

    override fun onPrivacy() {
        val intent = Intent(requireContext(), WebviewActivity::class.java)
        intent.putExtra("title", getString(R.string.privacy_policy))
        intent.putExtra("url", "https://wallet.example/kebijakan_privasi.html")
        startActivity(intent)
    }

    override fun onEditProfile() {
        startActivity(Intent(requireContext(), EditProfileActivity::class.java))
    }

    override fun onTerms() {
        val intent = Intent(requireContext(), WebviewActivity::class.java)
        intent.putExtra("title", getString(R.string.term_and_condition))
        intent.putExtra("url", "https://wallet.example/syarat.html")
        startActivity(intent)
    }

    fun copyReferralCode() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Reads the referral code stored in preferences and falls back to empty text when none is
        // stored.
        val clip = ClipData.newPlainText("Referral", PrefsHelper.getString(requireContext(), "Referral", ""))
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Kode referal telah di copy ke clipboard", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Safe to call more than once: both the section group and the adapter are cleared before new
     * sections are added, so repeated calls don't stack duplicate headers.
     */
    fun setupMenu() {
        var layoutManager = LinearLayoutManager(requireContext())
        binding.menuList.layoutManager = layoutManager
        binding.menuList.adapter = menuAdapter
        sections.clear()
        menuAdapter.clear()
        // The account section is added first, so it is listed above the contact section.
        accountSection = createMenuSection("Akun", viewModel.accountMenus)

        accountSection?.let {
            sections.add(it)
        }

        sections.add(createMenuSection("Tentang", viewModel.contactMenus))
        menuAdapter.add(sections)
    }

    fun bindProfile() {

        // capitalize only upper-cases the first character and leaves the rest of the name as
        // stored.
        binding.fullnameTextView.text = viewModel.displayName.capitalize()
        binding.usernameTextView.text = PrefsHelper.getString(requireContext(), "Username")

        var phone = PrefsHelper.getString(requireActivity(), "Phone")

        // groups the phone number in blocks of four characters
        var pattern = "(.{4})".toRegex()
        // Each full block of four characters gets a trailing space and a shorter tail is left as
        // is. For example, 081234567890 becomes "0812 3456 7890 " and trim drops the last space,
        // while 0812345678 becomes "0812 3456 78".
        phone = pattern.replace(phone, "$1 ")
        binding.phoneNumberTextView.text = phone.trim()
        binding.referralCodeTextView.text = PrefsHelper.getString(requireContext(), "Referral")
    }

    fun setupClickListeners() {
        binding.projectHistoryButton.setOnClickListener {
            startActivity(Intent(requireContext(), HistoryProjectActivity::class.java))
        }

        binding.pilotSettingButton.setOnClickListener {
            startActivity(Intent(requireContext(), SettingPilotActivity::class.java))
        }
        binding.copyReferralButton.setOnClickListener {
            copyReferralCode()
        }

        binding.balanceMutationButton.setOnClickListener {
            startActivity(Intent(requireContext(), BalanceMutationActivity::class.java))
        }

        binding.editProfileButton.setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java))
        }

        binding.changePasswordButton.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }

        binding.pinSettingButton.setOnClickListener {
            val intent = Intent(requireContext(), PinActivity::class.java)
            intent.putExtra("set_pin", true)
            startActivity(intent)
        }

        binding.logoutButton.setOnClickListener {
            logoutDialog.show()
        }

        binding.privacyButton.setOnClickListener {
            val intent = Intent(requireContext(), WebviewActivity::class.java)
            intent.putExtra("title", getString(R.string.privacy_policy))
            intent.putExtra("url", "https://wallet.example/kebijakan_privasi.html")
            startActivity(intent)
        }

        binding.termsButton.setOnClickListener {
            val intent = Intent(requireContext(), WebviewActivity::class.java)
            intent.putExtra("title", getString(R.string.term_and_condition))
            intent.putExtra("url", "https://wallet.example/syarat.html")
            startActivity(intent)
        }

        binding.appUpdateButton.setOnClickListener {
            AppUtils.openStoreListing(activity)
        }

        binding.referralButton.setOnClickListener {
            val intent = Intent(requireContext(), ReferralActivity::class.java)
            startActivity(intent)
        }

        binding.checkStatusButton.setOnClickListener {
            viewModel.checkStatus()
        }

        binding.contactCsButton.setOnClickListener {

            showCustomerServiceDialog("contact-cs")
        }

        // Picks a target from the status the view model holds: "waiting" shows the processing
        // dialog, "inactive" shows the info dialog, and any other value opens the pilot
        // application form.
        binding.pilotApplyButton.setOnClickListener {
            val status = viewModel.status

            if (status == "waiting") {
                showResponseDialog()
            } else if (status == "inactive") {
                showInfoDialog()
            } else {
                startActivity(Intent(requireContext(), ApplyPilotActivity::class.java))
            }
        }
    }

    fun showInfoDialog() {
        // showNow commits the transaction at once, so the dialog is attached before this method
        // returns. The check stops a quick second tap from showing the same fragment twice.
        if (infoDialog.dialog == null || !infoDialog.dialog!!.isShowing) {
            infoDialog.showNow(childFragmentManager, "infodialog")
        }
    }

    fun showResponseDialog() {

        if (responseDialog.dialog == null || !responseDialog.dialog!!.isShowing) {
            var bundle = Bundle()
            bundle.putString("title", getString(R.string.message_processing_request))
            bundle.putSerializable("icon_type", IconState.Process)
            // Arguments are set on each show, so the response dialog always gets the processing
            // title and icon.
            responseDialog.arguments = bundle
            responseDialog.showNow(childFragmentManager, "ResponseDi")
        }
    }

    override fun onRefresh() {
        // The host activity is finished after starting the introduction screen, so Back does not
        // return to this account screen.
        startActivity(Intent(activity, IntroductionActivity::class.java))
        requireActivity().finish()
    }

    override fun onBalanceMutation() {
        startActivity(Intent(requireContext(), BalanceMutationActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the upgrade request triggers a reload, whatever the result code; other request
        // codes are ignored here.
        if (requestCode == upgradeRequestCode) {
            viewModel.reload()
        }
    }

    override fun onCloseResponseDialog() {
        responseDialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding and viewModel are lateinit, so they must be set here before onViewCreated and
        // the listeners read them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        val appComponent = MyApplication.from(activity).getComponent()
        val appPreferences = AppPreferences(MyApplication.requireInstance().applicationContext)
        val preferenceHelper = PreferenceHelperImpl(requireContext())
        viewModel = VerificationViewModel(requireContext(), appComponent, appPreferences, preferenceHelper)
        binding.viewModel = viewModel
        // Passes this fragment to the view model; this must happen before initialize runs in
        // onViewCreated.
        viewModel.setValue(this)

        progressDialog = ProgressDialog(requireContext())
        progressDialog!!.setMessage(getString(R.string.loading))
        // Not cancelable, so Back cannot close the loading dialog; only dismissProgressDialog
        // hides it.
        progressDialog!!.setCancelable(false)

        val builder = MaterialDialog.Builder(requireContext())
        builder.title(R.string.dialog_logout_title)
        builder.content(R.string.dialog_logout_body)
        builder.positiveText("Logout")
        builder.negativeText("Batal")
        // Touching outside or pressing Back does not close the logout dialog; only its two buttons
        // do.
        builder.cancelable(false)
        // The dialog is dismissed before logout starts, so it is gone before any result of the
        // logout is shown.
        builder.onPositive { dialog, _ ->
            dialog.dismiss()
            viewModel.logout()
        }
        builder.onNegative(LogoutDismissCallback)

        logoutDialog = builder.build()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view model and stops event delivery before the view goes away. Any loading
        // dialog still open is closed so it does not outlive the view.
        viewModel.dispose()
        EventBus.getDefault().unregister(this)
        dismissProgressDialog()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so bindProfile can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NotificationEvent) {
        Timber.d("reload akun fragment")

        // Profile text is rebound from preferences before the view model reloads.
        bindProfile()
        viewModel.reload()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including the first one right after initialize in
        // onViewCreated.
        viewModel.reload()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if an already-registered subscriber registers again, so the check makes
        // repeated onStart calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Profile text is bound and listeners wired before the menu is built and the view model is
        // initialized.
        bindProfile()
        setupClickListeners()

        val version = "2.27"

        binding.versionTextView.text = String.format("Versi %s", version)



        setupMenu()
        viewModel.initialize()
    }

    fun openUpgradeAccountDialog() {
        // Unlike the other dialogs, this one is built new on every call, so no visibility check is
        // needed.
        val dialog = UpgradeAccountInfoDialog.newInstance()
        dialog.show(childFragmentManager, UpgradeAccountInfoDialog.TAG)
    }

    override fun onPinSetting() {
        val intent = Intent(requireContext(), PinActivity::class.java)
        intent.putExtra("set_pin", true)
        startActivity(intent)
    }

    override fun onProjectHistory() {
        startActivity(Intent(requireContext(), HistoryProjectActivity::class.java))
    }

    override fun showProgressDialog() {
        // isShowing is read null-safely and counts as false when no progress dialog exists.
        val showing = progressDialog?.isShowing ?: false

        // Shows the loading dialog only if it exists and is not already visible, so repeated calls
        // have no extra effect.
        if (progressDialog != null && !showing) {
            progressDialog!!.show()
        }
    }

    override fun onPilotSetting() {
        startActivity(Intent(requireContext(), SettingPilotActivity::class.java))
    }

    override fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    fun showCustomerServiceDialog(slug: String) {
        if (customerServiceDialog.dialog == null || !customerServiceDialog.dialog!!.isShowing) {
            val bundle = Bundle()
            bundle.putString("slug", slug)
            customerServiceDialog.arguments = bundle
            customerServiceDialog.showNow(childFragmentManager, "CSDialog")
        }
    }

    /**
     * With a null list, the group is returned with its header and no items. map is used only for
     * the side effect of adding one item per Menu, with this fragment as each item's listener.
     */
    fun createMenuSection(header: String, menus: List<Menu>?): GroupMenuSettingItem {
        val adapter = GroupAdapter<GroupieViewHolder>()

        menus?.map {
            adapter.add(MenuSettingItem(it, this))
        }

        return GroupMenuSettingItem(header, adapter)
    }

    override fun dismissProgressDialog() {
        val showing = progressDialog?.isShowing ?: false

        // Dismisses only a dialog that is actually showing, so calling this from onDestroyView
        // when nothing is open does nothing.
        if (progressDialog != null && showing) {
            progressDialog!!.dismiss()
        }
    }

    companion object {

        /**
         * Request code compared in onActivityResult; it must match the code passed to
         * startActivityForResult in onLoadFailed.
         */
        var upgradeRequestCode = 1001

        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }
}
