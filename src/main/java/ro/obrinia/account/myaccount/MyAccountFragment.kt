/*
 * Builds the account screen: a navigation drawer whose items open other account activities,
 * confirmation dialogs for logout and account deletion, edit dialogs for phone, email and
 * password, and a notification-consent picker. Each change is checked in the fragment first and
 * then handed to MyAccountViewModel. The view model answers through a callback that carries an
 * error string or null, and null is treated as success. It also drives a loading dialog and the
 * loyalty balance through LiveData observed here. A successful phone change request leads into the
 * SMS code dialog, which sends the code back to the view model for confirmation.
 */
package ro.obrinia.account.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.fraggjkee.smsconfirmationview.setSymbolBorderColor
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Matcher
import java.util.regex.Pattern
import ro.obrinia.account.R
import ro.obrinia.account.databinding.ChangeEmailDialogBinding
import ro.obrinia.account.databinding.ChangePasswordDialogBinding
import ro.obrinia.account.databinding.ChangePhoneNumberDialogBinding
import ro.obrinia.account.databinding.ConfirmCodeDialogBinding
import ro.obrinia.account.databinding.MyAccountFragmentBinding
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsActivity
import ro.obrinia.account.myaccount.myaddresses.MyAddressesActivity
import ro.obrinia.account.myaccount.myvouchers.MyVouchersActivity
import ro.obrinia.account.myaccount.personaldata.PersonalDataActivity
import ro.obrinia.core.managers.NotificationsManager
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.NavigatorListener
import ro.obrinia.core.utils.extensions.isEmailValid
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class MyAccountFragment : Hilt_MyAccountFragment(R.layout.my_account_fragment) {

    /**
     * Only newInstance sets this. When the fragment was created any other way, openMyOrders uses
     * the activity if it implements NavigatorListener.
     */
    private lateinit var navigatorListener: NavigatorListener

    companion object {
        /**
         * Storing the listener on the instance means it is not restored if the system recreates
         * the fragment. That is why openMyOrders checks isInitialized before using it.
         */
        fun newInstance(navigatorListener: NavigatorListener) = MyAccountFragment().apply {
            this.navigatorListener = navigatorListener
        }
    }

    /**
     * Scoped to this fragment through the viewModels delegate. The internal visibility lets
     * openConfirmSMS and the code in this module reach it.
     */
    internal val viewModel: MyAccountViewModel by viewModels()

    private val viewBinding by viewBinding { MyAccountFragmentBinding.bind(it) }

    /**
     * Built once, on first use, and then cached by lazy. The null-safe calls at the show and
     * dismiss sites mean no loading dialog appears when this yields null. The dialog cannot be
     * cancelled by the user and does not dismiss itself, so only the showLoading observer closes
     * it.
     */
    private val loadingDialog by lazy {
        context?.let {
            MaterialDialog(it).icon(R.drawable.ic_mancacios).message(R.string.please_wait)
                .title(R.string.loading).cancelable(false).cancelOnTouchOutside(false)
                .noAutoDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns true for every item, including ids not matched below, so the drawer
        // always treats the tap as handled.
        viewBinding.navigationView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.personalDetails -> {
                    openPersonalDetails()
                }
                R.id.myAddresses -> {
                    openMyAddresses()
                }
                R.id.changePassword -> {
                    openChangePasswordDialog()
                }
                R.id.changePhoneNumber -> {
                    openChangePhoneNumber()
                }
                R.id.changeEmailAddress -> {
                    openChangeEmailAddress()
                }
                R.id.deleteAccount -> {
                    deleteAccount()
                }
                R.id.orders -> {
                    openMyOrders()
                }
                R.id.notifications -> {
                    openPushNotificationsDialog()
                }
                R.id.logout -> {
                    confirmLogout()
                }
                R.id.myVouchers -> {
                    openMyVouchers()
                }
            }
            true
        }
        // The header is taken as child 0 of the navigation view. The welcome text is set once from
        // the cached Customer and is not refreshed when fetchMe later completes.
        viewBinding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.welcome)!!.text =
            resources.getString(R.string.welcome, Customer.customer?.firstName)

        // Registered before fetchMe runs, so the loading state and balance set by that call reach
        // these observers. They are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        viewModel.showLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
        viewModel.loyaltyBalance.observe(viewLifecycleOwner) { balance ->
            viewBinding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.pizza_coin)!!.text = getString(
                R.string.loyaltyPoints,
                "$balance\uD83C\uDF55") //kotlin escape utf-16
        }
        // Starts loading the account data. Its results arrive only through the observers above,
        // not through a return value.
        viewModel.fetchMe()

        viewBinding.navigationView.getHeaderView(0).findViewById<ImageButton>(R.id.loyaltyButton)!!.setOnClickListener {
            startActivity(Intent(context, LoyaltyPointsActivity::class.java))
        }
    }

    private fun openMyOrders() {
        // The explicitly given listener wins. Otherwise the host activity is used if it implements
        // NavigatorListener, and if neither applies the tap does nothing.
        val listener = if (::navigatorListener.isInitialized) navigatorListener else activity as? NavigatorListener
        listener?.navigateToOrders()
    }

    private fun openMyAddresses() {
        startActivity(Intent(context, MyAddressesActivity::class.java))
    }

    private fun openMyVouchers() {
        startActivity(Intent(context, MyVouchersActivity::class.java))
    }

    private fun openPersonalDetails() {
        startActivity(Intent(context, PersonalDataActivity::class.java))
    }

    private fun deleteAccount() {
        // With no attached context no dialog is shown. The account is deleted only from the
        // positive button, after the dialog closes.
        context?.let {
            MaterialDialog(it).apply {
                icon(R.drawable.ic_mancacios)
                title(R.string.delete_account)
                message(R.string.confirm_delete_account)
                negativeButton(R.string.cancel) { dismiss() }
                positiveButton(R.string.i_am_sure) {
                    dismiss()
                    viewModel.deleteAccount()
                }
            }.show()
        }
    }

    private fun confirmLogout() {
        // Same confirm pattern as deleteAccount. logout runs only after the user picks the
        // positive button.
        context?.let {
            MaterialDialog(it).apply {
                icon(R.drawable.ic_mancacios)
                title(R.string.logout)
                message(R.string.confirm_logout)
                negativeButton(R.string.cancel) { dismiss() }
                positiveButton(R.string.i_am_sure) {
                    dismiss()
                    viewModel.logout()
                }
            }.show()
        }
    }

    private fun openChangePhoneNumber() {
        val binding = ChangePhoneNumberDialogBinding.inflate(LayoutInflater.from(context))
        // Links the country picker to the phone field, so isValidFullNumber and fullNumber below
        // reflect both the chosen country and the typed digits.
        binding.ccp.registerCarrierNumberEditText(binding.phone)
        MaterialDialog(requireContext()).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.change_phone_number)
            customView(view = binding.root)
            // Buttons no longer close the dialog by themselves. A failed check therefore leaves it
            // open with the field error showing, and each path must call dismiss itself.
            noAutoDismiss()
            negativeButton(R.string.cancel) { dismiss() }
            positiveButton(R.string.change_phone_number) {
                if (binding.phone.text.isNullOrEmpty()) {
                    binding.phoneTIL.error = resources.getString(R.string.enter_your_phone_number)
                } else {
                    binding.phoneTIL.error = null
                    if (!binding.ccp.isValidFullNumber) {
                        binding.phoneTIL.error = resources.getString(R.string.enter_valid_phone_number)
                    } else {
                        binding.phoneTIL.error = null
                        // The country code is sent separately from the national part. For example,
                        // with code 40 and fullNumber 40712345678, removePrefix leaves 712345678.
                        viewModel.requestChangePhoneNumber(
                            binding.ccp.fullNumber.removePrefix(binding.ccp.selectedCountryCode),
                            binding.ccp.selectedCountryCode
                        ) { error ->
                            if (error != null) {
                                binding.phoneTIL.error = error
                            } else {
                                // The SMS dialog is opened before this dialog closes. Only a null
                                // error reaches this branch; any error string stays on the phone
                                // field instead.
                                openConfirmSMS()
                                this.dismiss()
                            }
                        }
                    }
                }
            }
            show()
        }
    }

    private fun openChangeEmailAddress() {
        val binding = ChangeEmailDialogBinding.inflate(LayoutInflater.from(context))
        MaterialDialog(requireContext()).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.change_email_address)
            customView(view = binding.root)
            // As with the phone dialog, manual dismissal keeps the dialog open while the empty or
            // malformed email errors are shown.
            noAutoDismiss()
            negativeButton(R.string.cancel) { dismiss() }
            positiveButton(R.string.change_email_address) {
                if (binding.email.text.isNullOrEmpty()) {
                    binding.emailTIL.error = resources.getString(R.string.enter_your_email)
                } else {
                    binding.emailTIL.error = null
                    if (!binding.email.text.toString().isEmailValid()) {
                        binding.emailTIL.error = resources.getString(R.string.enter_valid_email)
                    } else {
                        binding.emailTIL.error = null
                        // The view model gets the address only after it is non-empty and passes
                        // isEmailValid. A returned error replaces the field error; a null result
                        // swaps this dialog for an info dialog.
                        viewModel.requestChangeEmail(binding.email.text.toString()) { error ->
                            if (error != null) {
                                binding.emailTIL.error = error
                            } else {
                                this.dismiss()
                                MaterialDialog(requireContext()).apply {
                                    title(R.string.info)
                                    message(R.string.email_succesfully_changed)
                                    negativeButton(R.string.close) { dismiss() }
                                }.show()
                            }
                        }
                    }
                }
            }
            show()
        }
    }

    /**
     * Reached after the view model accepts a phone change request. The confirmation is driven
     * entirely by edits in the code view, and the dialog itself only has a cancel button.
     */
    internal fun openConfirmSMS() {
        val binding = ConfirmCodeDialogBinding.inflate(LayoutInflater.from(requireContext()))
        // Created before the listener is attached so the success branch can close this same
        // dialog.
        val dialog = MaterialDialog(requireContext())

        // Every change first resets the border to the secondary colour. This clears the error
        // colour left by a previous failed attempt as soon as the code is edited.
        binding.smsConfirmationView.onChangeListener = SmsConfirmationView.OnChangeListener { code, fromUser ->
            binding.smsConfirmationView.setSymbolBorderColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorSecondary
                )
            )
            // Only changes flagged fromUser send a request, and each such change sends the current
            // code.
            if (fromUser) viewModel.confirmPhoneNumberChangeRequest(code) { error ->
                when {
                    error != null -> {
                        binding.smsConfirmationView.setSymbolBorderColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorPrimary
                            )
                        )
                        // The indefinite Snackbar stays until its Close action runs. That action
                        // empties the entered code and restores the normal border so a new code
                        // can be typed.
                        Snackbar.make(
                            binding.smsConfirmationView,
                            error,
                            Snackbar.LENGTH_INDEFINITE
                        ).setAction(resources.getString(R.string.close)) {
                            binding.smsConfirmationView.setEnteredCode("")
                            binding.smsConfirmationView.setSymbolBorderColor(
                                ContextCompat.getColor(
                                    it.context,
                                    R.color.colorSecondary
                                )
                            )
                        }.show()
                    }
                    else -> {
                        // On success the SMS dialog closes first, and then a separate info dialog
                        // confirms the phone change.
                        dialog.dismiss()
                        MaterialDialog(requireContext()).apply {
                            title(R.string.info)
                            message(R.string.phone_number_succesfully_changed)
                            negativeButton(R.string.close) { dismiss() }
                        }.show()
                    }
                }
            }
        }
        dialog.icon(R.drawable.ic_mancacios)
            .title(R.string.confirm_sms_code)
            .customView(view = binding.root)
            .noAutoDismiss()
            .negativeButton(R.string.cancel) { it.dismiss() }
            .show()
    }

    /**
     * The submit checks read the rule checkboxes rather than the text. They depend on the text
     * listeners below having set those boxes.
     */
    private fun openChangePasswordDialog() {
        val binding = ChangePasswordDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialDialog(requireContext()).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.change_password)
            customView(view = binding.root)
            noAutoDismiss()
            negativeButton(R.string.cancel) { dismiss() }
            positiveButton(R.string.change_password) {
                // Checks run in a fixed order: current password present, then all four rule boxes,
                // then the confirm box. Only the first failing check sets its error.
                if (binding.currentPassword.text.isNullOrEmpty()) {
                    binding.currentPasswordTIL.error = "Introduceti parola curenta"
                } else if (!binding.characters.isChecked || !binding.special.isChecked || !binding.number.isChecked || !binding.capital.isChecked) {
                    binding.newPasswordTIL.error =
                        "Asigurati-va ca parola indeplineste toate conditiile"
                } else {
                    binding.newPasswordTIL.error = null
                    if (!binding.confirm.isChecked) {
                        binding.confirmPasswordTIL.error = "Confirmatia parola noua"
                    } else {
                        binding.confirmPasswordTIL.error = null
                        // The current and new passwords are sent only after every checkbox is
                        // ticked. A server error is shown on the current password field.
                        viewModel.changePassword(
                            binding.currentPassword.text.toString(),
                            binding.newPassword.text.toString()
                        ) { error ->
                            if (error != null) {
                                binding.currentPasswordTIL.error = error
                            } else {
                                this.dismiss()
                                Toast.makeText(
                                    context,
                                    resources.getString(R.string.password_changed_successfully),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        }
        // Shown before the text listeners are attached. The boxes start in their layout default
        // state until the new password is first edited.
        dialog.show()

        // Each edit recompiles the patterns and re-evaluates every rule. Each pattern needs only
        // one match anywhere in the text. ".{8}" finds eight consecutive characters, so
        // "Abc12345!" (9 chars) passes, while "Ab1!" fails. A character outside the listed special
        // set does not tick the special box.
        binding.newPassword.addTextChangedListener(
            afterTextChanged = { s ->
                val uppercase = Pattern.compile("[A-Z]")
                val number = Pattern.compile("[0-9]")
                val special = Pattern.compile("[!@#\$%&*()_+=|<>?{}\\[\\]~-]")
                val characters = Pattern.compile(".{8}")

                val hasUppercase: Matcher = uppercase.matcher(s.toString())
                val hasNumber: Matcher = number.matcher(s.toString())
                val hasSpecial: Matcher = special.matcher(s.toString())
                val hasCharacters: Matcher = characters.matcher(s.toString())

                // A second find() would continue past the first match, so the result is kept
                val hasEnoughCharacters = hasCharacters.find()
                binding.characters.isChecked = hasEnoughCharacters
                binding.special.isChecked = hasSpecial.find()
                binding.number.isChecked = hasNumber.find()
                binding.capital.isChecked = hasUppercase.find()
                binding.confirm.isChecked =
                    (s.toString() == binding.confirmPassword.text.toString()) && hasEnoughCharacters

            }
        )

        // From this field, the confirm box depends on equality with the new password only. The
        // eight-character check is applied only when the new password field changes.
        binding.confirmPassword.addTextChangedListener(
            afterTextChanged = {
                if (it != null) {
                    binding.confirm.isChecked =
                        it.toString() == binding.newPassword.text.toString()
                } else binding.confirm.isChecked = false
            }
        )
    }

    private fun openPushNotificationsDialog() {
        // The list order fixes the indices used below: 0 is email, 1 is SMS and 2 is app
        // notifications.
        val items = listOf(
            resources.getString(R.string.via_email),
            resources.getString(R.string.via_sms),
            resources.getString(R.string.via_app_notifications)
        )
        // Collects the indices of the currently enabled channels, so the picker opens with the
        // stored consents already ticked.
        var defSelectedItems = intArrayOf()

        if (NotificationsManager.isGDPREmailEnabled(requireContext())) {
            defSelectedItems += 0

        }
        if (NotificationsManager.isGDPRSmsEnabled(requireContext())) {
            defSelectedItems += 1

        }
        if (NotificationsManager.isGDPRNotificationsEnabled(requireContext())) {
            defSelectedItems += 2

        }
        MaterialDialog(requireContext()).apply {
            icon(R.drawable.ic_mancacios)
            title(R.string.notifications_permissions)
            message(R.string.i_agree_to_receive)
            // waitForPositiveButton delays the callback until Save is pressed. allowEmptySelection
            // lets the user withdraw every consent. Cancelling without Save leaves the stored
            // flags untouched.
            listItemsMultiChoice(
                items = items,
                initialSelection = defSelectedItems,
                waitForPositiveButton = true,
                allowEmptySelection = true,
            ) { _, which, _ ->
                dismiss()
                // All three flags are rewritten, true or false, from the final selection, so
                // unticking a channel clears it.
                if (0 in which) {
                    NotificationsManager.setGDPREmail(requireContext(), true)
                } else NotificationsManager.setGDPREmail(requireContext(), false)
                if (1 in which) {
                    NotificationsManager.setGDPRSms(requireContext(), true)
                } else NotificationsManager.setGDPRSms(requireContext(), false)
                if (2 in which) {
                    NotificationsManager.setGDPRNotifications(requireContext(), true)
                } else NotificationsManager.setGDPRNotifications(requireContext(), false)
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.permission_saved),
                    Toast.LENGTH_SHORT
                ).show()

                // Called after all three local flags have been written.
                viewModel.saveGDPR()

            }
            // Save is the only button, and it triggers the multi-choice callback above.
            positiveButton(R.string.save)
        }.show()
    }

}
