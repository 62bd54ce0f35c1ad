package app.prefs

import android.content.SharedPreferences

class PreferenceChangeListener(private val emitter: io.reactivex.ObservableEmitter<String>) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key cannot be passed to the RxJava emitter, so it is skipped.
        if (key != null) emitter.onNext(key)
    }
}
