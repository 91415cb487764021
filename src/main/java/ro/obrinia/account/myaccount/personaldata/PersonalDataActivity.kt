/*
 * Shows a customer's personal data and lets the user change it. The screen observes the view
 * model's customer to fill the name, email and phone fields, and its loading flag to show or hide
 * a blocking dialog. Saving checks both name fields locally before passing them to the view model.
 * Tapping email or phone opens a dialog that checks the input and asks the view model to start the
 * change. A successful phone request leads to an SMS-code dialog whose completed code is sent for
 * confirmation, and every view-model call reports back through a callback with a nullable error
 * string.
 */
package ro.obrinia.account.myaccount.personaldata

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.fraggjkee.smsconfirmationview.setSymbolBorderColor
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.databinding.ChangeEmailDialogBinding
import ro.obrinia.account.databinding.ChangePhoneNumberDialogBinding
import ro.obrinia.account.databinding.ConfirmCodeDialogBinding
import ro.obrinia.account.databinding.PersonalDataBinding
import ro.obrinia.core.utils.extensions.isEmailValid
import ro.obrinia.core.utils.extensions.showInfoDialog
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
internal class PersonalDataActivity : Hilt_PersonalDataActivity(R.layout.personal_data) {

    internal val viewModel: PersonalDataViewModel by viewModels()
    private val viewBinding by viewBinding { PersonalDataBinding.bind(it) }

