package com.dallarel.android.util

import com.dallarel.android.MyApplication
import app.storage.prefs.AppPreferences
import app.data.hub.TransactionRepository
import com.dallarel.android.data.repository.TelsaRixRepositoryImpl
import app.data.hub.HubRepositoryImpl
import com.dallarel.android.data.repository.PrilaFenRepository
import com.dallarel.android.model.db.TempOrderDB

/**
 * A utility class that provides dependency injection to the application
 */
object InjectorUtils {

    /**
     * Built on first use, so MyApplication.requireInstance() must already be set by then;
     * getOrCreate gives one repository per process.
     */
    private val agroRepository: TransactionRepository
        get() = TelsaRixRepositoryImpl.getOrCreate(
            MyApplication.requireInstance(),
            MyApplication.requireInstance().getComponent(),
            AppPreferences(MyApplication.requireInstance()),
            TempOrderDB.getDatabase(MyApplication.requireInstance()).telsaRixDao()
        )

    /**
     * Also built on use, so the hub repository is not created until providePrilaFenRepository is first
     * called.
     */
    private val prilaFenRepository: PrilaFenRepository
        get() = HubRepositoryImpl.getOrCreate(
            MyApplication.requireInstance().getComponent(),
            AppPreferences(MyApplication.requireInstance())
        )

    fun provideAgroRepository(): TransactionRepository = agroRepository

    fun providePrilaFenRepository(): PrilaFenRepository = prilaFenRepository


}
