/*
 * Holds the title, description and contact list for a customer-service screen as LiveData. Title
 * and description are first filled from locally parsed contact-cs content. selectSlug stores the
 * slug, starts a request for it and at once shows the matching local title and description. A
 * response with code 200 and data replaces all three values, and any failure falls back to
 * loadCachedInfo, which reads the local content for the stored slug.
 */
package app.customerservice

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import app.prilafen.parse.PrilaFenParser
import app.util.RxTransformers
import com.dallarel.core.data.entity.cs.CsBodyItem
import com.dallarel.core.data.repository.AppRepository
import com.dallarel.core.data.response.CustomerServiceResponse
import timber.log.Timber
import io.reactivex.observers.DisposableObserver

class CsViewModel constructor(private val appRepo: AppRepository) : BaseViewModel() {

    val body = MutableLiveData<List<CsBodyItem>>()
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    /**
     * Read by loadCachedInfo when a request fails, so it has to be set before the request starts;
     * selectSlug assigns it first.
     */
    var slug = ""

    init {
        title.value = PrilaFenParser.parseContactCs()?.title
        description.value = PrilaFenParser.parseContactCs()?.description
    }

    /**
     * Only the exact jarvis slug uses the jarvis content; any other slug falls back to contact-cs.
     * The parser runs again for each field.
     */
    private fun loadCachedInfo() {
        if (CS_JARVIS == slug) {
            body.value = PrilaFenParser.parseContactCsJarvis()?.body
            title.value = PrilaFenParser.parseContactCsJarvis()?.title
            description.value = PrilaFenParser.parseContactCsJarvis()?.description
        } else {
            body.value = PrilaFenParser.parseContactCs()?.body
            title.value = PrilaFenParser.parseContactCs()?.title
            description.value = PrilaFenParser.parseContactCs()?.description
        }
    }

    private fun loadCustomerService(slug: String) {
        val disposable = appRepo.getCustomerServiceInfo(slug)
            .compose(RxTransformers.ioToMainTransformer())
            .subscribeWith(object : DisposableObserver<CustomerServiceResponse>() {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    loadCachedInfo()
                }

                override fun onNext(response: CustomerServiceResponse) {
                    // A reply with any code other than 200, or without data, is handled the same
                    // way as a network error.
                    if (response.code != 200) {
                        loadCachedInfo()
                        return
                    }
                    val data = response.data
                    if (data == null) {
                        loadCachedInfo()
                        return
                    }
                    body.value = data.body
                    title.value = data.title
                    description.value = data.description
                }
            })
        compositeDisposable.add(disposable)
    }

    fun selectSlug(slug: String) {
        this.slug = slug
        loadCustomerService(this.slug)
        // Sets the local text right away, before the request answers; any slug other than
        // "contact-cs" shows the jarvis text.
        if (CS == slug) {
            title.value = PrilaFenParser.parseContactCs()?.title
            description.value = PrilaFenParser.parseContactCs()?.description
        } else {
            title.value = PrilaFenParser.parseContactCsJarvis()?.title
            description.value = PrilaFenParser.parseContactCsJarvis()?.description
        }
    }

    companion object {
        private const val CS = "contact-cs"
        private const val CS_JARVIS = "contact-cs-jarvis"
    }
}
