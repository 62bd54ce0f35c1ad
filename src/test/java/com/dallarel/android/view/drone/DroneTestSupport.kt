package com.dallarel.android.view.drone

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.dallarel.core.data.local.pref.PreferenceHelperImpl
import common.android.util.ActivityUtil
import common.util.prefs.PrefsHelper
import org.robolectric.Shadows.shadowOf

const val PHONE = "081234567890"

/** The user id the stand-in's login gives the seeded account (CoreEndpoints.user), which the app keeps as USER_ID. */
val USER_ID = (PHONE.hashCode() and 0x7fffffff).toString()

/** The seeded account signed in: the stand-in knows its token, the app's preferences hold it, the phone and the user id. */
fun signIn(backend: Backend) {
    backend.state.byPhone(PHONE).token = "t-user"
    val context = ApplicationProvider.getApplicationContext<Context>()
    PreferenceHelperImpl(context).setAccessToken("t-user")
    ActivityUtil.setStringPreference(context, "Phone", PHONE)
    PrefsHelper.putString(context, "USER_ID", USER_ID)
}

/**
 * The signed-in account as an active pilot serving Jawa Barat: the stand-in's pilot record and the app
 * references (with the pilot) that the stand-in answers the main screen.
 */
fun becomePilot(backend: Backend): MutableMap<String, Any?> {
    val province = mapOf("id" to "32", "name" to "Jawa Barat")
    val pilot = mutableMapOf<String, Any?>("id" to USER_ID, "phone_number" to PHONE, "fullname" to "Test User",
        "drone_brand" to "DJI", "drone_type" to "Agras T10", "contact" to PHONE, "status" to "active",
        "areas" to listOf(mapOf("id" to "a32", "pilot_id" to USER_ID, "province_id" to "32", "status" to "active", "province" to province)))
    backend.state.list("drone.pilots").add(pilot)
    backend.state.list("app_references").add(mutableMapOf<String, Any>("pilot" to pilot))
    return pilot
}

/** The texts of the visible TextViews under [root]. */
fun shownTexts(root: View): List<String> = when {
    root.visibility != View.VISIBLE -> emptyList()
    root is TextView -> listOf(root.text.toString())
    root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until [done] holds: the stand-in answers on Rx io threads. */
fun waitFor(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("the screen did not change in time")
}

/** The data binding of an activity's content view. */
fun <T : ViewDataBinding> bindingOf(activity: Activity): T =
    DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** Lays a list out and taps the row at [position] (or the view [id] inside it). */
fun clickRow(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    val row = list.findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
}
