/*
 * Drives a two-step game voucher screen: it fetches brands with their SKUs, lets the user pick a
 * brand and then a nominal, checks the entered numbers and hands the chosen SKU to
 * openConfirmation. Network calls run on the application's scheduler and report on the main
 * thread. Results update observable visibility and title fields and call the DataListener and
 * PhoneInputCallback given through setListeners. mCurrentStep records the shown step, so back
 * navigation either reloads the brand list or closes the activity. All subscriptions share one
 * CompositeDisposable that cancelRequests disposes.
 */
package app.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.ClaimCallback
import app.data.ApiService
import app.util.AppUtils
import com.dallarel.android.MyApplication
import com.dallarel.android.R
import com.dallarel.android.model.Login
import com.dallarel.android.model.PpobList
import com.dallarel.android.model.response.TransactionNumberHistoryResponse
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable
import common.util.prefs.PrefsHelper

class PpobGameVoucherViewModel(
  private val apiService: ApiService,
  private val application: MyApplication,
  _context: Context,
  user: Login.User?,
  type: String,
  _permissionListener: PhoneInputViewModel.PermissionHintListener
) : PhoneInputViewModel(),
    ClaimCallback {

  private val context: Context = _context
  var dataListener: DataListener? = null
    private set
  var paymentListener: PhoneInputViewModel.PhoneInputCallback? = null
    private set
  var brands = mutableListOf<PpobList.Data>()
    private set
  private var selectedBrandIndex = 0
  private val disposables = CompositeDisposable()

  val productListVisibility = ObservableInt(View.GONE)
  val nominalListVisibility = ObservableInt(View.GONE)
  val title = ObservableField<String>(context.getString(R.string.label_choose_product))
  val loadingVisibility3 = ObservableInt(View.VISIBLE)

  // 1: product step, 4: nominal step
  private var mCurrentStep = -1

  /**
   * Index of the chosen SKU within the selected brand's skus; -1 means none is chosen, and
   * onNextButtonClick then opens nothing.
   */
  private var selectedSkuIndex = -1

  /**
   * The hint listener and user-derived fields are set before loadProducts, which also puts
   * mCurrentStep at 1.
   */
  init {
    setHintListener(_permissionListener)
    initFromUser(user, context, type)
    loadProducts()
  }

  /**
   * showProducts gets a state code: 1 with freshly fetched brands, 2 with the list after a brand
   * is picked, 3 with an empty list.
   */
  interface DataListener {
    fun showProducts(products: List<PpobList.Data>, state: Int)
    fun showErrorDialog(message: String)
    fun showMessageResource(@StringRes message: Int)
    fun showError(message: String)
  }

  /**
   * Loads the number history for the given number type and passes it to the payment listener when found.
   */
  fun loadTransactionHistory(numberType: String, type: String) {
    val request = apiService.getTransactionNumberHistory(
        PrefsHelper.getString(context, "Token"),
        type, numberType, null, null
    )

    // With delayError true, an error is delivered only after items already queued have reached
    // onNext.
    val disposable = request
        .subscribeOn(application.subscribeScheduler())
        .observeOn(AndroidSchedulers.mainThread(), true)
        .subscribeWith(object : DisposableObserver<TransactionNumberHistoryResponse>() {
          override fun onComplete() {
          }

          override fun onNext(response: TransactionNumberHistoryResponse) {
            val status = response.status
            val message = response.message
            // A missing status counts as success, and the status check ignores case; "SUCCESS"
            // passes, while "failed" returns here.
            if (status != null && !status.equals("success", true)) {
              return
            }
            val history = response.data?.history
            // Absent or empty history is dropped without a callback.
            if (history != null && history.isNotEmpty()) {
              paymentListener?.onHistoryLoaded(history, numberType)
            }
          }

          // Errors are only logged; no listener is told.
          override fun onError(e: Throwable) {
            Timber.e(e)
          }
        })

    disposables.add(disposable)
  }

  /**
   * Checks run in order: customer number, phone presence, then a length of 9 to 15 with a known
   * operator. For example, "08123" has 5 characters and is reported as invalid. A null customer
   * number passes the first check because only an empty string is rejected.
   */
  fun onNextButtonClick(view: View?) {
    val customerNumber = customerNumber?.get()
    if (customerNumber == "") {
      paymentListener?.onTransactionFailed("No Pelanggan belum diisi.")
      return
    }

    val phoneNumber = phoneNumber.get()
    if (phoneNumber != null && phoneNumber != "") {
      if (phoneNumber.length >= 9 && phoneNumber.length <= 15 && AppUtils.hasKnownOperator(phoneNumber)) {
        AppUtils.hideKeyboard(context as Activity)
        val products = brands[selectedBrandIndex].skus
        // If no SKU is chosen (index -1) or the index is out of range, the click ends after only
        // hiding the keyboard.
        if (products != null && selectedSkuIndex in products.indices) {
          openConfirmation(products[selectedSkuIndex], "gamevoucher")
        }
        return
      }
      paymentListener?.onTransactionFailed("No HP tidak valid.")
      return
    }
    paymentListener?.onTransactionFailed("No HP belum diisi.")
  }

  fun setSelectedSkuIndex(index: Int) {
    selectedSkuIndex = index
  }

  fun onBackClick() {
    AppUtils.hideKeyboard(context as Activity)
    // At step 4 the brand list is fetched again from the server; at step 1 the activity closes;
    // any other value does nothing.
    if (mCurrentStep == 4) {
      loadProducts()
    } else if (mCurrentStep == 1) {
      (context as Activity).finish()
    }
  }

  fun cancelRequests() {
    // After dispose, the composite disposes anything added later, so requests started after this
    // call are cancelled at once.
    disposables.dispose()
  }

  fun retry() {
    loadProducts()
  }

  fun setListeners(
    dataListener: DataListener,
    paymentListener: PhoneInputViewModel.PhoneInputCallback
  ) {
    this.dataListener = dataListener
    this.paymentListener = paymentListener
  }

  /**
   * Switches to the nominal step, clears the phone number and then shows the chosen brand's SKUs.
   */
  fun onBrandSelected(
    brands: List<PpobList.Data>,
    selectedBrandIndex: Int
  ) {
    this.mCurrentStep = 4
    this.loadingVisibility3.set(View.GONE)
    this.productListVisibility.set(View.GONE)
    this.nominalListVisibility.set(View.VISIBLE)
    this.resultVisibility.set(View.GONE)
    this.title.set(context.getString(R.string.label_choose_nominal))
    this.phoneNumber.set("")
    selectBrand(brands, selectedBrandIndex)
  }

  /**
   * Resets the screen to step 1 with only the loading indicator visible, then requests the brand
   * list; each back press from step 4 repeats this request.
   */
  fun loadProducts() {
    title.set(context.getString(R.string.label_choose_product))
    mCurrentStep = 1
    loadingVisibility3.set(View.VISIBLE)
    productListVisibility.set(View.GONE)
    nominalListVisibility.set(View.GONE)
    resultVisibility.set(View.GONE)
    val request = apiService.getPpobList(
        PrefsHelper.getString(context, "Token"), "gamevoucher", null, null
    )
    val disposable = request
        .subscribeOn(application.subscribeScheduler())
        .observeOn(AndroidSchedulers.mainThread(), true)
        .subscribeWith(object : DisposableObserver<PpobList>() {
          override fun onComplete() {
            Timber.d("Complete")
            loadingVisibility3.set(View.GONE)
          }

          override fun onError(e: Throwable) {
            Timber.e(e)
            loadingVisibility3.set(View.GONE)
            productListVisibility.set(View.GONE)
            resultVisibility.set(View.VISIBLE)
            emptyMessage.set(context.getString(R.string.api_default_error))
          }

          override fun onNext(value: PpobList) {
            Timber.d("Success $value")
            // A null status is ignored, which leaves hiding the loader to onComplete.
            if (value.status == null) {
              return
            }
            if (value.status == "error") {
              val message = value.message
              if (message != null && message.isNotEmpty()) {
                // These two messages, matched without regard to case, go to showError. Any other
                // error text shows the empty state and an error dialog.
                if (message.equals("Unable to authenticate with invalid API key and token.", true) ||
                    message.equals(
                        "Your account is not active, please contact admin for info", true
                    )
                ) {
                  dataListener?.showError(message)
                } else {
                  productListVisibility.set(View.GONE)
                  resultVisibility.set(View.VISIBLE)
                  emptyMessage.set(message)
                  dataListener?.showProducts(emptyList(), 3)
                  dataListener?.showErrorDialog(message)
                }
              } else {
                Toast.makeText(
                    context, context.getString(R.string.api_no_response), Toast.LENGTH_SHORT
                ).show()
              }
            } else {
              val data = value.data
              if (data != null && data.isNotEmpty()) {
                productListVisibility.set(View.VISIBLE)
                resultVisibility.set(View.GONE)
                // brands is replaced rather than appended, so after a reload the indices match the
                // list just shown.
                brands.clear()
                brands.addAll(data)
                dataListener?.showProducts(data, 1)
              } else {
                // With no data, both the product list and the result area are visible, showing an
                // empty list and the empty-result message.
                loadingVisibility3.set(View.GONE)
                productListVisibility.set(View.VISIBLE)
                resultVisibility.set(View.VISIBLE)
                dataListener?.showProducts(emptyList(), 3)
                dataListener?.showMessageResource(R.string.empty_result)
              }
            }
          }
        })

    disposables.add(disposable)
  }

  /**
   * Sets operator from the chosen brand. If that brand has SKUs, the list is shown with state 2;
   * otherwise the empty-result state is shown. For example, index 2 in a three-brand list whose
   * third brand has no SKUs takes the else branch.
   */
  fun selectBrand(list: List<PpobList.Data>, index: Int) {
    this.selectedBrandIndex = index
    this.operator = list[index].brand
    val products = list[selectedBrandIndex].skus
    if (list.isNotEmpty() && products != null && products.isNotEmpty()) {
      this.productListVisibility.set(View.VISIBLE)
      dataListener?.showProducts(list, 2)
    } else {
      loadingVisibility3.set(View.GONE)
      this.productListVisibility.set(View.VISIBLE)
      dataListener?.showProducts(emptyList(), 3)
      dataListener?.showMessageResource(R.string.empty_result)
      this.resultVisibility.set(View.GONE)
      this.emptyMessage.set(context.getString(R.string.empty_result))
    }
  }
}
