/*
 * Shows a feedback form whose fields are checked by validateForm before
 * FeedbackViewModel.sendFeedback is called. An optional image comes from the system content picker
 * and is handed to the view model as a file. The view model's showLoading flag drives a blocking
 * progress dialog, and its callback shows either the returned error text or a success dialog that
 * closes the screen.
 */
package ro.obrinia.android.info

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.redmadrobot.inputmask.MaskedTextChangedListener
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.android.R
import ro.obrinia.android.databinding.FeedbackActivityBinding
import ro.obrinia.android.getFileFromUri
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.extensions.isEmailValid
import ro.obrinia.core.utils.extensions.isPhoneValid
import ro.obrinia.core.utils.extensions.showInfoDialog
import ro.obrinia.core.utils.viewBinding

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity(R.layout.feedback_activity) {

  private val viewBinding by viewBinding(FeedbackActivityBinding::bind)
  private val viewModel: FeedbackViewModel by viewModels()

  /**
   * Runs when the picker returns; a cancelled pick gives a null uri, which sets the view model's
   * file to null so no earlier attachment is sent.
   */
  val pickMedia = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    viewBinding.attachedImage.setImageURI(uri)
    viewBinding.attachedImage.visibility = View.VISIBLE
    viewModel.file = uri?.getFileFromUri()
  }
  /**
   * Created on first use; it cannot be cancelled by back or touch and never closes itself, so only
   * showLoading turning false dismisses it.
   */
  private val loadingDialog: MaterialDialog by lazy {
    MaterialDialog(this).apply {
      icon(R.drawable.ic_mancacios)
      message(R.string.please_wait)
      title(R.string.loading)
      cancelable(false)
      cancelOnTouchOutside(false)
      noAutoDismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(viewBinding.topAppBar)
    supportActionBar?.setDisplayShowTitleEnabled(false)

    viewModel.showLoading.observe(this) {
      if (it) loadingDialog.show() else loadingDialog.dismiss()
    }

    // Formats the phone field while typing, keeping the fixed prefix and grouping nine required
    // digits in threes; the same listener is also set as the focus listener.
    val listener = MaskedTextChangedListener("+40 [000] [000] [000]", viewBinding.phone)
    viewBinding.phone.addTextChangedListener(listener)
    viewBinding.phone.onFocusChangeListener = listener
    // For a logged-in customer the contact fields are filled from the stored customer and
    // disabled, but they still go through validateForm.
    if (Customer.isLoggedIn()) {
      viewBinding.email.setText(Customer.customer?.email)
      viewBinding.name.setText("${Customer.customer?.firstName} ${Customer.customer?.lastName}")
      viewBinding.phone.setText(Customer.customer?.mobilePhone)

      viewBinding.emailTIL.isEnabled = false
      viewBinding.nameTIL.isEnabled = false
      viewBinding.phoneTIL.isEnabled = false
    }

    viewBinding.attachImage.setOnClickListener {
      pickMedia.launch("image/*")
    }

    viewBinding.send.setOnClickListener {
      if (validateForm()) {
        viewModel.sendFeedback(
          viewBinding.name.text.toString(),
          viewBinding.email.text.toString(),
          viewBinding.phone.text.toString(),
          viewBinding.feedback.text.toString()
        ) {
          // The callback receives null on success and the error message otherwise.
          if (it != null) {
            showInfoDialog(getString(R.string.opps_error), it) {}
          } else {
            showInfoDialog(getString(R.string.success_title), getString(R.string.feedback_sent)) {
              finish()
            }
          }
        }
      }
    }
  }

  /**
   * Checks every field without stopping at the first failure, so all errors show at once; for
   * email and phone the format check runs after the empty check and sets the final error text.
   */
  private fun validateForm(): Boolean {
    var valid = true
    if (viewBinding.name.text.isNullOrEmpty()) {
      viewBinding.nameTIL.error = resources.getString(R.string.enter_your_name)
      valid = false
    } else {
      viewBinding.nameTIL.error = null
    }
    if (viewBinding.email.text.isNullOrEmpty()) {
      viewBinding.emailTIL.error = resources.getString(R.string.enter_your_email)
      valid = false
    } else {
      viewBinding.emailTIL.error = null
    }
    if (!viewBinding.email.text.toString().isEmailValid()) {
      viewBinding.emailTIL.error = resources.getString(R.string.enter_valid_email)
      valid = false
    } else {
      viewBinding.emailTIL.error = null
    }
    if (viewBinding.phone.text.isNullOrEmpty()) {
      viewBinding.phoneTIL.error = resources.getString(R.string.enter_your_phone_number)
      valid = false
    } else {
      viewBinding.phoneTIL.error = null
    }

    if (!viewBinding.phone.text.toString().isPhoneValid()) {
      viewBinding.phoneTIL.error = resources.getString(R.string.enter_valid_phone_number)
      valid = false
    } else {
      viewBinding.phoneTIL.error = null
    }

    if (viewBinding.feedback.text.isNullOrEmpty()) {
      viewBinding.feedbackTIL.error = resources.getString(R.string.enter_your_message)
      valid = false
    } else {
      viewBinding.feedbackTIL.error = null
    }

    return valid
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        // app icon in action bar clicked; go home
        finish()
      }
    }
    return super.onOptionsItemSelected(item)
  }
}
