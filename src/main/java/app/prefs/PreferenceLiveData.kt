/*
 * Mirrors one SharedPreferences key as LiveData: the stream of changed key names is filtered to
 * this key, and each match re-reads the stored value on the main thread, falling back to
 * defaultValue when the entry is absent or not a T. Subscription starts at construction, stops
 * when the last observer leaves, and resumes on the next activation.
 */
package app.prefs

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableObserver

class PreferenceLiveData<T>(
        private val updates: io.reactivex.Observable<String>,
        private val preferences: SharedPreferences,
        private val key: String,
        private val defaultValue: T
) : MutableLiveData<T>() {

    private val disposables = CompositeDisposable()

    init {
        subscribe()
    }

    private fun subscribe() {
        disposables.add(updates.filter { it == key }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<String>() {
                    override fun onNext(t: String) {
                        postValue(preferences.all[t] as? T ?: defaultValue)
                    }

                    override fun onError(e: Throwable) {
                        Log.e("PreferenceLiveData", "Preference updates failed for $key", e)
                        postValue(preferences.all[key] as? T ?: defaultValue)
                    }

                    override fun onComplete() {
                    }
                }))
    }

    override fun onActive() {
        super.onActive()
        // clear() in onInactive disposes the subscription but keeps the container usable, so a
        // size of 0 here means the LiveData went inactive and needs a fresh subscription.
        if (disposables.size() == 0) {
            subscribe()
        }
        value = preferences.all[key] as? T ?: defaultValue
    }

    override fun onInactive() {
        super.onInactive()
        disposables.clear()
    }
}
