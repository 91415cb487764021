package ro.obrinia.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordActivity
import ro.obrinia.android.AppRunner
import ro.obrinia.core.utils.Constants

@RunWith(AppRunner::class)
class ResetPasswordTest : AccountTest() {
    @Test fun resetsThePasswordFromTheLink() {
        val phone = newPhone()
        post("auth/register", "mobilePhone=$phone&countryCallingCode=40&password=Secret1!&firstName=Ana&lastName=Pop")
        post("auth/requestResetPassword", "phoneNumber=$phone&countryCallingCode=40")
        val main = main(Intent(Intent.ACTION_VIEW, Uri.parse("obrinia://app/resetpassword/${stub.lastCode(phone)}")))
        // Reads started activities one by one until the reset screen's intent turns up. The
        // sequence ends at the first null, so first throws if that screen was never started.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ResetPasswordActivity::class.java.name }
        val a = Robolectric.buildActivity(ResetPasswordActivity::class.java, next).setup().get()
        a.root.type(R.id.password, "Nou1!pass").type(R.id.confirm_password, "Nou1!pas").tap(R.id.resetPassword)
        assertEquals(s(R.string.confirm_your_password), a.root.error(R.id.confirm_passwordTIL))
        a.root.type(R.id.confirm_password, "Nou1!pass").tap(R.id.resetPassword)
        waitFor { topShows(s(R.string.password_changed_successfully)) }
        press()
        assertTrue(a.isFinishing)
        // A login with the new password that answers "error":false shows the backend took it.
        assertTrue(post("auth/login", "mobilePhone=$phone&countryCallingCode=40&password=Nou1!pass").contains("\"error\":false"))

        post("auth/requestResetPassword", "phoneNumber=$phone&countryCallingCode=40")
        // Intent(next) keeps the resolved component, and the token now travels as an extra instead
        // of inside a link.
        val c = launch<ResetPasswordActivity>(Intent(next).putExtra(Constants.RESET_PASSWORD_TOKEN, stub.lastCode(phone)))
        c.get().root.type(R.id.password, "Alt2!pass").type(R.id.confirm_password, "Alt2!pass").v<View>(R.id.resetPassword).performClick()
        c.recreate() // turned while the request runs: the old screen, destroyed, shows nothing
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().filter { it.isShowing }
        // Done only when no showing MaterialDialog still has the please-wait text and the second
        // password logs in, so the request has fully finished.
        waitFor { shown().none { s(R.string.please_wait) in texts(it.window!!.decorView) } && post("auth/login", "mobilePhone=$phone&countryCallingCode=40&password=Alt2!pass").contains("\"error\":false") }
        // Any dialog still showing must belong to a live activity, not to the one recreate
        // destroyed.
        assertTrue(shown().none { (it.windowContext as Activity).isDestroyed })
    }

    @Test fun withoutATokenTheRequestHasExpired() {
        val a = start<ResetPasswordActivity>()
        a.root.tap(R.id.resetPassword)
        assertEquals(s(R.string.enter_your_password), a.root.error(R.id.passwordTIL))
        a.root.type(R.id.password, "Nou1!pass").type(R.id.confirm_password, "Nou1!pass").tap(R.id.resetPassword)
        // Valid fields are not enough without a token: the request is treated as expired.
        assertTrue(topShows(s(R.string.reset_password_request_expired)))
    }
}
