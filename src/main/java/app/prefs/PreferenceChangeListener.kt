package app.prefs

import android.content.SharedPreferences

class PreferenceChangeListener(private val emitter: io.reactivex.ObservableEmitter<String>) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        // A null key makes the RxJava emitter signal an error instead of a value.
        if (key == null) emitter.onError(NullPointerException("onNext called with null.")) else emitter.onNext(key)
    }
}
