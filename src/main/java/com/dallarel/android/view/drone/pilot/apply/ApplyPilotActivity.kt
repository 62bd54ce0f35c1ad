/*
 * Runs a three-step pilot application form (pilot details, drone details, then experience) and
 * submits it through ApplyPilotViewModel, whose step, locations and uiState drive what is shown.
 * Drone, project and certificate images live in three parallel lists of at most three entries,
 * each ending in a null add slot until full. Adapter clicks record imagePosition and imageType,
 * the media chooser leads to a camera or gallery intent, and onActivityResult routes the outcome
 * back into the matching list. A camera capture is stored in its list before launch, compressed on
 * return, and pushed to its adapter through notifyNotifyImageAdapter only after compression
 * succeeds. Locations come back from LocationPilotActivity as removable chips, and the app's
 * external Pictures directory is wiped on start, on confirmed exit and after a successful
 * submission.
 */
package com.dallarel.android.view.drone.pilot.apply

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.appsee.Appsee
import com.google.android.material.chip.Chip
import app.databinding2.ApplyPilotBinding
import app.util.AppUtils
import app.util.GridSpacingDecoration
import app.util.ImageCompressTask
import app.util.PermissionManager
import app.callback.SuccessCallback
import app.util.ext.showToast
import com.dallarel.android.util.ext.tintDrawable
import app.home.banner.MediaChooserDialogFragment
import app.drone.media.ImageAdapter
import app.core.icon.ResponseDialogFragment
import app.state2.DataLoadedState
import app.state2.ErrorState
import app.state2.FailedState
import app.utils.ImageFileHelper
import com.dallarel.android.R
import com.dallarel.android.core.mvvm.BaseActivity
import com.dallarel.android.view.drone.pilot.apply.ApplyPilotViewModel.Companion.Step
import com.dallarel.android.view.drone.pilot.location.LocationPilotActivity
import com.dallarel.android.view.main.MainActivity
import com.dallarel.core.data.entity.drone.Location
import com.dallarel.core.util.IconState
import com.dallarel.core.util.ImageType
import util.logging.Logger
import org.koin.android.ext.android.inject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * Implements the image-adapter, media-chooser, response-dialog and focus callbacks itself, so
 * every grid click, chooser choice, dialog close and field focus change lands in this one instance
 * and shares its fields.
 */
