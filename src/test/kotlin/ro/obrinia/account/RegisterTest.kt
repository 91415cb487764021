/*
 * Walks the registration form through its checks in order: an error for each empty field, a
 * mismatched confirmation, the terms box, and the prompt about going on without GDPR consent. The
 * activity finishes only after that prompt is answered. The test then expects all three GDPR boxes
 * checked, the new customer stored locally, and the same consents in the backend's customer/me.
 */
package ro.obrinia.account

import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.account.register.RegisterActivity
import ro.obrinia.android.AppRunner

@RunWith(AppRunner::class)
class RegisterTest : AccountTest() {
    @Test fun registersAfterTheFormRulesTermsAndGdpr() {
        val phone = newPhone()
        val a = start<RegisterActivity>()
        // Tapping register with nothing filled in must set the expected error on every one of the
        // six layouts listed in errors.
        val form = a.root.romania().tap(R.id.register)
        val errors = mapOf(R.id.firstNameTIL to R.string.enter_your_firstname, R.id.lastNameTil to R.string.enter_your_lastname,
            R.id.emailTIL to R.string.enter_valid_email, R.id.phoneTIL to R.string.enter_valid_phone_number,
            R.id.passwordTIL to R.string.enter_your_password, R.id.confirm_passwordTIL to R.string.confirm_your_password)
        errors.forEach { (til, text) -> assertEquals(s(text), form.error(til)) }

        form.type(R.id.firstname, "Ion").type(R.id.lastname, "Pop").type(R.id.email, "ion$phone@example.com").type(R.id.phone, phone)
            .type(R.id.password, "Secret1!").type(R.id.confirm_password, "Secret2!").tap(R.id.register)
        // Only the confirmation differs from the password here, so its layout is the one that must
        // carry the error.
        assertEquals(s(R.string.confirm_your_password), form.error(R.id.confirm_passwordTIL))
        form.type(R.id.confirm_password, "Secret1!").tap(R.id.register)
        waitFor { form.shows(s(R.string.please_agree_with_terms_and_conditions)) }
        // Once the fields are valid, the terms notice is the only complaint: every layout's error
        // is null again.
        assertTrue(errors.keys.all { form.error(it) == null })

        form.v<CheckBox>(R.id.terms_and_conditions).isChecked = true
        form.tap(R.id.register)
        assertTrue(topShows(s(R.string.are_you_sure_you_want_to_continue_without_gdpr)))
        // The GDPR question holds the form open until it is answered.
        assertFalse(a.isFinishing)
        press()
        waitFor { a.isFinishing }
        assertTrue(listOf(R.id.gdpr_sms, R.id.gdpr_email, R.id.gdpr_notifications).all { form.v<CheckBox>(it).isChecked })
        assertEquals(listOf("Ion", phone, 0), customer!!.run { listOf(firstName, mobilePhone, active) })
        val me = get("customer/me")
        assertTrue(listOf("gdpr_sms", "gdpr_email", "gdpr_notifications").all { me[it].asBoolean })
    }
}
