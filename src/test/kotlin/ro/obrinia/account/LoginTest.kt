/*
 * Tests LoginActivity opened in its phone and email LoginType through LOGIN_TYPE_EXTRA, and the
 * forgotten-password dialog. Each test first registers a fresh phone on the server, so login runs
 * against a real account. The tests check field errors, the server's rejection dialog, the stored
 * customer and token, and the reset SMS recorded in stub.smsLog.
 */
package ro.obrinia.account

import android.content.Intent
import com.afollestad.materialdialogs.customview.getCustomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.account.login.LoginActivity
import ro.obrinia.android.AppRunner
import ro.obrinia.core.utils.Constants
import ro.obrinia.core.utils.LoginType

@RunWith(AppRunner::class)
class LoginTest : AccountTest() {
    private fun open(type: LoginType) = start<LoginActivity>(Intent().putExtra(Constants.LOGIN_TYPE_EXTRA, type))
    /**
     * Form-encoded registration. %40 encodes '@', so the email is "a" plus the phone at
     * example.com, which is unique per phone.
     */
    private fun register(phone: String) = post("auth/register", "mobilePhone=$phone&countryCallingCode=40&password=Secret1!&firstName=Ana&lastName=Pop&email=a$phone%40example.com")

    @Test fun logsInWithPhone() {
        val phone = newPhone().also { register(it) }
        val a = open(LoginType.PHONE)
        a.root.romania().type(R.id.phone, phone).tap(R.id.login)
        // Tapping login with the password empty gives the enter_your_password error.
        assertEquals(s(R.string.enter_your_password), a.root.error(R.id.passwordTIL))
        a.root.type(R.id.password, "Secret1!").tap(R.id.login)
        waitFor { a.isFinishing }
        assertEquals(phone, customer!!.mobilePhone)
        // A successful login leaves an access token in the shared preferences.
        assertNotNull(prefs.getString(Constants.SharedPreferences.Keys.ACCESS_TOKEN, null))
    }

    @Test fun logsInWithEmailAfterItsErrors() {
        val phone = newPhone().also { register(it) }
        val a = open(LoginType.EMAIL)
        // This email has no ".com" after the @ and gets enter_valid_email. The wrong password is
        // kept for the next step.
        a.root.type(R.id.email, "a$phone@example").type(R.id.password, "Wrong1!").tap(R.id.login)
        assertEquals(s(R.string.enter_valid_email), a.root.error(R.id.emailTIL))
        a.root.type(R.id.email, "a$phone@example.com").tap(R.id.login)
        // With a valid email and a wrong password, an error dialog shows the server's message and
        // the screen stays open.
        waitFor { top().let { it.isShowing && texts(it.window!!.decorView).contains(s(R.string.opps_error)) } }
        assertTrue(topShows("Datele de autentificare nu sunt corecte"))
        assertFalse(a.isFinishing)
        a.root.type(R.id.password, "Secret1!").tap(R.id.login)
        waitFor { a.isFinishing }
        assertEquals("a$phone@example.com", customer!!.email)
    }

    @Test fun forgotPasswordSendsTheResetSms() {
        val phone = newPhone().also { register(it) }
        val a = open(LoginType.PHONE).root.tap(R.id.forgotPassword)
        // Counts the SMS sent so far, so the check below only passes for a new one.
        val sent = stub.smsLog.size
        top().getCustomView().romania().type(R.id.phone, "12")
        press()
        assertEquals(s(R.string.enter_valid_phone_number), topView.error(R.id.phoneTIL))
        topView.type(R.id.phone, phone)
        press()
        waitFor { a.shows(s(R.string.reset_password_sms_sent)) }
        // The reset SMS goes to the number with the +40 prefix.
        waitFor { stub.smsLog.size > sent && stub.smsLog.last().phone == "+40$phone" }
    }
}
