/*
 * Sets up process-wide services at app start and hands them to the rest of the code. onCreate
 * stores the instance for the companion accessors. It then starts analytics, OneSignal, activity
 * tracking, Crashlytics, Timber, the job queue, the temp order repository and lastly Koin. API
 * services, schedulers, the tracker and the job manager are built on first request and cached, so
 * later calls get the same object.
 */
package com.dallarel.android

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.databinding.AdapterItem
import app.data.ApiFactory
import app.data.ApiService
import app.notification.NotificationHandler
import app.notification.NotificationOpenedHandler
import app.util.LogcatTree
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.core.CrashlyticsCore
import com.facebook.stetho.inspector.elements.android.ActivityTracker
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration
import com.birbit.android.jobqueue.log.CustomLogger
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.dallarel.android.R
import com.dallarel.android.model.db.TempOrderRepo
import com.dallarel.android.di.presentationModule
import com.dallarel.android.services.MyGcmJobService
import com.dallarel.android.services.MyJobService
import com.dallarel.core.data.appModule
import com.dallarel.core.data.dataModule
import com.onesignal.OneSignal
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.fabric.sdk.android.Fabric
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

open class MyApplication : MultiDexApplication(), AdapterItem {

    /**
     * Filled by ApiFactory.createApi on the first getComponent or getComponentCopy call; both
     * getters read this one field.
     */
    private var component: ApiService? = null
    private var dataComponent: ApiService? = null

    companion object {
        /**
         * Null until onCreate, so requireInstance throws NullPointerException if called earlier.
         */
        private var instance: MyApplication? = null

        @JvmStatic
        @Synchronized
        fun requireInstance(): MyApplication = instance!!

        /**
         * A null context makes the result null, and casting null to the non-null return type
         * throws, so a context is required.
         */
        @JvmStatic
        fun from(context: Context?): MyApplication {
            return context?.applicationContext as MyApplication
        }
    }

    private var coreBus: Scheduler? = null
    private var jobManager: JobManager? = null

    private var analytics: GoogleAnalytics? = null
    private var globalTracker: Tracker? = null

    private var tempOrderRepo: TempOrderRepo? = null

    private var countActivity = 0

    private var scheduler: Scheduler? = null

    /**
     * With load factor 1 and 1 to 3 consumers, 2 pending jobs get 2 consumers and 5 pending jobs
     * still get 3; consumers above the minimum quit after 120 idle seconds.
     */
    private fun configureJobManager() {
        val builder = Configuration.Builder(this)
            .customLogger(SilentLogger())
            .minConsumerCount(1) //always keep at least one consumer alive
            .maxConsumerCount(3) //up to 3 consumers at a time
            .loadFactor(1) //1 jobs per consumer
            .consumerKeepAlive(120) //wait 2 minute

        // Below API 21 the GCM scheduler is used only when Play services report SUCCESS; otherwise
        // no scheduler is set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(
                FrameworkJobSchedulerService.createSchedulerFor(
                    this,
                    MyJobService::class.java
                ), true
            )
        } else if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
        ) {
            builder.scheduler(
                GcmJobSchedulerService.createSchedulerFor(
                    this,
                    MyGcmJobService::class.java
                ), true
            )
        }

        jobManager = JobManager(builder.build())
    }

    override fun attachBaseContext(base: Context) {
        // Installs the secondary dex files before the base context attaches, so their classes can
        // load during startup.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    fun getComponent(): ApiService {
        if (component == null) component = ApiFactory.createApi(applicationContext)
        return component!!

    }

    /**
     * Returns the same cached instance as getComponent.
     */
    fun getComponentCopy() : ApiService {
        if (component == null) component = ApiFactory.createApi(applicationContext)
        return component!!
    }

    fun getGlobalTracker(): Tracker {
        // Locked so two threads cannot build two trackers; before onCreate sets analytics, no
        // tracker is made and the !! throws.
        synchronized(this) {
            if (globalTracker == null) {
                globalTracker = analytics?.newTracker(R.xml.global_tracker)
            }
            return globalTracker!!
        }
    }
    fun getJobManager(): JobManager {
        synchronized(this) {
            // onCreate calls this getter, so the queue is built at startup rather than on first
            // use.
            if (jobManager == null) configureJobManager()
            return jobManager!!
        }
    }
    fun getDataComponent(): ApiService {
        if (dataComponent == null) dataComponent = ApiFactory.createApiService(applicationContext)
        return dataComponent!!
    }
    /**
     * The scheduler the app's requests subscribe on: Schedulers.io(), created on first call.
     */
    fun subscribeScheduler(): Scheduler {
        if (scheduler == null) scheduler = Schedulers.io()
        return scheduler!!
    }

    /**
     * Throws NullPointerException until onCreate creates the repository.
     */
    fun getTempOrderRepo(): TempOrderRepo = tempOrderRepo!!

    /** Counts the main screens opened in this process. */
    fun incrementCountActivity() {
        countActivity++
    }
    /**
     * Schedulers.io() returns RxJava's shared IO scheduler, so this field and subscribeScheduler's
     * cache hold the same one.
     */
    fun getCoreBus(): Scheduler {
        if (coreBus == null) coreBus = Schedulers.io()
        return coreBus!!
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Set before any service starts, so requireInstance works for code run later in this
        // method.
        instance = this
        analytics = GoogleAnalytics.getInstance(this)

        // The settings take effect at init(): no location prompt, handlers for received and opened
        // notifications, and notifications that arrive while the app is in focus shown in the
        // tray.
        val oneSignal = OneSignal.startInit(this)
        oneSignal.autoPromptLocation(false)
        oneSignal.setNotificationOpenedHandler(NotificationOpenedHandler(this))
        oneSignal.setNotificationReceivedHandler(NotificationHandler(this))
        oneSignal.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
        oneSignal.init()
        // NotificationHandler asks this tracker for the screen on top.
        ActivityTracker.get().beginTrackingIfPossible(this)

        val config = CrashlyticsCore.Builder()
        // disabled(false) keeps crash reporting on; Fabric starts Crashlytics and Answers
        // together.
        config.disabled(false)
        val crashlyticsCore = config.build()
        val crashlytics = Crashlytics.Builder()
        crashlytics.core(crashlyticsCore)
        Fabric.with(this, crashlytics.build(), Answers())

        Timber.plant(LogcatTree())

        getJobManager()
        tempOrderRepo = TempOrderRepo(this)

        // Start Koin
        val appModules  = listOf(appModule, dataModule, presentationModule)
        startKoin {
            // Koin 2.2 times its work at INFO and DEBUG with a kotlin.time class that Kotlin 1.7's
            // stdlib no longer has, so only errors are logged.
            androidLogger(Level.ERROR)
            androidContext(this@MyApplication)
            modules(appModules)
        }
    }

    /**
     * Every log method is empty, so job queue messages are dropped; isDebugEnabled returns true,
     * so debug calls reach d, which discards them too.
     */
    class SilentLogger : CustomLogger {
        override fun v(text: String, vararg args: Any?) {

        }

        override fun e(t: Throwable, text: String, vararg args: Any?) {

        }

        override fun isDebugEnabled(): Boolean {
            return true
        }

        override fun d(text: String, vararg args: Any?) {

        }

        override fun e(text: String, vararg args: Any?) {

        }
    }
}