class ApplyPilotActivity : BaseActivity(), ImageAdapter.OnImageClickListener,
    MediaChooserDialogFragment.OnFragmentMenuListener, ResponseDialogFragment.OnCloseResponseDialogListener,
    View.OnFocusChangeListener {

    /**
     * Each request code tags one startActivityForResult call so onActivityResult can tell
     * location, camera, gallery and preview results apart.
     */
    companion object {
        /**
         * Used both as the extra sent to the location picker and as the extra read back from its
         * result.
         */
        private const val KEY_LOCATION = "data"
        private const val REQUEST_CAMERA_CODE = 901
        private const val REQUEST_GALLERY_CODE = 902
        private const val REQUEST_LOCATION_CODE = 903
        private const val REQUEST_PREVIEW_IMAGE_CODE = 904
    }

    /**
     * Assigned in onCreate before initViews runs; touching it earlier throws because it is
     * lateinit.
     */
    private lateinit var binding: ApplyPilotBinding
    /**
     * Created in initViews, so the camera and gallery callbacks that request permissions rely on
     * initViews having run.
     */
    private lateinit var permissionUtil: PermissionManager
    /**
     * Resolved lazily from Koin on first access, which onCreate triggers when it hands the view
     * model to the binding.
     */
    private val viewModel by inject<ApplyPilotViewModel>()

    /**
     * One adapter per category; the ImageType carried by the click callbacks selects which of the
     * three lists below is changed.
     */
    private val droneImageAdapter: ImageAdapter = ImageAdapter(imageType = ImageType.Drone)
    private val projectImageAdapter: ImageAdapter = ImageAdapter(imageType = ImageType.Project)
    private val certificateImageAdapter: ImageAdapter = ImageAdapter(imageType = ImageType.Certificate)
    /**
     * A single chooser instance is reused for every add click; showMediaChooser keeps it from
     * being shown twice.
     */
    private val mediaChooser: MediaChooserDialogFragment = MediaChooserDialogFragment.newInstance("", "")

    /**
     * Slot and category of the pending pick, set by onAddClick or onImageClick and read when the
     * camera, gallery or preview result arrives, so they must stay unchanged in between.
     */
    private var imagePosition: Int = 0
    /**
     * A lone null entry means no images yet. New files go in at the front, so a trailing null
     * remains until three real files fill the list, for example [null], then [a, null], then [b,
     * a, null], then [c, b, a].
     */
    private var droneImages: MutableList<File?> = mutableListOf(null)
    private var projectImages: MutableList<File?> = mutableListOf(null)
    private var certificateImages: MutableList<File?> = mutableListOf(null)
    private var imageType = ImageType.Drone
    /**
     * When non-null, openCameraIntent reuses this file's name and storeImageFile replaces the
     * entry at imagePosition instead of inserting; notifyNotifyImageAdapter and onImageClick reset
     * it to null.
     */
    private var photoFile: File? = null
    /**
     * The file handed to the camera by the latest capture.
     */
    private var cameraFile: File? = null
    /**
     * One dialog instance is reused; showResponseDialog sets its arguments each time it is shown.
     */
    private val responseDialog = ResponseDialogFragment.newInstance()

    /**
     * Must match a FileProvider declared for the app, or getUriForFile in openCameraIntent fails.
     */
    private val fileProviderAuthority = "com.dallarel.android.fileprovider"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_pilot)
        binding.viewModel = viewModel
        // With a lifecycle owner set, layout expressions bound to viewModel LiveData update while
        // this activity is active.
        binding.lifecycleOwner = this
        Appsee.start(getString(R.string.api_key_appsee))
        // Runs last because the setup reads binding and viewModel, both assigned above.
        initViews()
    }

    /**
     * Pushes only the list of the current imageType into its adapter; the other two adapters keep
     * what they were last given.
     */
    private fun notifyNotifyImageAdapter() {
        when (imageType) {
            ImageType.Drone -> {
                droneImageAdapter.setImages(droneImages)

            }
            ImageType.Certificate -> {
                certificateImageAdapter.setImages(certificateImages)

            }
            ImageType.Project -> {
                projectImageAdapter.setImages(projectImages)

            }
        }
        // Clearing here ends replacement mode, so the next capture inserts at the front again.
        photoFile = null
    }

    /**
     * Three-column grids match the three-image limit per category, and each adapter reports clicks
     * back to this activity.
     */
    private fun setupRecyclerViews() {
        binding.droneLayout.droneImageRv.apply {
            adapter = droneImageAdapter
            layoutManager = GridLayoutManager(this@ApplyPilotActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingDecoration(3, 12, false))
            setHasFixedSize(true)
        }

        binding.expLayout.projectImageRv.apply {
            adapter = projectImageAdapter
            layoutManager = GridLayoutManager(this@ApplyPilotActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingDecoration(3, 12, false))
            // The two experience grids sit inside a scroll view, so their own nested scrolling is
            // turned off and they move with the parent.
            ViewCompat.setNestedScrollingEnabled(this, false)
            setHasFixedSize(true)
        }

        binding.expLayout.certificateImageRv.apply {
            adapter = certificateImageAdapter
            layoutManager = GridLayoutManager(this@ApplyPilotActivity, 3, GridLayoutManager.VERTICAL, false)
            addItemDecoration(GridSpacingDecoration(3, 12, false))
            ViewCompat.setNestedScrollingEnabled(this, false)
            setHasFixedSize(true)
        }

        // Without these listeners, add and image clicks would never reach onAddClick or
        // onImageClick.
        droneImageAdapter.listener = this
        certificateImageAdapter.listener = this
        projectImageAdapter.listener = this
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The step title is read once here, not observed.
            title = viewModel.stepTitle.value
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@ApplyPilotActivity, R.color.white)))
            val drawable = ContextCompat.getDrawable(this@ApplyPilotActivity, R.drawable.ic_left_arrow)
            drawable?.apply {
                tintDrawable(ContextCompat.getColor(this@ApplyPilotActivity, R.color.colorPrimary))
            }
            setHomeAsUpIndicator(drawable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation goes through onBackPressed so its step-back and discard-confirmation logic
        // also applies to the toolbar arrow.
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun observeLocations() {
        viewModel.locationsLiveData.observe(this, Observer { locations ->
            binding.expLayout.locationChipGroup.removeAllViews()
            // A null or empty map leaves the chip group empty, since it was cleared just above.
            if (!locations.isNullOrEmpty()) {
                // Rebuilds one chip per location from the full selection on every emission.
                locations.values.forEach { location ->
                    val locationName = location.name ?: ""
                    // A location without a name still gets a chip, shown with blank text.
                    addChip(locationName)
                }
            }
        })
    }

    /**
     * The dialog is null until the fragment has been shown, so null counts as not showing; this
     * keeps a second show call away from an instance already on screen.
     */
    private fun showMediaChooser() {
        if (mediaChooser.dialog?.isShowing == null || mediaChooser.dialog?.isShowing == false) {
            mediaChooser.show(supportFragmentManager, "MediaChooser")
        }
    }

    private fun showResponseDialog() {
        if (responseDialog.dialog?.isShowing == null || responseDialog.dialog?.isShowing == false) {
            // Not cancelable, so the user can only leave it through its close action, which calls
            // onCloseResponseDialog.
            responseDialog.isCancelable = false
            val bundle = Bundle().apply {
                putString("title", getString(R.string.txt_status_follow_project))
                putSerializable("icon_type", IconState.Success)
            }
            responseDialog.arguments = bundle
            responseDialog.show(supportFragmentManager, "ResponseDi")
        }
    }


    /**
     * Records where and in which category the next image goes before the chooser opens; the later
     * result handlers rely on these values.
     */
    override fun onAddClick(position: Int, imageType: ImageType) {
        imagePosition = position
        this.imageType = imageType
        showMediaChooser()
    }

    /**
     * The camera opens only after the permission manager reports success; on refusal nothing
     * changes.
     */
    override fun onCameraSelected() {
        permissionUtil.requestCameraPermissions(object : SuccessCallback {
            override fun onSuccess() {
                openCameraIntent()
            }
        })
    }

    /**
     * The gallery opens only after read-storage permission is granted.
     */
    override fun onGallerySelected() {
        permissionUtil.requestReadExternalStorage(object : SuccessCallback {
            override fun onSuccess() {
                openGalleryIntent()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LOCATION_CODE) {
            // Only a successful result carrying data updates the locations; a cancel keeps the
            // current selection.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val locations =
                    data.getSerializableExtra(KEY_LOCATION) as HashMap<String, Location>
                // The picker returns the whole selection as a map, which goes to the view model;
                // the chips are rebuilt when locationsLiveData emits.
                viewModel.updateLocations(locations)
            }
        } else if (requestCode == REQUEST_CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Finds the file the camera wrote and compresses it; the adapter is refreshed only
                // after compression succeeds.
                resolveCurrentImagePath()
            } else {
                // The capture was cancelled after storeImageFile had already placed the target
                // file. This removes that entry: index 0 when it was
                // inserted at the front, imagePosition when it replaced an entry in a full list.
                when (imageType) {
                    ImageType.Drone -> {
                        // The provisional entry never reached the adapter, so restoring the list
                        // is enough. Example: [a, null] became [cam, a, null] on capture; the null
                        // still at index 2 marks a front insertion, so removing index 0 restores
                        // [a, null]. From [b, a, null] the capture gave [cam, b, a]; index 2 holds
                        // a, not cameraFile, so index 0 is dropped and the null slot re-added.
                        if (droneImages.size == 3) {
                            if (droneImages[2] == null) {
                                droneImages.removeAt(0)
                            } else if (droneImages[imagePosition] != cameraFile) {
                                droneImages.removeAt(0)
                                droneImages.add(null)
                            } else {
                                droneImages.removeAt(imagePosition)
                            }
                        } else {
                            // Size below three means the list was [null] and became [cam, null];
                            // dropping index 0 restores it.
                            droneImages.removeAt(0)
                        }
                    }
                    ImageType.Certificate -> {
                        if (certificateImages.size == 3) {
                            if (certificateImages[2] == null) {
                                certificateImages.removeAt(0)
                            } else if (certificateImages[imagePosition] != cameraFile) {
                                certificateImages.removeAt(0)
                                certificateImages.add(null)
                            } else {
                                certificateImages.removeAt(imagePosition)
                            }
                        } else {
                            certificateImages.removeAt(0)
                        }
                    }
                    ImageType.Project -> {
                        if (projectImages.size == 3) {
                            if (projectImages[2] == null) {
                                projectImages.removeAt(0)
                            } else if (projectImages[imagePosition] != cameraFile) {
                                projectImages.removeAt(0)
                                projectImages.add(null)
                            } else {
                                projectImages.removeAt(imagePosition)
                            }
                        } else {
                            projectImages.removeAt(0)
                        }
                    }
                }
            }


        } else if (requestCode == REQUEST_GALLERY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Gallery picks are stored and shown straight away, without compression.
                handleGalleryResult(data)
            }
        } else if (requestCode == REQUEST_PREVIEW_IMAGE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // An OK result from the preview is handled as removal of the image at
                // imagePosition.
                syncImagesFromPreview()
            }
        }
    }

    /**
     * Repeats the branching of storeImageFile to locate the file the camera wrote: index 0 after a
     * front insertion, imagePosition after a replacement, or photoFile in replacement mode.
     */
    private fun resolveCurrentImagePath() {
        var imagePath = ""
        // Logs the drone list's paths whatever the current category is.
        for (i in droneImages) {
            Logger.log("LISTIMAGEPATH : ${i?.absolutePath} ")
        }
        when (imageType) {
            ImageType.Drone -> {
                if (droneImages.size == 3) {
                    // Either condition means the capture was inserted at the front. Example: [cam,
                    // b, a] with imagePosition 2 holds a there, not cameraFile, so the path comes
                    // from index 0.
                    if (droneImages[2] == null || droneImages[imagePosition] != cameraFile) {
                        droneImages[0]?.absolutePath?.let {
                            imagePath = it
                        }
                    } else {
                        // A replacement in a full list: with photoFile unset, the entry at
                        // imagePosition is the file the camera wrote.
                        if (photoFile == null) {
                            droneImages[imagePosition]?.absolutePath?.let {
                                imagePath = it
                            }
                        } else {
                            imagePath = photoFile!!.absolutePath

                        }
                    }
                } else {
                    droneImages[0]?.absolutePath?.let {
                        imagePath = it
                    }
                }
            }
            ImageType.Certificate -> {
                if (certificateImages.size == 3) {
                    if (certificateImages[2] == null || certificateImages[imagePosition] != cameraFile) {
                        certificateImages[0]?.absolutePath?.let {
                            imagePath = it
                        }
                    } else {
                        if (photoFile == null) {
                            certificateImages[imagePosition]?.absolutePath?.let {
                                imagePath = it
                            }
                        } else {
                            imagePath = photoFile!!.absolutePath
                        }
                    }
                } else {
                    certificateImages[0]?.absolutePath?.let {
                        imagePath = it
                    }
                }
            }
            ImageType.Project -> {
                if (projectImages.size == 3) {
                    if (projectImages[2] == null || projectImages[imagePosition] != cameraFile) {
                        projectImages[0]?.absolutePath?.let {
                            imagePath = it
                        }
                    } else {
                        if (photoFile == null) {
                            projectImages[imagePosition]?.absolutePath?.let {
                                imagePath = it
                            }
                        } else {
                            imagePath = photoFile!!.absolutePath
                        }
                    }
                } else {
                    projectImages[0]?.absolutePath?.let {
                        imagePath = it
                    }
                }
            }
        }
        Logger.log("imagePath = $imagePath")
        // If no path was found, compressImage shows the failed-capture toast because no file
        // exists there.
        compressImage(imagePath)
    }

    /**
     * Creates the target file, records it as cameraFile, places it in the current list before
     * launch, then asks the camera to write into it.
     */
    private fun openCameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // With no app able to capture images, nothing happens: no file is made and no list
        // changes.
        if (intent.resolveActivity(packageManager) == null) return

        // The name has one-second resolution and uses the locale supplied by AppUtils.
        val fileName =
            SimpleDateFormat("yyyyMMddHHmmss", AppUtils.getIndonesianLocale()).format(Date()) + ".jpg"
        val file = when (photoFile) {
            null ->
                ImageFileHelper.createFile(
                    fileName,
                    this
                )
            else ->
                ImageFileHelper.createFile(
                    photoFile!!.name,
                    this
                )
        }
        // Kept so the result handlers can tell whether the entry at imagePosition is this capture.
        cameraFile = file
        // Stored before launch so the list already holds the target; the result handler either
        // compresses it or undoes this insertion.
        storeImageFile(file)
        // With EXTRA_OUTPUT set, the camera app writes the full-size photo to this content URI
        // instead of returning only a thumbnail.
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(this, fileProviderAuthority, file)
        )
        startActivityForResult(intent, REQUEST_CAMERA_CODE)
    }

    private fun openGalleryIntent() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Accepts any image MIME type the picker offers.
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_GALLERY_CODE)
    }

    /**
     * Places file in the current category's list using the front-insertion scheme. Once a list
     * holds three real files, it replaces the entry at imagePosition, for example [c, b, a] with
     * imagePosition 1 becomes [c, file, a].
     */
    private fun storeImageFile(file: File) {
        if (photoFile != null) {
            droneImages[imagePosition] = file
        } else {
            // Each list holds up to three images; a null entry is the "add" slot.
            when (imageType) {
                ImageType.Drone -> {

                    if (droneImages.size == 3) {
                        if (droneImages[2] == null) {
                            // Inserting at the front and then dropping the trailing null keeps the
                            // size at three: [b, a, null] becomes [file, b, a].
                            droneImages.add(0, file)
                            droneImages.removeAt(droneImages.size - 1)
                        } else {
                            droneImages[imagePosition] = file
                        }
                    } else {
                        // With fewer than three entries the list simply grows at the front and
                        // keeps its trailing null.
                        droneImages.add(0, file)
                    }
                }
                ImageType.Certificate -> {
                    if (certificateImages.size == 3) {
                        if (certificateImages[2] == null) {
                            certificateImages.add(0, file)
                            certificateImages.removeAt(certificateImages.size - 1)
                        } else {
                            certificateImages[imagePosition] = file
                        }
                    } else {
                        certificateImages.add(0, file)
                    }
                }
                ImageType.Project -> {
                    if (projectImages.size == 3) {
                        if (projectImages[2] == null) {
                            projectImages.add(0, file)
                            projectImages.removeAt(projectImages.size - 1)
                        } else {
                            projectImages[imagePosition] = file
                        }
                    } else {
                        projectImages.add(0, file)
                    }
                }
            }
        }


    }

    /**
     * Turns the picked URI into a file path, stores it in the current category and refreshes that
     * adapter right away.
     */
    private fun handleGalleryResult(data: Intent?) {
        val uri = data?.data

        // A missing URI or a path that cannot be resolved gives the same failed-image toast, and
        // no list is touched.
        if (uri == null) {
            showToast(this, getString(R.string.error_failed_show_image))
            return
        }

        val path = ImageFileHelper.getPathFromUri(this, uri)

        if (path.isNullOrEmpty()) {
            showToast(this, getString(R.string.error_failed_show_image))
            return
        }

        val file = File(path)

        storeImageFile(file)
        notifyNotifyImageAdapter()
    }

    override fun onBackPressed() {
        // Only the first step can leave the activity; later steps move back one step inside the
        // form.
        if (viewModel.step == Step.PilotInfo) {
            val typedFullname = binding.profileLayout.fullNameEt.text.toString().trim()
            val typedAddress = binding.profileLayout.addressEt.text.toString().trim()
            val typedPhone = binding.profileLayout.phoneEt.text.toString().trim()

            // Fields are trimmed first, so text that is only whitespace counts as empty and leaves
            // without a prompt.
            if (typedFullname.isNotEmpty() || typedAddress.isNotEmpty() || typedPhone.isNotEmpty()) {
                val message = getString(R.string.msg_batal_input)
                val title = getString(R.string.label_konfirmasi)
                val ya = getString(R.string.yes)
                val tidak = getString(R.string.no)
                showConfirmDialog(
                    message,
                    title,
                    ya,
                    tidak,
                    object : BaseActivity.DialogCallback {
                        override fun onPositive() {
                            // Confirming discards the captured images and closes the activity
                            // directly, so back handling is not run a second time.
                            clearPicturesDirectory()
                            finish()
                        }

                        // Declining keeps the user on the form with everything unchanged.
                        override fun onNegative() {
                        }

                    })
            } else {
                super.onBackPressed()
            }
        } else {
            viewModel.goBack()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        setupToolbar()
        permissionUtil = PermissionManager(this@ApplyPilotActivity)
        binding.expLayout.locationView.setOnClickListener {
            val intent = Intent(this@ApplyPilotActivity, LocationPilotActivity::class.java)
            // Sends the current selection so the picker can start from it.
            intent.putExtra(KEY_LOCATION, viewModel.locations)
            startActivityForResult(intent, REQUEST_LOCATION_CODE)
        }
        setupRecyclerViews()
        observeLocations()
        // Wipes images left from an earlier run before the user adds new ones.
        clearPicturesDirectory()
        // The title view acts as the forward action. Each step's checks run in order, and only the
        // first failing one shows a toast.
        binding.titleView.setOnClickListener {
            when (viewModel.step) {
                Step.PilotInfo -> {
                    val fullname = binding.profileLayout.fullNameEt.text.toString().trim()
                    val address = binding.profileLayout.addressEt.text.toString().trim()
                    val phone = binding.profileLayout.phoneEt.text.toString().trim()

                    when {
                        fullname.isEmpty() -> {
                            showToast(this, getString(R.string.empty_fullname))
                        }
                        address.isEmpty() -> {
                            showToast(this, getString(R.string.empty_address))
                        }
                        // Phone is optional; if given it needs at least 8 characters and a known
                        // operator. Example: "0812345" has 7 characters and gets the
                        // minimum-length toast.
                        phone.isNotEmpty() && phone.length < 8 -> {
                            showToast(this, getString(R.string.error_invalid_phone_min_length))
                        }
                        phone.isNotEmpty() && !AppUtils.hasKnownOperator(phone) -> {
                            showToast(this, getString(R.string.error_invalid_phone))
                        }
                        else -> {
                            viewModel.setPilotInfo(fullname, address, phone)
                            viewModel.goNext()
                        }
                    }
                }
                Step.DroneInfo -> {
                    val droneBrand = binding.droneLayout.droneBrandEt.text.toString().trim()
                    val droneType = binding.droneLayout.droneTypeEt.text.toString().trim()
                    val images = droneImageAdapter.copyImages()

                    when {
                        droneBrand.isEmpty() -> {
                            showToast(this, getString(R.string.empty_drone_brand))
                        }
                        droneType.isEmpty() -> {
                            showToast(this, getString(R.string.empty_drone_type))
                        }
                        // A null first entry means no real image, because files are inserted ahead
                        // of the null add slot.
                        images.isNullOrEmpty() || images[0] == null -> {
                            showToast(this, getString(R.string.empty_drone_images))
                        }
                        else -> {
                            // filterNotNull strips the add slot before the files reach the view
                            // model.
                            viewModel.setDroneInfo(droneBrand, droneType, images.filterNotNull())
                            viewModel.goNext()
                        }
                    }
                }
                Step.ExpInfo -> {
                    val experience = binding.expLayout.experienceEt.text.toString().trim()
                    val images = projectImageAdapter.copyImages()

                    when {
                        experience.isEmpty() -> {
                            showToast(this, getString(R.string.empty_drone_experience))
                        }
                        // Only project photos are required; the certificate list may hold nothing
                        // but its add slot.
                        images.isNullOrEmpty() || images[0] == null -> {
                            showToast(this, getString(R.string.empty_drone_project_photo))
                        }
                        else -> {
                            viewModel.setExperienceInfo(
                                experience,
                                projectImageAdapter.copyImages().filterNotNull(),
                                certificateImageAdapter.copyImages().filterNotNull()
                            )

                            // The last step submits instead of calling goNext, and the outcome
                            // arrives through uiState.
                            viewModel.submitApplication()

                        }
                    }
                }
            }
        }

        // The progress dialog opens on FailedState.instance and closes on either a loaded or an
        // error state.
        viewModel.uiState.observe(this, Observer { state ->
            when (state) {
                FailedState.instance -> {
                    showProgressDialog()
                }
                is DataLoadedState<*> -> {
                    dismissProgressDialog()
                    // After a successful submission the local images are deleted before the
                    // confirmation dialog appears.
                    clearPicturesDirectory()
                    showResponseDialog()
                }
                is ErrorState -> {
                    dismissProgressDialog()
                    // The error state supplies its own message for the toast.
                    showToast(this, state.resolveMessage(this))
                }
            }
        })

        // Let the experience field scroll without the parent intercepting the touch.
        binding.expLayout.experienceEt.setOnTouchListener { _, _ ->
            binding.expLayout.scrollView.requestDisallowInterceptTouchEvent(true);
            // Returning false lets the text field still handle the touch for cursor and selection.
            false
        }

        // All six fields share onFocusChange for their label colour and border.
        binding.profileLayout.fullNameEt.setOnFocusChangeListener(this)
        binding.profileLayout.addressEt.setOnFocusChangeListener(this)
        binding.profileLayout.phoneEt.setOnFocusChangeListener(this)
        binding.droneLayout.droneBrandEt.setOnFocusChangeListener(this)
        binding.droneLayout.droneTypeEt.setOnFocusChangeListener(this)
        binding.expLayout.experienceEt.setOnFocusChangeListener(this)

    }

    /**
     * Colours the label of the focused field with the primary colour and returns it to dark_400 on
     * blur, then swaps the field's border drawable.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.drone_type_et -> {
                if (hasFocus) {
                    binding.droneLayout.droneTypeLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    binding.droneLayout.droneTypeLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_400))
                }
            }
            R.id.drone_brand_et -> {
                if (hasFocus) {
                    binding.droneLayout.droneBrandLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    binding.droneLayout.droneBrandLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_400))
                }
            }
            R.id.full_name_et -> {
                if (hasFocus) {
                    binding.profileLayout.fullNameLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    binding.profileLayout.fullNameLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_400))
                }
            }
            R.id.address_et -> {
                if (hasFocus) {
                    binding.profileLayout.addressLabel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                } else {
                    binding.profileLayout.addressLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_400))
                }
            }
            R.id.phone_et -> {
                if (hasFocus) {
                    binding.profileLayout.phoneLabel.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                } else {
                    binding.profileLayout.phoneLabel.setTextColor(ContextCompat.getColor(this, R.color.dark_400))
                }
            }
        }
        // This border change applies to every registered field, including the experience field,
        // which has no label case above.
        if (hasFocus) {
            view?.background = ContextCompat.getDrawable(this, R.drawable.rounded_white_4dp_stroke_2dp_primary)
        } else {
            view?.background = ContextCompat.getDrawable(this, R.drawable.rounded_white_4dp_stroke_gray)
        }
    }

    /**
     * Closing the success dialog opens MainActivity.
     */
    override fun onCloseResponseDialog() {
        responseDialog.dismiss()
        startActivity(Intent(this, MainActivity::class.java))
    }

    /**
     * Adds one closable chip per location name; the chip group is cleared and refilled by
     * observeLocations.
     */
    private fun addChip(value: String) {
        val chip = Chip(this)
        chip.text = value
        chip.setChipIconTintResource(R.color.neutral_200)
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false
        chip.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.expLayout.locationChipGroup.addView(chip)

        chip.setOnCloseIconClickListener {
            // Removal goes to the view model by the shown name, and only this chip view is
            // dropped, without waiting for a new emission.
            viewModel.removeLocation(value)
            binding.expLayout.locationChipGroup.removeView(chip)
        }

    }

    /**
     * Checks that the file exists, then runs ImageCompressTask, which shows progress while it
     * works and refreshes the current adapter on success.
     */
    private fun compressImage(path: String) {
        val imageFile = File(path)
        // A missing file ends here with the same toast as a failed compression, and the list is
        // not refreshed.
        if (!imageFile.exists()) {
            Logger.log("file is not exist")
            showToast(
                this@ApplyPilotActivity,
                getString(R.string.error_failed_take_image)
            )

            return
        }

        val compressor = ImageCompressTask(path, object :
            ImageCompressTask.CompressCallback {
            override fun onFailure() {
                dismissProgressDialog()
                Logger.log("failed when compressing image")
                showToast(
                    this@ApplyPilotActivity,
                    getString(R.string.error_failed_take_image)
                )
            }

            override fun onFinish() {
                dismissProgressDialog()
            }

            override fun onStart() {
                showProgressDialog()
            }

            // The refresh also resets photoFile through notifyNotifyImageAdapter.
            override fun onSuccess() {
                notifyNotifyImageAdapter()
            }
        })

        compressor.execute()
    }

    /**
     * Depth-first delete: every child is removed before its parent directory, since a directory
     * with contents cannot be deleted.
     */
    private fun deleteRecursively(path: String) {
        var removePath = path
        val f = File(removePath)
        if (f.exists()) {
            if (f.isDirectory) {
                val childFiles = f.list()
                // A directory with no children, or one whose listing fails, is returned from
                // without being deleted itself.
                if (childFiles == null || childFiles.isEmpty()) {
                    return
                }
                for (child in childFiles) {
                    // Builds each child's path from the parent path, joined with "/".
                    removePath = path + "/" + child
                    deleteRecursively(removePath)
                }
                f.delete()
            } else {
                f.delete()
            }
        } else {
            return
        }
    }

    private fun clearPicturesDirectory() {
        // getExternalFilesDir gives null when external storage is unavailable, and then nothing is
        // deleted.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return
        deleteRecursively(dir.absolutePath)
    }


    /**
     * Records the slot and category, clears replacement mode and opens the preview; an OK result
     * is handled by syncImagesFromPreview.
     */
    override fun onImageClick(position: Int, imageType: ImageType, image: File) {
        imagePosition = position
        this.imageType = imageType
        photoFile = null
        val intent = Intent(this@ApplyPilotActivity, PreviewImageApplyPilotActivity::class.java)
        // The preview receives the file, its position and its category under these extra keys.
        intent.putExtra("data", image)
        intent.putExtra("data_position", position)
        intent.putExtra("data_type", imageType)
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGE_CODE)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    fun onDefaultAction() {

    }

    /**
     * Removes the image at imagePosition from the adapter, then refills the category's list from
     * the adapter's copy so both hold the same entries for the next insertion.
     */
    private fun syncImagesFromPreview() {
        when (imageType) {
            ImageType.Drone -> {
                droneImageAdapter.removeImage(imagePosition)
                droneImages.clear()
                droneImages.addAll(droneImageAdapter.copyImages())
            }
            ImageType.Certificate -> {
                certificateImageAdapter.removeImage(imagePosition)
                certificateImages.clear()
                certificateImages.addAll(certificateImageAdapter.copyImages())
            }
            ImageType.Project -> {
                projectImageAdapter.removeImage(imagePosition)
                projectImages.clear()
                projectImages.addAll(projectImageAdapter.copyImages())
            }
        }
    }
}
