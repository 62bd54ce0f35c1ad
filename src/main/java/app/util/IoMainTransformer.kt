package app.util

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds no state, so the single instance can serve any number of streams.
 */
object IoMainTransformer : ObservableTransformer<Any, Any> {

    // Moves subscription and observation of the upstream onto their schedulers.
    override fun apply(observable: Observable<Any>): Observable<Any> =
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
