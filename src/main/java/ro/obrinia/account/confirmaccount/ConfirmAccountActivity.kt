/*
 * Lets a user activate an account by typing an SMS code, or change the phone number and have the
 * code sent again. The view model's customer LiveData drives the screen. An active customer ends
 * the activity, and any other customer fills the subtitle and pre-fills the resend dialog. A
 * completed code goes to confirmAccount, and the resend dialog's number goes through
 * validatePhoneNumber to changePhoneNumber, with each result coming back as a nullable error
 * callback. While a request runs, showLoading keeps a blocking dialog on screen, and the back
 * button is swallowed the whole time.
 */
package ro.obrinia.account.confirmaccount

import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.fraggjkee.smsconfirmationview.setSymbolBorderColor
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.account.databinding.ConfirmAccountActivityBinding
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class ConfirmAccountActivity : Hilt_ConfirmAccountActivity(ro.obrinia.account.R.layout.confirm_account_activity) {
    /**
     * Binds the view already inflated from the layout id passed to the superclass constructor.
     */
    private val viewBinding by viewBinding(ConfirmAccountActivityBinding::bind)
    private val viewModel: ConfirmAccountViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Cannot be cancelled or touched away, so only a false value from showLoading closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .icon(ro.obrinia.account.R.drawable.ic_mancacios)
            .message(ro.obrinia.account.R.string.please_wait)
            .title(ro.obrinia.account.R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    /**
     * Built lazily and then reused, so every findViewById below reaches the same custom view. With
     * noAutoDismiss the positive button does not close it, and validatePhoneNumber decides when it
     * closes.
     */
    private val resendCodeDialog by lazy {
        MaterialDialog(this).apply {
            icon(ro.obrinia.account.R.drawable.ic_mancacios)
            title(ro.obrinia.account.R.string.resend_sms)
            customView(ro.obrinia.account.R.layout.resend_code_dialog)
            noAutoDismiss()
            cancelable(false)
            positiveButton(ro.obrinia.account.R.string.resend_sms) {
                validatePhoneNumber()
            }
            negativeButton(ro.obrinia.account.R.string.cancel) {
                it.dismiss()
            }
            // Registering the phone field with the picker lets isValidFullNumber and getFullNumber
            // read the typed digits.
            getCustomView().findViewById<CountryCodePicker>(ro.obrinia.account.R.id.ccp)!!.registerCarrierNumberEditText(
                getCustomView().findViewById<EditText>(
                    ro.obrinia.account.R.id.phone
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Enabled from the start, this callback takes every back press and does nothing.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //Disable back button for this activity
            }
        })

        viewModel.customer.observe(this) {
            // A null customer is ignored, and active equal to 1 is the only case treated as
            // confirmed.
            it?.let { customer ->
                if (customer.active == 1) {
                    analyticsManager.trackSignUp()
                    Toast.makeText(this, ro.obrinia.account.R.string.account_confirmed, Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    // For example, calling code 40 and phone 712345678 are shown as +40712345678.
                    viewBinding.subtitle.text = resources.getString(
                        ro.obrinia.account.R.string.we_sent_a_sms,
                        "+${customer.countryCallingCode}${customer.mobilePhone}"
                    )

                    resendCodeDialog.getCustomView().findViewById<TextInputEditText>(ro.obrinia.account.R.id.phone)!!
                        .setText(customer.mobilePhone)
                    resendCodeDialog.getCustomView().findViewById<CountryCodePicker>(ro.obrinia.account.R.id.ccp)!!
                        .setCountryForPhoneCode(customer.countryCallingCode ?: 40)
                }
            }
        }

        // Every edit resets the border to the secondary color, which clears the red-style
        // highlight left by a failed attempt.
        viewBinding.smsConfirmationView.setOnChangeListener { code, complete ->
            viewBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(this, ro.obrinia.account.R.color.colorSecondary))
            if (complete) {
                // Runs only once every symbol is filled. A non-null error marks the border and
                // shows a snackbar that stays until Close. Close empties the code and restores the
                // color so the user can type it again.
                viewModel.confirmAccount(code) { error ->
                    if (error != null) {
                        viewBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(this, ro.obrinia.account.R.color.colorPrimary))
                        Snackbar.make(viewBinding.myCoordinatorLayout, error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(resources.getString(ro.obrinia.account.R.string.close)) {
                                viewBinding.smsConfirmationView.setEnteredCode("")
                                viewBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(this, ro.obrinia.account.R.color.colorSecondary))
                            }
                            .show()
                    }
                }
            }
        }

        viewModel.showLoading.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        viewBinding.resend.setOnClickListener {
            // Clears an error left from the last time the dialog was open before showing it again.
            resendCodeDialog.getCustomView().findViewById<TextInputLayout>(ro.obrinia.account.R.id.phoneTIL)!!.error = null
            resendCodeDialog.show()
            resendCodeDialog.getCustomView().findViewById<TextInputEditText>(ro.obrinia.account.R.id.phone)!!.requestFocus()
        }
    }

    /**
     * Checks the fields in order: first that the field is not empty, then that the picker accepts
     * the whole number. Each failure puts a message on the input layout and returns with the
     * dialog still open. Only a valid number closes the dialog and sends the change request.
     */
    private fun validatePhoneNumber() {
        val phone =
            resendCodeDialog.getCustomView().findViewById<TextInputEditText>(ro.obrinia.account.R.id.phone)!!

        if (phone.text.isNullOrEmpty()) {
            resendCodeDialog.getCustomView().findViewById<TextInputLayout>(ro.obrinia.account.R.id.phoneTIL)!!.error =
                resources.getString(ro.obrinia.account.R.string.enter_your_phone_number)
            return
        }

        val phoneNumberNotValid =
            !resendCodeDialog.getCustomView().findViewById<CountryCodePicker>(ro.obrinia.account.R.id.ccp)!!
                .isValidFullNumber
        if (phoneNumberNotValid) {
            resendCodeDialog.getCustomView().findViewById<TextInputLayout>(ro.obrinia.account.R.id.phoneTIL)!!.error =
                resources.getString(ro.obrinia.account.R.string.enter_valid_phone_number)
            return
        } else {
            resendCodeDialog.getCustomView().findViewById<TextInputLayout>(ro.obrinia.account.R.id.phoneTIL)!!.error = null
            resendCodeDialog.dismiss()
        }

        val fullNumberWithCountryCode: CountryCodePicker =
            resendCodeDialog.getCustomView().findViewById(ro.obrinia.account.R.id.ccp)!!
        // getFullNumber begins with the selected country code, so removing it leaves the national
        // number. For example, 40712345678 with code 40 gives 712345678.
        val formattedMobilePhone: String =
            fullNumberWithCountryCode.getFullNumber()
                .removePrefix(fullNumberWithCountryCode.selectedCountryCode)

        viewModel.changePhoneNumber(
            formattedMobilePhone,
            fullNumberWithCountryCode.selectedCountryCode
        ) {
            // A failed request opens the dialog again with the server's message, so the user can
            // correct the number. On success, a toast shows the number with a plus sign.
            if (it != null) {
                resendCodeDialog.getCustomView().findViewById<TextInputLayout>(ro.obrinia.account.R.id.phoneTIL)!!.error =
                    it
                resendCodeDialog.show()
            } else {
                Toast.makeText(
                    this,
                    resources.getString(
                        ro.obrinia.account.R.string.sms_sent_to_phonenumber,
                        fullNumberWithCountryCode.getFullNumberWithPlus()
                    ),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item finishes the activity, and the superclass result is still returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
