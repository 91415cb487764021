/*
 * Wraps the account-related web service calls and copies their results into local state: the
 * single stored customer row kept through CustomerDao, the access token in private
 * SharedPreferences, and static fields on Customer. Most methods return a String? result. Null
 * means success, a server-supplied message means the body's error flag was set, and the localized
 * connection-error string covers every non-Success NetworkResponse. Calls that act on the account
 * first read the stored customer to get its id, which is null when no row has been saved by login,
 * register or confirmCode.
 */
package ro.obrinia.core.repos

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import javax.inject.Inject
import okhttp3.MultipartBody
import ro.obrinia.core.R
import ro.obrinia.core.managers.NotificationsManager
import ro.obrinia.core.net.NetworkConnectivityManager
import ro.obrinia.core.net.NetworkResponse
import ro.obrinia.core.net.WebService
import ro.obrinia.core.net.models.MeResponse
import ro.obrinia.core.net.models.vouchers.Voucher
import ro.obrinia.core.room.daos.CustomerDao
import ro.obrinia.core.room.entities.Customer
import ro.obrinia.core.utils.AppResources
import ro.obrinia.core.utils.Constants
import java.util.HashMap

/**
 * Dependencies are injected. Context opens SharedPreferences and is passed to
 * NotificationsManager, and appResources supplies localized strings and package info.
 */