    /**
     * Built lazily on first use and reused afterwards. Since it cannot be cancelled and does not
     * auto-dismiss, only the loading observer closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .icon(R.drawable.ic_mancacios)
            .message(R.string.please_wait)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    /**
     * The lint suppression covers the phone text, which is built by string concatenation instead
     * of from a resource.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        viewModel.customer.observe(this) {
            // A null customer leaves whatever the fields already show.
            it?.let { customer ->
                with(viewBinding) {
                    firstname.setText(customer.firstName)
                    lastname.setText(customer.lastName)
                    email.setText(customer.email)
                    // With countryCallingCode "40" and mobilePhone "712345678", the field shows
                    // "+40712345678". Without a calling code, the bare mobilePhone is shown with
                    // no plus sign.
                    if (customer.countryCallingCode != null) {
                        phone.setText(
                            "+${customer.countryCallingCode}${customer.mobilePhone}",
                        )
                    } else {
                        phone.setText(customer.mobilePhone)
                    }
                }
            }
        }

        viewBinding.email.setOnClickListener { openChangeEmailAddress() }
        viewBinding.phone.setOnClickListener { openChangePhoneNumber() }

        // The same dialog instance is shown on true and dismissed on false.
        viewModel.loading.observe(this) { loading ->
            if (loading) loadingDialog.show() else loadingDialog.dismiss()
        }

        viewBinding.save.setOnClickListener {
            // First name is checked first. If both are empty, only the first-name error appears
            // and nothing is sent until it is filled.
            when {
                viewBinding.firstname.text.isNullOrEmpty() -> {
                    viewBinding.firstNameTIL.error = resources.getString(R.string.enter_your_firstname)
                    return@setOnClickListener
                }
                viewBinding.lastname.text.isNullOrEmpty() -> {
                    viewBinding.lastNameTil.error = resources.getString(R.string.enter_your_lastname)
                    return@setOnClickListener
                }
            }
            // Both texts are non-empty here, so neither argument is null.
            viewModel.savePersonalData(viewBinding.firstname.text?.toString(), viewBinding.lastname.text?.toString()) { error ->
                if (error != null) {
                    // The error dialog's callback does nothing, so the screen stays open for
                    // another try. The success dialog's callback closes the activity.
                    showInfoDialog(getString(R.string.opps_error), error) {}
                } else {
                    showInfoDialog(getString(R.string.success_title), getString(R.string.personal_data_saved_sucesfully)) {
                        finish()
                    }
                }
            }
        }
        // This only clears the error once text is present. Emptying the field again does not bring
        // the error back until the next save.
        viewBinding.lastname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) viewBinding.lastNameTil.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewBinding.firstname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) viewBinding.firstNameTIL.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun openChangeEmailAddress() {
        // This local binding shadows the activity's own binding, so inside this method every field
        // refers to the dialog's layout.
        val viewBinding = ChangeEmailDialogBinding.inflate(LayoutInflater.from(this))
        MaterialDialog(this).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.change_email_address)
            customView(view = viewBinding.root)
            // With auto-dismiss off, the dialog stays open after a button press so validation and
            // server errors can appear on the field. Each path dismisses it explicitly.
            noAutoDismiss()
            negativeButton(R.string.cancel) { dialog ->
                dialog.dismiss()
            }
            positiveButton(R.string.change_email_address) { dialog ->
                if (viewBinding.email.text.isNullOrEmpty()) {
                    viewBinding.emailTIL.error = resources.getString(R.string.enter_your_email)
                } else {
                    viewBinding.emailTIL.error = null
                    // The format check runs only after the empty check. An invalid address stops
                    // here with the dialog still open.
                    if (!viewBinding.email.text.toString().isEmailValid()) {
                        viewBinding.emailTIL.error = resources.getString(R.string.enter_valid_email)
                        return@positiveButton
                    } else viewBinding.emailTIL.error = null
                    // A server error lands on the email field and keeps the dialog open. Success
                    // closes it and shows a separate info dialog.
                    viewModel.requestChangeEmail(viewBinding.email.text.toString()) { error ->
                        if (error != null) viewBinding.emailTIL.error = error
                        else {
                            dialog.dismiss()
                            MaterialDialog(this@PersonalDataActivity).apply {
                                title(R.string.info)
                                message(R.string.email_succesfully_changed)
                                negativeButton(R.string.close) { it.dismiss() }
                            }.show()
                        }
                    }
                }
            }
        }.show()
    }

    private fun openChangePhoneNumber() {
        val viewBinding = ChangePhoneNumberDialogBinding.inflate(LayoutInflater.from(this))
        // Linking the number field to the picker makes isValidFullNumber and fullNumber below
        // reflect the selected country together with the typed digits.
        viewBinding.ccp.registerCarrierNumberEditText(viewBinding.phone)
        MaterialDialog(this).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.change_phone_number)
            customView(view = viewBinding.root)
            noAutoDismiss()
            negativeButton(R.string.cancel) { dialog ->
                dialog.dismiss()
            }
            positiveButton(R.string.change_phone_number) { dialog ->
                if (viewBinding.phone.text.isNullOrEmpty()) {
                    viewBinding.phoneTIL.error = resources.getString(R.string.enter_your_phone_number)
                } else {
                    viewBinding.phoneTIL.error = null
                    if (!viewBinding.ccp.isValidFullNumber) {
                        viewBinding.phoneTIL.error = resources.getString(R.string.enter_valid_phone_number)
                        return@positiveButton
                    } else viewBinding.phoneTIL.error = null
                    // Full number without the leading country calling code
                    val phoneNumber =
                        viewBinding.ccp.fullNumber.removePrefix(viewBinding.ccp.selectedCountryCode)
                    // The calling code is sent without a plus sign. The customer observer adds the
                    // "+" back when showing the number.
                    val callingCode = viewBinding.ccp.selectedCountryCode

                    // Example: with selectedCountryCode "40" and fullNumber "40712345678", this
                    // sends "712345678" and "40". If fullNumber did not start with the code,
                    // removePrefix would leave it unchanged.
                    viewModel.requestChangePhoneNumber(phoneNumber, callingCode) { error ->
                        if (error != null) viewBinding.phoneTIL.error = error
                        else {
                            // The SMS dialog opens before this one closes, and both happen only
                            // after the request succeeds.
                            openConfirmSMS()
                            dialog.dismiss()
                        }
                    }
                }
            }
        }.show()
    }

    internal fun openConfirmSMS() {
        val viewBinding = ConfirmCodeDialogBinding.inflate(LayoutInflater.from(this))
        // The dialog is created before the listener is attached so the listener can close it on
        // success.
        val dialog = MaterialDialog(this)
        // Every change resets the border to colorSecondary. Only a completed code is sent for
        // confirmation.
        viewBinding.smsConfirmationView.onChangeListener = SmsConfirmationView.OnChangeListener { code, completed ->
            viewBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(this, R.color.colorSecondary))
            if (completed) {
                viewModel.confirmPhoneNumberChangeRequest(code) { error ->
                    if (error != null) {
                        // On error the border turns colorPrimary and an indefinite snackbar stays
                        // until Close is pressed. Close clears the entered code and restores the
                        // border so the user can type it again.
                        viewBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        Snackbar.make(viewBinding.smsConfirmationView, error, Snackbar.LENGTH_INDEFINITE).setAction(resources.getString(R.string.close)) { button ->
                            viewBinding.smsConfirmationView.setEnteredCode("")
                            viewBinding.smsConfirmationView.setSymbolBorderColor(ContextCompat.getColor(button.context, R.color.colorSecondary))
                        }.show()
                    } else {
                        // Only a confirmed code closes the SMS dialog, followed by an info dialog.
                        dialog.dismiss()
                        MaterialDialog(this).apply {
                            title(R.string.info)
                            message(R.string.phone_number_succesfully_changed)
                            negativeButton(R.string.close) { d -> d.dismiss() }
                        }.show()
                    }
                }
            }
        }
        dialog.apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.confirm_sms_code)
            customView(view = viewBinding.root)
            // With auto-dismiss off, this dialog closes only through Cancel or a successful
            // confirmation.
            noAutoDismiss()
            negativeButton(R.string.cancel) {
                it.dismiss()
            }
        }.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home (up) button closes the screen. The call still goes on to the
        // superclass, and its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
