/*
 * Sends the feedback form through CustomerRepository, attaching the file chosen by the screen as a
 * multipart part, and reports the outcome through showLoading and a callback.
 */
package ro.obrinia.android.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import ro.obrinia.core.repos.CustomerRepository
import ro.obrinia.core.utils.extensions.getFormattedPhoneNumber

class FeedbackViewModel @Inject constructor(
  private val customerRepository: CustomerRepository
) : ViewModel() {

  var file: File? = null
  val showLoading = MutableLiveData(false)
  fun sendFeedback(
    name: String?,
    email: String?,
    mobilePhone: String?,
    message: String?,
    response: (error: String?) -> Unit
  ) {
    showLoading.postValue(true)
    viewModelScope.launch {
      // The file becomes a form part named attachedFile carrying its own file name; with no file
      // the part stays null.
      val mFile: RequestBody? = file?.asRequestBody()
      var attachedFile: MultipartBody.Part? = null
      if (mFile != null) {
        attachedFile = MultipartBody.Part.createFormData(
          "attachedFile",
          file?.name,
          mFile
        )
      }
      // The repository takes the formatted phone before the email and returns an error text or
      // null.
      val error = customerRepository.sendFeedback(name, mobilePhone?.getFormattedPhoneNumber(), email, message, attachedFile)
      showLoading.postValue(false)
      response(error)
    }
  }
}
