/*
 * Turns SharedPreferences change callbacks into one shared Observable of changed key names and
 * passes it to each PreferenceLiveData it creates. Because of share(), the listener is registered
 * when the first subscriber arrives and unregistered through setCancellable once the last one
 * disposes.
 */
package app.prefs

import android.content.SharedPreferences

class PreferenceStore(private val preferences: SharedPreferences) {

    private lateinit var listener: SharedPreferences.OnSharedPreferenceChangeListener
    private val observable: io.reactivex.Observable<String> = io.reactivex.Observable.create(
            object : io.reactivex.ObservableOnSubscribe<String> {
                override fun subscribe(emitter: io.reactivex.ObservableEmitter<String>) {
                    listener = PreferenceChangeListener(emitter)
                    emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
                    preferences.registerOnSharedPreferenceChangeListener(listener)
                }
            }).share()


    fun stringLiveData(key: String, defaultValue: String): PreferenceLiveData<String> {
        return PreferenceLiveData(observable, preferences, key, defaultValue)
    }
}
