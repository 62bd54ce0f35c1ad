/*
 * Drives a data-bound screen about the selected hub. On creation it binds the cached hub whose
 * slug matches the repository's selected type, then asks the repository for fresh hub info. A good
 * response replaces the cached entry with the same slug, stores the response's shops as JSON when
 * there are any, and rebinds the selected hub. A failed request retries through fetchHubInfo until
 * retryCount passes three, then falls back to the cache. bindHub is the one place that copies a
 * hub model into the observable fields the layout reads, and the companion binding adapter loads
 * the hub icon with Glide.
 */
package app.agro.info

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.dallarel.android.R
import com.dallarel.android.model.telsarix.AgroShopModel.AgroShopData.AgroShop
import com.dallarel.android.model.mainmenu.PrilaFenTypeDetailModel
import app.data.hub.TransactionRepository
import java.io.ByteArrayOutputStream
import java.io.IOException
import timber.log.Timber
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable

class PrilaFenViewModel(private val repository: TransactionRepository) : ViewModel() {

    val shopListVisibility = ObservableInt(View.GONE)

    val loadingVisibility = ObservableInt(View.VISIBLE)
    val placeholderVisibility = ObservableInt(View.GONE)
    val hubName = ObservableField("")
    private val disposables = CompositeDisposable()
    private val objectMapper = ObjectMapper()

    /**
     * Incremented once per failed request and read by fetchHubInfo to decide whether to retry or
     * use the cache.
     */
    var retryCount = 0

    val hubIcon = ObservableField("")
    /**
     * These two start opposite to each other; bindHub makes the detail visible and the content
     * invisible, so the defaults hold only until a hub is bound.
     */
    val hubDetailVisibility = ObservableInt(View.INVISIBLE)
    val contentVisibility = ObservableInt(View.VISIBLE)
    /**
     * These defaults stay on screen until bindHub overwrites them.
     */
    val hubTitle = ObservableField("Produk Offline Hub")
    val hubSubtitle = ObservableField("Saat ini, pembelian produk hanya tersedia terbatas di lokasi ini:")
    val hubTag = ObservableField("")
    val hubDescription = ObservableField("")
    val tagVisibility = ObservableInt(View.GONE)

    /**
     * The cache is read before the network request, so a stored hub can be shown while the request
     * is pending.
     */
    init {
        initialize()
    }

    /**
     * Builds a new list of five AgroShop objects, each with only name and address set.
     */
    fun createSampleShops(): List<AgroShop> {
        val shops = mutableListOf<AgroShop>()
        val sampleShop1 = AgroShop().apply {
            name = "Toko Contoh Satu"
            address = "Jl. Contoh No. 1, Kota Contoh, Indonesia"
        }
        shops.add(sampleShop1)

        val sampleShop2 = AgroShop().apply {
            name = "Toko Contoh Dua"
            address =
                "Jl. Contoh No. 2, Kota Contoh, Indonesia"
        }
        shops.add(sampleShop2)

        val sampleShop3 = AgroShop().apply {
            name = "Toko Contoh Tiga"
            address =
                "Jl. Contoh No. 3, Kota Contoh, Indonesia"
        }
        shops.add(sampleShop3)

        val sampleShop4 = AgroShop().apply {
            name = "Toko Contoh Empat"
            address =
                "Jl. Contoh No. 4, Kota Contoh, Indonesia"
        }
        shops.add(sampleShop4)

        val sampleShop5 = AgroShop().apply {
            name = "Toko Contoh Lima"
            address =
                "Jl. Contoh No. 5, Kota Contoh, Indonesia"
        }
        shops.add(sampleShop5)
        return shops
    }

    fun initialize() {

        loadCachedHub()
        fetchHubInfo()
    }

    /**
     * If the cached list is empty or has no entry with the selected slug, nothing is bound and the
     * fields keep their defaults. A match is logged as Gson JSON before binding.
     */
    fun loadCachedHub() {
        val selectedSlug = repository.getPrilaFenType()
        val cached = repository.getPrilaFenTypeList().firstOrNull { it.slug == selectedSlug }
        cached?.let {
            Timber.d(Gson().toJson(it))
            bindHub(it)
        }
    }

