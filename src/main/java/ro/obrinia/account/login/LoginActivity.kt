/*
 * Runs a sign-in screen that shows either an email field or a phone field, picked by the login
 * type in the launching intent, plus a password field. onCreate reads that type, links the country
 * picker to the phone input and sets the click handlers. A login click runs validateLoginForm
 * first and only then calls the view model's login; its callback either shows an error dialog or
 * records the login and closes the screen. A forgot-password dialog checks its own phone input
 * before asking the view model for a reset. The view model's showLoading state shows and hides one
 * loading dialog, built once and reused.
 */
package ro.obrinia.account.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.obrinia.account.R
import ro.obrinia.account.databinding.ForgotPasswordDialogBinding
import ro.obrinia.account.databinding.LoginActivityBinding
import ro.obrinia.core.managers.AnalyticsManager
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.LoginType
import ro.obrinia.core.utils.viewBinding
import ro.obrinia.core.utils.extensions.isEmailValid
import ro.obrinia.core.utils.extensions.showInfoDialog

@AndroidEntryPoint
class LoginActivity :
    Hilt_LoginActivity(R.layout.login_activity) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Stays null until onCreate reads the extra; while null, no identity field is shown and
     * validation checks only the password.
     */
    private var loginType: LoginType? = null
    private val viewBinding by viewBinding(LoginActivityBinding::bind)
    private val viewModel: LoginViewModal by viewModels()
    /**
     * Built lazily on first use. It cannot be cancelled or auto-dismissed, so only a false
     * showLoading value closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(this).icon(R.drawable.ic_mancacios)
            .message(R.string.please_wait).title(R.string.loading)
            .cancelable(false).cancelOnTouchOutside(false)
            .noAutoDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.topAppBar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // This extra decides which input is revealed below and which one validateLoginForm checks.
        loginType = intent.extras?.get(Constants.LOGIN_TYPE_EXTRA) as LoginType
        setupObservers()
        // Registering the edit text lets the picker derive fullNumber and isValidFullNumber from
        // the typed digits.
        viewBinding.ccp.registerCarrierNumberEditText(viewBinding.phone)
        loginType?.let { type ->
            when (type) {
                LoginType.PHONE -> {
                    setupUIForLoginWithPhone()
                }
                LoginType.EMAIL -> {
                    setupUIForLoginWithEmail()
                }
                else -> {}
            }
        }

        viewBinding.login.setOnClickListener {
            if (validateLoginForm()) {
                // Both the email text and the phone parts are sent whatever the login type. The
                // national number is fullNumber without the country code prefix: "40712345678"
                // with code "40" becomes "712345678".
                viewModel.login(
                    viewBinding.email.text.toString(),
                    viewBinding.ccp.fullNumber.removePrefix(viewBinding.ccp.selectedCountryCode),
                    viewBinding.ccp.selectedCountryCode,
                    viewBinding.password.text.toString()
                ) { error ->
                    if (error != null) {
                        val dialogTitle = resources.getString(R.string.opps_error)
                        showInfoDialog(dialogTitle, error) {}
                    } else {
                        analyticsManager.trackLogin()
                        // The screen closes only on success, so after an error the user stays on
                        // the filled form.
                        finish()
                    }
                }
            }
        }

        viewBinding.forgotPassword.setOnClickListener {
            showForgotPasswordDialog()
        }
    }

    private fun showForgotPasswordDialog() {
        val binding = ForgotPasswordDialogBinding.inflate(LayoutInflater.from(this))
        binding.ccp.registerCarrierNumberEditText(binding.phone)
        // noAutoDismiss keeps the dialog open after a press, so an invalid number shows an inline
        // error and the user can retry. Dismissal is done by hand in each button.
        val dialog = MaterialDialog(this).icon(R.drawable.ic_mancacios)
            .title(R.string.reset_password).noAutoDismiss().customView(
                view = binding.root
            )
            .positiveButton(R.string.reset_password) {
                if (binding.phone.text.isNullOrEmpty() || !binding.ccp.isValidFullNumber()) {
                    val errorText = resources.getString(R.string.enter_valid_phone_number)
                    binding.phoneTIL.error = errorText
                } else {
                    binding.phoneTIL.error = null
                    it.dismiss()
                    // The confirmation appears before the reset request is sent and stays until
                    // the user taps its empty close action.
                    Snackbar.make(
                        viewBinding.login,
                        resources.getString(R.string.reset_password_sms_sent),
                        Snackbar.LENGTH_INDEFINITE
                    )
                        .setAction(R.string.close) {
                        }.show()
                    // The number is split into national part and country code the same way as in
                    // the login call.
                    viewModel.requestResetPassword(
                        binding.ccp.fullNumber.removePrefix(binding.ccp.selectedCountryCode),
                        binding.ccp.selectedCountryCode
                    )
                }
            }
            .negativeButton(R.string.cancel) {
                it.dismiss()
            }
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, but the item is still passed to the superclass.
        if (item.itemId == android.R.id.home)  {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupUIForLoginWithEmail() {
        viewBinding.emailTIL.visibility = View.VISIBLE
    }

    private fun setupUIForLoginWithPhone() {
        viewBinding.phoneLayout.visibility = View.VISIBLE
    }

    private fun setupObservers() {
        viewModel.showLoading.observe(this) { showLoading ->
            if (showLoading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Every check runs even after an earlier one fails, so all errors appear together. Fields that
     * pass have their previous error cleared.
     */
    private fun validateLoginForm(): Boolean {
        var isFormValid = true
        loginType?.let { type ->
            when (type) {
                LoginType.PHONE -> {
                    if (viewBinding.phone.text.isNullOrEmpty() || !viewBinding.ccp.isValidFullNumber()) {
                        val errorText = resources.getString(R.string.enter_valid_phone_number)
                        viewBinding.phoneTIL.error = errorText
                        isFormValid = false
                    } else {
                        viewBinding.phoneTIL.error = null
                    }
                }
                LoginType.EMAIL -> {
                    if (viewBinding.email.text.isNullOrEmpty() || !viewBinding.email.text.toString().isEmailValid()) {
                        val errorText = resources.getString(R.string.enter_valid_email)
                        viewBinding.emailTIL.error = errorText
                        isFormValid = false
                    } else {
                        viewBinding.emailTIL.error = null
                    }
                }
                else -> {}
            }
        }
        // The password is checked only for being empty; its length and content are not checked.
        if (viewBinding.password.text.isNullOrEmpty()) {
            val errorText = resources.getString(R.string.enter_your_password)
            viewBinding.passwordTIL.error = errorText
            isFormValid = false
        } else {
            viewBinding.passwordTIL.error = null
        }
        return isFormValid
    }
}
