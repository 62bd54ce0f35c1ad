package com.dallarel.android.view.drone.pilot.apply

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding2.ApplyPilotBinding
import app.drone.media.ImageAdapter
import backend.Backend
import com.dallarel.android.R
import com.dallarel.android.view.drone.PHONE
import com.dallarel.android.view.drone.bindingOf
import com.dallarel.android.view.drone.clickRow
import com.dallarel.android.view.drone.pilot.location.LocationPilotActivity
import com.dallarel.android.view.drone.signIn
import com.dallarel.android.view.drone.waitFor
import com.dallarel.core.data.entity.drone.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Applying to be a pilot in three steps (profile, drone, experience), each step checked before the next. */
@RunWith(RobolectricTestRunner::class)
class ApplyPilotActivityTest {

    private lateinit var backend: Backend
    private lateinit var activity: ApplyPilotActivity
    private lateinit var binding: ApplyPilotBinding

    @Before
    fun setUp() {
        backend = Backend.start()
        signIn(backend)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The camera stand-in: an app that takes ACTION_IMAGE_CAPTURE.
        val camera = ComponentName("camera.app", "camera.app.Camera")
        val packages = shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
        packages.addActivityIfNotPresent(camera)
        packages.addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // FileProvider keeps the roots it read for the process; each test has its own files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        activity = Robolectric.buildActivity(ApplyPilotActivity::class.java).setup().get()
        binding = bindingOf(activity)
    }

    @After
    fun tearDown() = backend.stop()

    private fun next(): String? {
        binding.titleView.performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    /** A photo picked from the gallery into the list's add slot. */
    private fun addPhoto(list: RecyclerView) {
        choose(list, R.id.gallery_btn)
        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(photo)))
    }

    /** A photo taken with the camera into the list's add slot: the camera writes it where the content URI points. */
    private fun takePhoto(list: RecyclerView) {
        choose(list, R.id.camera_btn)
        val capture = shadowOf(activity).nextStartedActivity
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)
        waitFor { list.adapter!!.itemCount == 2 }
    }

    /** The list's add slot tapped and [button] of the media chooser. */
    private fun choose(list: RecyclerView, button: Int) {
        clickRow(list, list.adapter!!.itemCount - 1)
        waitFor { activity.supportFragmentManager.findFragmentByTag("MediaChooser") != null }
        (activity.supportFragmentManager.findFragmentByTag("MediaChooser") as DialogFragment).dialog!!
            .findViewById<View>(button).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
    }

    @Test
    fun anApplicationGoesThroughTheThreeStepsAndWaitsForReview() {
        assertEquals(activity.getString(R.string.empty_fullname), next())
        binding.profileLayout.fullNameEt.setText("Budi Pilot")
        binding.profileLayout.addressEt.setText("Jl. Merdeka 1, Karawang")
        binding.profileLayout.phoneEt.setText("0812")
        assertEquals(activity.getString(R.string.error_invalid_phone_min_length), next())
        binding.profileLayout.phoneEt.setText(PHONE)
        next()
        assertEquals("2 dari 3", binding.viewModel!!.stepTitle.value)

        binding.droneLayout.droneBrandEt.setText("DJI")
        binding.droneLayout.droneTypeEt.setText("Agras T10")
        assertEquals(activity.getString(R.string.empty_drone_images), next())
        takePhoto(binding.droneLayout.droneImageRv)
        next()
        assertEquals("3 dari 3", binding.viewModel!!.stepTitle.value)

        binding.expLayout.experienceEt.setText("3 tahun menyemprot padi")
        addPhoto(binding.expLayout.projectImageRv)
        binding.expLayout.locationView.performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(LocationPilotActivity::class.java.name, picker.component!!.className)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("data", hashMapOf("Jawa Barat" to Location(id = "32", name = "Jawa Barat"))))
        next()

        waitFor { activity.supportFragmentManager.findFragmentByTag("ResponseDi") != null }
        val application = backend.state.list("drone.pilotApplications")[0]
        assertEquals("Budi Pilot", application["fullname"])
        assertEquals("Agras T10", application["drone_type"])
        assertEquals("waiting", application["status"])
        assertTrue(binding.expLayout.locationChipGroup.childCount == 1)
    }

    @Test
    fun aCameraCancelledForTheThirdPhotoKeepsTheOtherTwo() {
        binding.profileLayout.fullNameEt.setText("Budi Pilot")
        binding.profileLayout.addressEt.setText("Jl. Merdeka 1, Karawang")
        next()
        val list = binding.droneLayout.droneImageRv
        addPhoto(list)
        addPhoto(list)
        val two = (list.adapter as ImageAdapter).copyImages().take(2)

        choose(list, R.id.camera_btn)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_CANCELED, null)
        addPhoto(list)
        assertEquals(two, (list.adapter as ImageAdapter).copyImages().drop(1))
    }
}
