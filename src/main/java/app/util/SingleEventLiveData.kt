package app.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MutableLiveData that delivers each set value to its observers only once.
 */
class SingleEventLiveData<T>: MutableLiveData<T>() {

    /**
     * Set by each setValue and cleared by the first observer to receive it. With several
     * observers, only one gets each value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // The observer is wrapped, so removeObserver with the original instance will not match it.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must be set before super.setValue, which dispatches to active observers at
        // once.
        pending.set(true)
        super.setValue(t)
    }
}
