/*
 * Collects a new customer's details, checks them field by field and hands them to
 * RegisterViewModel. A tap on the register button runs the form checks first. It then needs at
 * least one consent box ticked, or a choice made in a dialog, before it builds the request. The
 * view model's showLoading drives a blocking progress dialog, and the register callback either
 * closes the screen or shows the returned error text.
 */
package ro.obrinia.account.register

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.databinding.RegisterActivityBinding
import ro.obrinia.core.utils.extensions.isEmailValid
import ro.obrinia.core.utils.extensions.showInfoDialog
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity(R.layout.register_activity) {
    /**
     * Binds to the view that the layout id passed to the superclass constructor inflates, so it is
     * only usable once onCreate has run.
     */
    private val viewBinding by viewBinding { RegisterActivityBinding.bind(it) }
    /**
     * Scoped to this activity, so a registration in flight survives a configuration change.
     */
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * Built on first use and reused for every show and dismiss; the user cannot close it by back
     * or outside tap, so only showLoading turning false removes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this)
            .icon(res = R.drawable.ic_mancacios)
            .message(R.string.please_wait)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Links the phone field to the country picker, so fullNumber and isValidFullNumber below
        // read what the user typed there.
        viewBinding.ccp.registerCarrierNumberEditText(viewBinding.phone)
        // Observers are attached before any click can start a request, so the first loading change
        // is not missed.
        setupObservers()
        viewBinding.register.setOnClickListener {
            // Consent is checked only after the form passes; an empty consent selection opens the
            // dialog instead of registering.
            if (validateRegistrationForm())
                if (validateGdpr())
                    doRegister()
                else
                    showGdprDialog()
        }
        // Makes links inside the terms text respond to taps.
        viewBinding.termsAndConditionsText.movementMethod = LinkMovementMethod.getInstance();
    }

    private fun doRegister() {
        val firstName = viewBinding.firstname.text.toString()
        val lastName = viewBinding.lastname.text.toString()
        val countryCallingCode = viewBinding.ccp.selectedCountryCode
        // removePrefix strips the calling code only when the number starts with it: fullNumber
        // "40712345678" with code "40" gives "712345678".
        val phoneNumber = viewBinding.ccp.fullNumber.removePrefix(countryCallingCode)
        val email = viewBinding.email.text.toString()
        val password = viewBinding.password.text.toString()
        val gdprEmail = viewBinding.gdprEmail.isChecked
        val gdprNotified = viewBinding.gdprNotifications.isChecked
        val gdprSms = viewBinding.gdprSms.isChecked
        viewModel.register(
            firstName,
            lastName,
            phoneNumber,
            countryCallingCode,
            email,
            password,
            gdprSms,
            gdprEmail,
            gdprNotified
        ) {
            // A null result means success and closes the screen; any text is shown to the user as
            // the error message.
            if (it == null) finish() else showInfoDialog(
                getString(R.string.opps_error),
                it
            ) { }
        }
    }

    private fun setupObservers() {
        viewModel.showLoading.observe(this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
    }

    /**
     * True when any one of the three consent boxes is ticked.
     */
    private fun validateGdpr(): Boolean =
        viewBinding.gdprSms.isChecked || viewBinding.gdprNotifications.isChecked || viewBinding.gdprEmail.isChecked

    /**
     * Every field is checked even after a failure, so all errors show at once; each branch also
     * clears the field's old error.
     */
    private fun validateRegistrationForm(): Boolean {
        var validRegistrationForm = true
        //region Name
        if (viewBinding.firstname.text.isNullOrEmpty()) {
            viewBinding.firstNameTIL.error = getString(R.string.enter_your_firstname)
            validRegistrationForm = false
        } else viewBinding.firstNameTIL.error = null
        //endregion
        //region Name
        if (viewBinding.lastname.text.isNullOrEmpty()) {
            viewBinding.lastNameTil.error = getString(R.string.enter_your_lastname)
            validRegistrationForm = false
        } else viewBinding.lastNameTil.error = null
        //endregion
        //region Email
        if (viewBinding.email.text.isNullOrEmpty()) {
            viewBinding.emailTIL.error = getString(R.string.enter_your_email)
            validRegistrationForm = false
        } else viewBinding.emailTIL.error = null
        // Writes the same error slot as the emptiness check, so this second check decides which
        // email error, if any, stays shown.
        if (!viewBinding.email.text.toString().isEmailValid()) {
            viewBinding.emailTIL.error = getString(R.string.enter_valid_email)
            validRegistrationForm = false
        } else viewBinding.emailTIL.error = null
        //endregion
        //region Phone Number
        if (viewBinding.phone.text.isNullOrEmpty()) {
            viewBinding.phoneTIL.error = getString(R.string.enter_your_phone_number)
            validRegistrationForm = false
        } else viewBinding.phoneTIL.error = null
        // Likewise overrides the emptiness result for the phone field's error text.
        if (!viewBinding.ccp.isValidFullNumber) {
            viewBinding.phoneTIL.error = getString(R.string.enter_valid_phone_number)
            validRegistrationForm = false
        } else viewBinding.phoneTIL.error = null
        //endregion
        //region Password
        if (viewBinding.password.text.isNullOrEmpty()) {
            viewBinding.passwordTIL.error = getString(R.string.enter_your_password)
            validRegistrationForm = false
        } else viewBinding.passwordTIL.error = null
        //endregion
        //region Confirm Password
        if (viewBinding.confirmPassword.text.isNullOrEmpty() || viewBinding.confirmPassword.text.toString() != viewBinding.password.text.toString()) {
            viewBinding.confirmPasswordTIL.error = getString(R.string.confirm_your_password)
            validRegistrationForm = false
        } else viewBinding.confirmPasswordTIL.error = null
        //endregion
        if (!validRegistrationForm) return validRegistrationForm
        if (!viewBinding.termsAndConditions.isChecked) {
            validRegistrationForm = false
            Snackbar.make(
                viewBinding.myCoordinatorLayout,
                getString(R.string.please_agree_with_terms_and_conditions),
                Snackbar.LENGTH_LONG
            ).setAction(getString(R.string.close)) {}.show()
        }

        return validRegistrationForm
    }

    private fun showGdprDialog() {
        MaterialDialog(this)
            .icon(res = R.drawable.ic_mancacios)
            .title(R.string.info)
            .message(R.string.are_you_sure_you_want_to_continue_without_gdpr)
            .noAutoDismiss()
            .cancelable(false)
            .positiveButton(R.string.i_want_promotions) { dialog ->
                dialog.dismiss()
                // Choosing promotions ticks all three consent boxes before doRegister reads them.
                viewBinding.gdprSms.isChecked = true
                viewBinding.gdprEmail.isChecked = true
                viewBinding.gdprNotifications.isChecked = true
                doRegister()
            }
            .negativeButton(R.string.i_dont_want_promotions) { dialog ->
                dialog.dismiss()
                // Registers with the consent boxes as they are, all unticked here.
                doRegister()
            }
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            // The up arrow closes the screen; the item is still passed to the superclass.
            finish()
        return super.onOptionsItemSelected(item)
    }

}
