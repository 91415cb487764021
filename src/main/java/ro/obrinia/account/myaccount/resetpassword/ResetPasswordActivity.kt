/*
 * Collects a new password and its confirmation, checks them on the device, and hands the password
 * to the view model together with a token read from the launching intent. The view model's loading
 * flag shows and hides a blocking dialog. Its callback result chooses between an error dialog and
 * a success dialog that closes the screen. The token must be set before a reset is requested;
 * otherwise the view model answers with the expired-request text.
 */
package ro.obrinia.account.myaccount.resetpassword

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.R
import ro.obrinia.account.databinding.ResetPasswordBinding
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.extensions.showInfoDialog
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity(R.layout.reset_password) {

    private val viewModel: ResetPasswordViewModel by viewModels()
    private val viewBinding: ResetPasswordBinding by viewBinding(ResetPasswordBinding::bind)
    /**
     * Built once on first use, and it cannot be cancelled or dismissed by a tap, so it stays on
     * screen until showLoading turns false.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(this)
            .icon(R.drawable.ic_mancacios)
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

        // If the extra is missing or null, the token stays unset, and every reset attempt returns
        // the expired-request text without calling the repository.
        if (intent.hasExtra(Constants.RESET_PASSWORD_TOKEN)) {
            intent.getStringExtra(Constants.RESET_PASSWORD_TOKEN)?.let {
                viewModel.setToken(it)
            }
        }

        viewBinding.resetPassword.setOnClickListener {
            if (validateForm()) {
                // A null message means the reset succeeded; any other value is the error text to
                // show. A screen destroyed meanwhile (turned) shows nothing.
                viewModel.resetPassword(viewBinding.password.text.toString()) { message ->
                    if (isDestroyed) return@resetPassword
                    if (message != null) { // bad response
                        showInfoDialog(
                            title = getString(R.string.opps_error),
                            body = message
                        ) {}

                    } else {
                        showInfoDialog(
                            title = getString(R.string.info),
                            body = getString(R.string.password_changed_successfully)
                        ) {
                            // The screen closes only after the user dismisses the success dialog;
                            // the error dialog leaves the form open for another try.
                            finish()
                        }
                    }
                }
            }
        }

        setupObservers()
    }

    private fun setupObservers() {
        viewModel.showLoading.observe(this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Checks both fields without stopping at the first failure, so each field shows or clears its
     * own error in one pass. Example: with password "abc" and confirmation "abd", the password
     * error is cleared, the confirmation error is set, and the result is false.
     */
    private fun validateForm(): Boolean {
        var validated = true;

        if (viewBinding.password.text.isNullOrEmpty()) {
            viewBinding.passwordTIL.error = resources.getString(R.string.enter_your_password)
            validated = false
        } else {
            viewBinding.passwordTIL.error = null
        }

        if (viewBinding.confirmPassword.text.isNullOrEmpty() || viewBinding.confirmPassword.text.toString() != viewBinding.password.text.toString()) {
            viewBinding.confirmPasswordTIL.error =
                resources.getString(R.string.confirm_your_password)
            validated = false
        } else {
            viewBinding.confirmPasswordTIL.error = null
        }

        return validated
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, and the method still returns the superclass result.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
