/*
 * Shows a card payment page in a WebView for the order whose id is the last path segment of the
 * launching intent's data URI, then reports the outcome once a loaded page's path ends in
 * "cardReturn". On that page it fetches the order detail through the view model and shows one
 * dialog per payment status, and closing that dialog finishes the screen. The paymentSucceded flag
 * links the page callback with the back and up handlers. Until it is set, leaving opens a prompt
 * to cancel the order or, except for gift card purchases, switch to POS or CASH payment.
 */
package ro.obrinia.cart.ui

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.cart.R
import ro.obrinia.cart.databinding.NetopiaActivityBinding
import ro.obrinia.cart.viewmodels.NetopiaViewModel
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.DialogsManager
import ro.obrinia.core.utils.PayType
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class NetopiaActivity : Hilt_NetopiaActivity(R.layout.netopia_activity) {

    private val viewBinding: NetopiaActivityBinding by viewBinding(
        NetopiaActivityBinding::bind
    )

    private val viewModel : NetopiaViewModel by viewModels()

    /**
     * Set to true only for "confirmed" and "pending" results and never reset, so after either of
     * those back and up finish directly without the cancel prompt.
     */
    var paymentSucceded = false

    /**
     * Built lazily so the dialog is created once, on first use, after the activity exists. Because
     * it is not cancelable and does not auto-dismiss, only a false value from the loading observer
     * hides it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
            .message(res = R.string.please_wait)
            .title(res = R.string.we_check_payment)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Registered as enabled, so it intercepts every back press and the default back behaviour
        // never runs. That is why the success branch has to call finish itself.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(paymentSucceded.not())
                    showCancelOrderDialog()
                else
                    finish()
            }
        })

        setupObservers()

        setupWebView()

    }

    private fun setupObservers(){

        // Observed with the activity as lifecycle owner, so the dialog is shown or hidden only
        // while the activity is at least started.
        viewModel.loading.observe(this) { bool ->
            if (bool) loadingDialog.show() else loadingDialog.dismiss()
        }

    }

    private fun setupWebView(){

        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.settings.domStorageEnabled = true

        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                val uri = Uri.parse(url)

                // Example: a finished URL whose path ends in /cardReturn with query orderId=42 has
                // lastPathSegment "cardReturn", and 42 is passed on. onPageFinished runs for each
                // finished page load, so any other page is ignored here.
                if (uri.lastPathSegment == "cardReturn") {

                    // A missing orderId parameter falls back to "0". A null order in the callback
                    // leads to the generic failure dialog in the else branch.
                    viewModel.fetchOrderDetail(uri.getQueryParameter("orderId") ?: "0") { order ->

                        if (order != null) {
                            // Status strings other than the five listed show no dialog, which
                            // leaves the user on the web page with the flag unchanged.
                            when(order.paymentStatus) {
                                "confirmed" -> {

                                    paymentSucceded = true

                                    DialogsManager.showGenericDialog(
                                        this@NetopiaActivity,
                                        resources.getString(R.string.card_payment),
                                        resources.getString(R.string.payment_succeded),
                                        R.string.close
                                    ) {
                                        this@NetopiaActivity.finish()
                                    }
                                }
                                "pending" -> {

                                    // A pending payment is treated like success for leaving the
                                    // screen, so no cancel prompt appears afterwards.
                                    paymentSucceded = true

                                    DialogsManager.showGenericDialog(
                                        this@NetopiaActivity,
                                        resources.getString(R.string.card_payment),
                                        resources.getString(R.string.payment_pending),
                                        R.string.close
                                    ) {
                                        this@NetopiaActivity.finish()
                                    }
                                }
                                "rejected" -> {
                                    // The rejected, canceled and error branches insert
                                    // paymentErrorMessage into the formatted message and leave
                                    // paymentSucceded false. Closing the dialog still finishes the
                                    // activity.
                                    DialogsManager.showGenericDialog(
                                        this@NetopiaActivity,
                                        resources.getString(R.string.atention),
                                        resources.getString(R.string.payment_rejected, order.paymentErrorMessage),
                                        R.string.close
                                    ) {
                                        this@NetopiaActivity.finish()
                                    }
                                }
                                "canceled" -> {
                                    DialogsManager.showGenericDialog(
                                        this@NetopiaActivity,
                                        resources.getString(R.string.atention),
                                        resources.getString(R.string.payment_canceled, order.paymentErrorMessage),
                                        R.string.close
                                    ) {
                                        this@NetopiaActivity.finish()
                                    }
                                }
                                "error" -> {
                                    DialogsManager.showGenericDialog(
                                        this@NetopiaActivity,
                                        resources.getString(R.string.atention),
                                        resources.getString(R.string.payment_error, order.paymentErrorMessage),
                                        R.string.close
                                    ) {
                                        this@NetopiaActivity.finish()
                                    }
                                }

                            }

                        } else {
                            DialogsManager.showGenericDialog(
                                this@NetopiaActivity,
                                resources.getString(R.string.atention),
                                resources.getString(R.string.something_went_wrong_with_payment),
                                R.string.close
                            ) {
                                this@NetopiaActivity.finish()
                            }
                        }

                    }
                }

            }
        }

        // The id is parsed as a Long. If the data URI is missing or its last segment is not
        // numeric, the template inserts the text "null", for example index?orderId=null.
        viewBinding.webView.loadUrl(
            "${Constants.NETOPIA_URL}index?orderId=${intent.data?.lastPathSegment?.toLongOrNull()}"
        )

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar up button follows the same rule as the back callback, and the result of the
        // superclass call is still returned.
        if(item.itemId == android.R.id.home) {
            if(paymentSucceded.not())
                showCancelOrderDialog()
            else
                finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showCancelOrderDialog() {
        // A gift card purchase, flagged by an intent extra that defaults to false, gets only
        // cancel and close buttons. The change payment method option is offered only in the else
        // branch.
        if (intent.getBooleanExtra(Constants.GIFTCARD_PURCHASE, false)) {
            MaterialDialog(this)
                .icon(res = ro.obrinia.core.R.drawable.ic_mancacios)
                .title(text = resources.getString(R.string.atention))
                .message(text = resources.getString(R.string.payment_not_finished))
                .cancelOnTouchOutside(false)
                .noAutoDismiss()
                .cancelable(false)
                .negativeButton(res = R.string.cancel_order){
                    it.dismiss()
                    // The order id is parsed again from the intent on each call and may be null. A
                    // non-null error string keeps the activity open and shows it, and a null one
                    // finishes the screen.
                    viewModel.cancelOrder(intent.data?.lastPathSegment?.toLongOrNull()){ error ->
                        if(error != null)
                            showError(error)
                        else
                            finish()
                    }
                }
                .neutralButton(res = R.string.close){
                    it.dismiss()
                }
                .show()
        } else {
            MaterialDialog(this)
                .icon(res = ro.obrinia.core.R.drawable.ic_mancacios)
                .title(text = resources.getString(R.string.atention))
                .message(text = resources.getString(R.string.payment_not_finished))
                .cancelOnTouchOutside(false)
                .noAutoDismiss()
                .cancelable(false)
                .positiveButton(res = R.string.change_payment_method) {
                    it.dismiss()
                    // The prompt is dismissed first, so the payment method list replaces it
                    // instead of stacking on top.
                    openChangePaymentMethod()
                }
                .negativeButton(res = R.string.cancel_order){
                    it.dismiss()
                    viewModel.cancelOrder(intent.data?.lastPathSegment?.toLongOrNull()){ error ->
                        if(error != null)
                            showError(error)
                        else
                            finish()
                    }
                }
                .neutralButton(res = R.string.close){
                    it.dismiss()
                }
                .show()
        }

    }

    private fun openChangePaymentMethod() {

        MaterialDialog(this)
            .title(text = resources.getString(R.string.change_payment_method))
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
            .cancelable(false)
            .listItemsSingleChoice(
                items = listOf("POS", "CASH")
            ){ dialog, position, _ ->
                dialog.dismiss()
                // Position maps to the order of the list above: index 0 ("POS") gives PayType.POS
                // and any other index gives PayType.CASH. Reordering the items would therefore
                // swap the payment types. On success the activity finishes.
                viewModel.changePaymentMethod(intent.data?.lastPathSegment?.toLongOrNull(), if(position == 0) PayType.POS else PayType.CASH){ error ->
                    if(error != null)
                        showError(error)
                    else
                        finish()
                }

            }
            .show()

    }

    /**
     * Unlike the other dialogs this one stays cancelable and only closes itself, so the activity
     * remains open and the user can retry canceling or changing the payment method.
     */
    fun showError(error: String){
        MaterialDialog(this)
            .icon(res = ro.obrinia.account.R.drawable.ic_mancacios)
            .title(res = R.string.atention)
            .message(text = error)
            .positiveButton(res = R.string.close){
                it.dismiss()
            }
            .show()
    }

}
