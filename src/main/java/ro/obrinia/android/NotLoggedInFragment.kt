/*
 * Shows the entry screen for users who are not signed in and routes them to registration, to login
 * by email or phone, or to a password-reset dialog. Click listeners are wired in onViewCreated.
 * Both login buttons open LoginActivity, and a LoginType extra selects the method. The reset
 * dialog checks the phone number locally, then passes the national number and country code to
 * NotLoggedInViewModel. Create the fragment through newInstance so that the register button has a
 * NavigatorListener.
 */
package ro.obrinia.android

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.account.login.LoginActivity
import ro.obrinia.account.register.RegisterActivity
import ro.obrinia.account.databinding.ForgotPasswordDialogBinding
import ro.obrinia.android.databinding.NotLoggedinFragmentBinding
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.LoginType
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class NotLoggedInFragment : Hilt_NotLoggedInFragment(R.layout.not_loggedin_fragment) {

    private var navigatorListener: NavigatorListener? = null

    private val viewBinding: NotLoggedinFragmentBinding by viewBinding(NotLoggedinFragmentBinding::bind)
    private val viewModel: NotLoggedInViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {
            register.setOnClickListener {
                // Registration opens only when newInstance supplied a listener; otherwise the
                // click does nothing.
                navigatorListener?.let {
                    startActivity(
                        Intent(context, RegisterActivity::class.java)
                    )
                }
            }
            loginWithEmail.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra(Constants.LOGIN_TYPE_EXTRA, LoginType.EMAIL)
                startActivity(intent)
            }
            loginWithPhoneNumber.setOnClickListener {
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra(Constants.LOGIN_TYPE_EXTRA, LoginType.PHONE)
                startActivity(intent)
            }
            forgotPassword.setOnClickListener {
                showForgotPasswordDialog()
            }
        }
    }

    private fun showForgotPasswordDialog() {
        // With no context, as when the fragment is detached, no dialog is shown.
        context?.let {
            val dialogBinding =
                ForgotPasswordDialogBinding.inflate(LayoutInflater.from(it))
            dialogBinding.run {
                // Links the phone field to the country picker, so isValidFullNumber and fullNumber
                // reflect what is typed.
                ccp.registerCarrierNumberEditText(phone)

                MaterialDialog(it).show {
                    icon(R.drawable.ic_mancacios)
                    title(R.string.reset_password)
                    // The buttons do not close the dialog themselves, so invalid input keeps it
                    // open with the error shown, and each button must call dismiss.
                    noAutoDismiss()
                    customView(view = dialogBinding.root)

                    positiveButton(R.string.reset_password) { dialog ->
                        if (phone.text.isNullOrEmpty() || !ccp.isValidFullNumber) {
                            phoneTIL.error =
                                resources.getString(R.string.enter_valid_phone_number)
                        } else {
                            phoneTIL.error = null
                            dialog.dismiss()
                            // The message is shown before the request is sent and does not depend
                            // on its result; it stays until closed.
                            Snackbar.make(
                                viewBinding.register,
                                resources.getString(R.string.reset_password_sms_sent),
                                Snackbar.LENGTH_INDEFINITE
                            )
                                .setAction(R.string.close) {}
                                .show()
                            // For example, with country code "40" and full number "40712345678",
                            // the repository receives "712345678" and "40".
                            viewModel.requestResetPassword(
                                ccp.fullNumber.removePrefix(ccp.selectedCountryCode),
                                ccp.selectedCountryCode
                            )
                        }
                    }
                    negativeButton(R.string.cancel) { dialog ->
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(navigatorListener: NavigatorListener) = NotLoggedInFragment().also {
            it.navigatorListener = navigatorListener
        }
    }
}
