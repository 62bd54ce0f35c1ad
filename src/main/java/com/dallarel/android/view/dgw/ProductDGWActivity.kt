/*
 * Shows the product menu screen: four buttons each open another screen, and a bonus panel shows
 * the user's achievement totals once they load. onCreate wires the views and then calls
 * loadAchievement. That method hides the panel, fetches achievements with the stored token on the
 * application's subscribe scheduler, and on a success status stores the data, fills the panel
 * through showBonus and reveals it. The stored data is what a click on the panel passes to the
 * detail screen, and the subscription kept in achievementObserver is disposed in onDestroy.
 */
package com.dallarel.android.view.dgw

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import app.data.ApiService
import app.util.AppUtils
import com.appsee.Appsee
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Achievement
import com.dallarel.android.view.dgw.sales.SalesActivity
import com.dallarel.android.view.point.ClaimPointHistoryActivity
import kotlinx.android.synthetic.main.activity_product_dgw.*
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import common.util.prefs.PrefsHelper

class ProductDGWActivity : AppCompatActivity() {

    lateinit var apiService: ApiService
    private lateinit var application: MyApplication
    /**
     * Null until a response with status success arrives; showBonus reads it and the bonus panel
     * sends it as the data extra.
     */
    private var achievementData: Achievement.Data? = null
    /**
     * Only the most recent subscription is kept, and that is the one disposed in onDestroy.
     */
    private var achievementObserver: DisposableObserver<Achievement>? = null

    fun loadAchievement() {
        findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
        // The panel stays hidden until a successful response, so it can only be clicked once data
        // has been stored.
        findViewById<LinearLayout>(R.id.layoutBonus).visibility = View.GONE

        // The true flag on observeOn holds back an error until items already queued have been
        // delivered, and the callbacks run on the main thread, where the views may be touched.
        achievementObserver = apiService
                .getAchievements(PrefsHelper.getString(this, "Token"), null)
                .subscribeOn(application.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(object : DisposableObserver<Achievement>() {
                    override fun onComplete() {
                        Timber.d("Complete")
                         findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        Timber.d("Error: $e")
                        findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
                    }

                    override fun onNext(value: Achievement) {
                        Timber.d("Success " + value.status)
                        // Any other status leaves the panel hidden, and onComplete only clears the
                        // spinner.
                        if (value.status == "success") {
                            achievementData = value.data
                            showBonus()
                            findViewById<LinearLayout>(R.id.layoutBonus).visibility = View.VISIBLE
                        }
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_dgw)
        Appsee.start(getString(R.string.api_key_appsee))
        application = MyApplication.from(this)
        apiService = application.getComponent()
        findViewById<AppCompatButton>(R.id.customerButton).setOnClickListener {
            startActivity(Intent(this, CustomerActivity::class.java))
        }

        findViewById<AppCompatButton>(R.id.salesButton).setOnClickListener {
            startActivity(Intent(this, SalesActivity::class.java))
        }

        findViewById<AppCompatButton>(R.id.salesHistoryButton).setOnClickListener {
            startActivity(Intent(this, SalesHistoryActivity::class.java))
        }

        findViewById<AppCompatButton>(R.id.claimPointHistoryButton).setOnClickListener {
            startActivity(Intent(this, ClaimPointHistoryActivity::class.java))
        }

        // The panel is visible only after a success, so this extra carries loaded data.
        findViewById<LinearLayout>(R.id.layoutBonus).setOnClickListener {
            val intent = Intent(this, DetailAchievementActivity::class.java)
            intent.putExtra("data",achievementData)
            startActivity(intent)
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.dgw_product)
        }
        loadAchievement()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the call still goes on to super, whose result is
        // returned.
        if (item.itemId === android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stops the request from calling back into the views of a destroyed activity.
        achievementObserver?.dispose()
        super.onDestroy()
    }

    fun showBonus() {
        // A null average or percentage makes the second line read null%, because toString on a
        // null value gives that text.
        bonusPoinText.text = AppUtils.formatRupiah(achievementData?.bonus_total, "#,###,###")
        prosentaseText.text = achievementData?.average?.percentage.toString()+"%"
    }

}