class CustomerRepository @Inject constructor(
    private val context: Context,
    private val webService: WebService,
    private val customerDao: CustomerDao,
    private val appResources: AppResources
) {

    /**
     * Returns the one stored customer row, or null when none is stored; getCustomerLive exposes
     * the same DAO row as LiveData for observers.
     */
    suspend fun getCustomer(): Customer? {
        return customerDao.getOne()
    }

    fun getCustomerLive(): LiveData<Customer?> {
        return customerDao.getOneLive()
    }

    /**
     * Null arguments are sent as empty strings. On a Success without the error flag, the customer
     * and the token are each optional: a missing one skips its storage step, and the method still
     * returns null.
     */
    suspend fun login(mobilePhone: String?, countryCallingCode: String?, password: String?): String? {
        val response = webService.login(mobilePhone.orEmpty(), countryCallingCode.orEmpty(), password.orEmpty())

        when (response) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                } else {
                    response.body.customer?.let {
                        // An insert result of -1L is treated as a row with this key already
                        // existing, so the same object is written with update instead.
                        val insertRes = customerDao.insert(it)
                        if (insertRes == -1L) {
                            customerDao.update(it)
                        }
                    }

                    response.body.token?.let {
                        val sharedPreferences =
                            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, it)
                        // commit writes synchronously, so the token is stored before this suspend
                        // call returns.
                        editor.commit()
                    }
                }
            }

            else -> {
                // Any non-Success response, whatever its cause, is reported with the generic
                // connection-error string rather than a server message.
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        return null
    }

    /**
     * Clears local state only, with no server call: the stored row is deleted and the static
     * Customer.customer cache is set to null.
     */
    suspend fun logout() {
        customerDao.getOne()?.let {
            customerDao.delete(it)
        }

        Customer.customer = null
    }

    /**
     * Uses the same result handling and storage as login. The GDPR flags go as named arguments,
     * and null text fields become empty strings, so a null email is sent as "".
     */
    suspend fun register(
        firstName: String?,
        lastName: String?,
        mobilePhone: String?,
        countryCallingCode: String?,
        password: String?,
        email: String?,
        gdpr_notifications: Boolean,
        gdpr_sms: Boolean,
        gdpr_email: Boolean
    ): String? {
        when (val response =
            webService.register(mobilePhone.orEmpty(), countryCallingCode.orEmpty(), password.orEmpty(), firstName.orEmpty(), lastName.orEmpty(), email.orEmpty(), gdpr_notifications = gdpr_notifications, gdpr_sms = gdpr_sms, gdpr_email = gdpr_email)) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                } else {
                    response.body.customer?.let {
                        val insertRes = customerDao.insert(it)
                        if (insertRes == -1L) {
                            customerDao.update(it)
                        }
                    }

                    response.body.token?.let {
                        val sharedPreferences =
                            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, it)
                        editor.commit()
                    }
                }
            }

            else -> {
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        return null
    }

    /**
     * Runs only when a customer row exists. It reports the id, the token and installation id held
     * in Customer's static fields (empty if null), the platform string and the app version name.
     * If the package lookup throws or versionName is null, "1.0" is sent.
     */
    suspend fun updateToken() {
        customerDao.getOne()?.let {
            var appVersionName = "1.0"
            try {
                val packageInfo: PackageInfo = appResources.context().packageManager
                    .getPackageInfo(appResources.context().packageName, 0)
                appVersionName = packageInfo.versionName ?: appVersionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            val response =
                webService.updateToken(
                    it.id,
                    Customer.token.orEmpty(),
                    "android",
                    appVersionName,
                    Customer.installationId.orEmpty()
                )
        }
    }

    /**
     * Sends the code with the stored id, which is null when no row exists. A successful body is
     * stored exactly as in login, refreshing the row and the saved token.
     */
    suspend fun confirmCode(code: String?): String? {
        val currentCustomer = customerDao.getOne()

        val response = webService.confirmCode(currentCustomer?.id, code.orEmpty())
        when (response) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                } else {
                    response.body.customer?.let {
                        val insertRes = customerDao.insert(it)
                        if (insertRes == -1L) {
                            customerDao.update(it)
                        }
                    }

                    response.body.token?.let {
                        val sharedPreferences =
                            context.getSharedPreferences(Constants.SharedPreferences.name, Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, it)
                        editor.commit()
                    }
                }
            }

            else -> {
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        return null
    }

    /**
     * Returns the body, or null on any non-Success response. Before returning, it copies the
     * loyalty balance into Customer.loyaltyBalance and the three GDPR flags into
     * NotificationsManager. The body's error flag is not checked here.
     */
    suspend fun me(): MeResponse? {
        when (val response = webService.me()) {
            is NetworkResponse.Success -> {
                Customer.loyaltyBalance = response.body.loyaltyBalance

                NotificationsManager.setGDPRSms(context, response.body.gdpr_sms)
                NotificationsManager.setGDPRNotifications(context, response.body.gdpr_notifications)
                NotificationsManager.setGDPREmail(context, response.body.gdpr_email)

                return response.body
            }

            else -> return null
        }
    }

    /**
     * Upserts the returned customer like login, but stores no token.
     */
    suspend fun changePhoneNumber(phoneNumber: String?, countryCallingCode: String?): String? {
        val customer = customerDao.getOne()
        when (val response =
            webService.changePhoneNumber(customer?.id, phoneNumber.orEmpty(), countryCallingCode.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                } else {
                    response.body.customer?.let {
                        val insertRes = customerDao.insert(it)
                        if (insertRes == -1L) {
                            customerDao.update(it)
                        }
                    }
                }
            }

            else -> {
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        return null
    }

    /**
     * Changes nothing locally; it only maps the response to null, a server message or the
     * connection-error string.
     */
    suspend fun changePassword(currentPassword: String?, password: String?): String? {
        return when (val response = webService.changePassword(currentPassword.orEmpty(), password.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    /**
     * Returns nothing. The Success body is not inspected, and any other response emits true on
     * NetworkConnectivityManager.noConnection instead of producing a message.
     */
    suspend fun requestResetPassword(phoneNumber: String?, countryCallingCode: String?) {
        when (webService.requestResetPassword(phoneNumber.orEmpty(), countryCallingCode.orEmpty())) {
            is NetworkResponse.Success -> {
            }

            else -> {
                NetworkConnectivityManager.noConnection.onNext(true)
            }
        }
    }

    suspend fun resetPassword(token: String?, password: String?): String? {
        return when (val response = webService.resetPassword(token.orEmpty(), password.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    /**
     * First step of a phone change; it only reports the outcome. The new number reaches local
     * storage in confirmChangePhoneNumber.
     */
    suspend fun requestChangePhoneNumber(phoneNumber: String?, countryCallingCode: String?): String? {
        val customer = customerDao.getOne()
        return when (val response =
            webService.requestChangePhoneNumber(customer?.id, phoneNumber.orEmpty(), countryCallingCode.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    /**
     * Unlike the upsert in login, only the email field of the returned customer is copied onto the
     * stored row, so every other local field keeps its value. The edited row is then saved and
     * placed in Customer.customer. With no stored row, the server is still called but nothing
     * local changes.
     */
    suspend fun requestChangeEmailAddress(email: String?): String? {
        val customer = customerDao.getOne()
        when (val response = webService.requestChangeEmailAddress(customer?.id, email.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                } else {
                    response.body.customer?.let {
                        customer?.let { customerAux ->
                            customerAux.email = it.email
                        }

                        customer?.let { customerAux ->
                            customerDao.update(customerAux)
                            Customer.customer = customerAux
                        }
                    }
                }
            }

            else -> {
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        return null
    }

    /**
     * Works like requestChangeEmailAddress but copies mobilePhone. For example, a stored row with
     * number A and a response carrying B ends with B both in the database and in
     * Customer.customer.
     */
    suspend fun confirmChangePhoneNumber(code: String?): String? {
        val customer = customerDao.getOne()
        when (val response = webService.confirmChangePhoneNumber(customer?.id, code.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                } else {
                    response.body.customer?.let {
                        customer?.let { customerAux ->
                            customerAux.mobilePhone = it.mobilePhone
                        }

                        customer?.let { customerAux ->
                            customerDao.update(customerAux)
                            Customer.customer = customerAux
                        }
                    }
                }
            }

            else -> {
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        return null
    }

    /**
     * The local row and the cache are cleared after the server call, regardless of what the server
     * returns. With no stored row, the call is made with a null id and nothing local is removed.
     */
    suspend fun deleteAccount() {
        val customer = customerDao.getOne()
        webService.deleteAccount(customer?.id)

        customer?.let {
            customerDao.delete(it)

            Customer.customer = null
        }
    }

    /**
     * The server is called first, and local edits happen only on a Success without the error flag.
     * A null name is sent as "" but leaves the stored value unchanged. For example, ("X", null)
     * sends "X" and "" and keeps the old last name locally.
     */
    suspend fun savePersonalData(firstName: String?, lastName: String?): String? {
        val customer = customerDao.getOne()
        when (val response =
            webService.changePersonalData(customer?.id, firstName.orEmpty(), lastName.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    return response.body.message
                }
            }

            else -> {
                return appResources.getString(R.string.internet_connection_error)
            }
        }

        if (firstName != null) {
            customer?.let {
                it.firstName = firstName
            }
        }

        if (lastName != null) {
            customer?.let {
                it.lastName = lastName
            }
        }

        // The edited row is saved and becomes Customer.customer; when no row exists, nothing is
        // written.
        customer?.let {
            customerDao.update(it)
            Customer.customer = customer
        }

        return null
    }

    /**
     * This setter and the two below forward the flag and return nothing. In this class,
     * NotificationsManager's GDPR state is refreshed only by me().
     */
    suspend fun setPushNotificationGDPR(enabled: Boolean) {
        webService.setPushNotificationGDPR(enabled)
    }

    suspend fun setSmsGDPR(enabled: Boolean) {
        webService.setSmsGDPR(enabled)
    }

    suspend fun setEmailGDPR(enabled: Boolean) {
        webService.setEmailGDPR(enabled)
    }

    /**
     * Sends the flag with the stored id, which is null when no row exists; nothing is returned.
     */
    suspend fun reviewSubmitted(submitted: Boolean) {
        val customer = customerDao.getOne()
        webService.reviewSubmitted(customer?.id, submitted)
    }

    /**
     * The web service takes mobilePhone before name, the reverse of this signature's order. The
     * attachment may be null and is passed through unchanged, while null text fields become empty
     * strings.
     */
    suspend fun sendFeedback(
        name: String?,
        mobilePhone: String?,
        email: String?,
        message: String?,
        attachedFile: MultipartBody.Part?
    ): String? {
        return when (val response =
            webService.sendFeedback(mobilePhone.orEmpty(), name.orEmpty(), message.orEmpty(), email.orEmpty(), attachedFile)) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    /**
     * Sends caller-built form fields as they are. A null map is sent as an empty form.
     */
    suspend fun sendFeedback(fields: HashMap<String, String>?): String? {
        // Maps the result the same way as the other overload: null on success, the server message
        // on error, or the connection-error string.
        return when (val response =
            webService.sendFeedback(fields.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    /**
     * Sends only the new password, with no customer id; confirmChangePassword later sends the
     * code. Neither step changes local state.
     */
    suspend fun requestChangePassword(password: String?): String? {
        return when (val response = webService.requestChangePassword(password.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    suspend fun confirmChangePassword(code: String?): String? {
        return when (val response = webService.confirmChangePassword(code.orEmpty())) {
            is NetworkResponse.Success -> {
                if (response.body.error) {
                    response.body.message
                } else {
                    null
                }
            }

            else -> {
                appResources.getString(R.string.internet_connection_error)
            }
        }
    }

    /**
     * Returns the vouchers only for a Success whose error flag is clear. A server error and a
     * failed request both give an empty list, so callers cannot tell either apart from having no
     * vouchers.
     */
    suspend fun getVouchers(): List<Voucher> {
        when (val response = webService.fetchVouchers()) {
            is NetworkResponse.Success -> {
                if (!response.body.error) {
                    return response.body.vouchers
                }
            }

            else -> {}
        }

        return emptyList()
    }
}