    fun fetchHubInfo() {
        // After more than three failed attempts, fall back to the cached hub
        if (retryCount > 3) {
            loadCachedHub()
            return
        }
        disposables.add(
            repository.getPrilaFenTypeInfo().subscribe(
                { e ->
                    if (e == null) return@subscribe else if (e.status == "error") return@subscribe else if (e.data == null) return@subscribe else {
                        val cachedHubs = repository.getPrilaFenTypeList().toMutableList()
                        val selectedSlug = repository.getPrilaFenType()
                        val fetchedSlug = e.data?.slug.orEmpty()
                        // Example: cache [a, b], selected a, fetched b′ gives the list [a, b′].
                        // The old b is removed by slug and the fresh one is appended at the end.
                        val filteredHubs =
                            cachedHubs.filter { it.slug != fetchedSlug }.toMutableList()


                        filteredHubs.add(e.data!!)
                        // Shops are saved only when the fetched list is non-empty, so a null or
                        // empty list leaves the earlier saved JSON in place.
                        e.data!!.hubs?.let {
                            if (it.isNotEmpty()) {
                                saveShops(it)
                            }
                        }
                        repository.savePrilaFenTypeList(filteredHubs)
                        // The list is read back after saving, and the selected slug is bound. That
                        // can be a different hub from the fetched one; in the example above it
                        // stays a.
                        repository.getPrilaFenTypeList().firstOrNull { it.slug == selectedSlug }?.let { h ->
                            bindHub(h)
                        }
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                    // The retry runs immediately from the error callback and adds a new
                    // subscription to disposables.
                    retryCount++
                    fetchHubInfo()
                }
            )
        )
    }
    /**
     * Appends the selected type to the stored visibility list with no duplicate check, so each
     * call adds it again.
     */
    fun addCurrentHubToHistory() {
        val shopHistory = repository.getVisibilityList()
        val newHistory = shopHistory.toMutableList()
        newHistory.add(repository.getPrilaFenType())
        repository.saveVisibilityList(newHistory)
    }

    fun bindHub(hubModel: PrilaFenTypeDetailModel) {
        hubIcon.set(hubModel.icon)
        hubTitle.set(hubModel.title)
        hubSubtitle.set(hubModel.subtitle)
        hubDescription.set(hubModel.description)
        hubDetailVisibility.set(View.VISIBLE)
        contentVisibility.set(View.INVISIBLE)
        // An empty tag only hides the tag view; hubTag keeps whatever value it held before.
        if (hubModel.tag.isNullOrEmpty()) {
            tagVisibility.set(View.GONE)
        } else {
            tagVisibility.set(View.VISIBLE)
            hubTag.set(hubModel.tag)
        }
    }

    /**
     * Returns null when Jackson throws an IOException, after logging it. It uses its own
     * ObjectMapper, not the shared field.
     */
    fun parseShopsJson(json: String): List<AgroShop>? {
        val objectMapper = ObjectMapper()
        return try {
            // One specific shop is always left out of the parsed list
            objectMapper.readValue(json, AgroShopTypeReference())
                ?.filter { it.id != "addf1376-fd0e-429c-af84-b56696ffa94c" }
        } catch (ex: IOException) {
            Timber.e(ex)
            null
        }
    }

    /**
     * Serialises the shops to a JSON string and hands it to the repository. Any exception is
     * logged and swallowed, which leaves the stored list unchanged.
     */
    fun saveShops(shops: List<AgroShop>) {
        try {
            val stream = ByteArrayOutputStream()
            objectMapper.writeValue(stream, shops)
            val json = String(stream.toByteArray())
            repository.setHubList(json)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Clearing disposables stops pending subscriptions from calling back into this cleared view
     * model.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The subclass keeps the generic List<AgroShop> type at runtime, so Jackson can build AgroShop
     * elements rather than maps.
     */
    private class AgroShopTypeReference : TypeReference<List<AgroShop>>()

    companion object PrilaFenBindings {

        /**
         * Used from layouts as the imagePrilaFen attribute. A null or empty icon shows a local
         * illustration; otherwise the URL loads with a logo placeholder while loading and an
         * offline-hub image on error, without a fade.
         */
        @JvmStatic
        @BindingAdapter("bind:imagePrilaFen")
        fun loadHubImage(view: ImageView, icon: String?) {
            if (icon.isNullOrEmpty()) {
                Glide.with(view.context)
                    .load(R.drawable.ic_ilustrasi_hub)
                    .into(view)
            } else {
                Glide.with(view.context)
                    .load(icon)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.ic_placeholder_offline_hub)
                    .dontAnimate()
                    .into(view)
            }
        }
    }
}
