/*
 * Builds the list of claimable point options: three fixed local entries for pulsa and the two PLN
 * types, followed by whatever the repository returns. loadClaimPoints fetches through the
 * io-to-main transformer, rebuilds pointList and publishes it through pointsLiveData. The
 * subscription is owned by the base class's compositeDisposable.
 */
package app.points

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.util.RxTransformers
import com.dallarel.android.R
import com.dallarel.core.data.repository.AppRepository
import com.dallarel.core.data.response.ClaimPointResponse
import io.reactivex.observers.DisposableObserver
import timber.log.Timber

class ClaimPointViewModel(private val repository: AppRepository) : BaseViewModel() {

    val pointsLiveData: MutableLiveData<List<ClaimPointResponse.PointData>> = MutableLiveData()
    val pointList: MutableList<ClaimPointResponse.PointData> = arrayListOf()

    fun loadClaimPoints() {
        // Cleared up front, so a response with null data leaves the list empty; in that case
        // pointsLiveData is not updated, and errors are only logged.
        pointList.clear()
        val d = repository.getClaimPoint()
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(object : DisposableObserver<ClaimPointResponse>() {
                override fun onNext(t: ClaimPointResponse) {
                    t.data?.let {
                        pointList.clear()
                        pointList.addAll(createDefaultPoints())
                        pointList.addAll(it)
                        // The LiveData holds the same mutable pointList instance; for example, a
                        // response with 2 items publishes 5 entries, with the 3 defaults first.
                        pointsLiveData.value = pointList
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {

                }
            })
        compositeDisposable.add(d)
    }

    /**
     * All defaults share id "0" and differ only by type, image and name, so type is what tells
     * them apart.
     */
    fun createDefaultPoints(): MutableList<ClaimPointResponse.PointData> {
        return mutableListOf<ClaimPointResponse.PointData>().apply {
            add(ClaimPointResponse.PointData().apply {
                id = "0"
                imageRes = R.drawable.ic_pulsa
                name = "Pulsa"
                type = "pulsa"
            })
            add(ClaimPointResponse.PointData().apply {
                id = "0"
                imageRes = R.drawable.ic_pln_prepaid
                name = "Token PLN"
                type = "plnprabayar"
            })
            add(ClaimPointResponse.PointData().apply {
                id = "0"
                imageRes = R.drawable.ic_pln_pascabayar
                name = "Tagihan PLN"
                type = "plnpascabayar"
            })
        }
    }

}
