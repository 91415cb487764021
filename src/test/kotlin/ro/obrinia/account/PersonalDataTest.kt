/*
 * Drives the personal-data screen of a signed-in customer through three edits: the name in the
 * form itself, and the email and phone in views that open on top. Each test first checks the error
 * a rejected value puts on its TextInputLayout. It then checks the confirmation text for a valid
 * value, and that the change reached the stored customer.
 */
package ro.obrinia.account

import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.account.myaccount.personaldata.PersonalDataActivity
import ro.obrinia.android.AppRunner

@RunWith(AppRunner::class)
class PersonalDataTest : AccountTest() {
    /**
     * Returns the root only once the first-name field has text, so no test types into the form
     * before the customer's data has filled it in.
     */
    private fun screen() = start<PersonalDataActivity>().root.also { v -> waitFor { v.v<android.widget.EditText>(R.id.firstname).text.isNotEmpty() } }

    @Test fun editsTheName() {
        val phone = signedIn()
        val v = screen().type(R.id.firstname, "").tap(R.id.save)
        assertEquals(s(R.string.enter_your_firstname), v.error(R.id.firstNameTIL))
        v.type(R.id.firstname, "Maria").type(R.id.lastname, "Ionescu").tap(R.id.save)
        waitFor { topShows(s(R.string.personal_data_saved_sucesfully)) }
        assertEquals("Maria", customer!!.firstName)
        // A fresh login over HTTP whose reply holds the new name shows that the backend took the
        // change, not only the local record.
        assertTrue(post("auth/login", "mobilePhone=$phone&countryCallingCode=40&password=Secret1!").contains("\"firstName\":\"Maria\""))
    }

    @Test fun changesTheEmail() {
        signedIn()
        screen().tap(R.id.email)
        topView.type(R.id.email, "ana@example")
        press()
        assertEquals(s(R.string.enter_valid_email), topView.error(R.id.emailTIL))
        topView.type(R.id.email, "maria@example.com")
        press()
        waitFor { topShows(s(R.string.email_succesfully_changed)) }
        assertEquals("maria@example.com", customer!!.email)
    }

    @Test fun changesThePhoneWithItsSmsCode() {
        signedIn()
        screen().tap(R.id.phone)
        topView.romania().type(R.id.phone, "12")
        press()
        assertEquals(s(R.string.enter_valid_phone_number), topView.error(R.id.phoneTIL))
        val phone = newPhone()
        topView.type(R.id.phone, phone)
        press()
        // Polls until looking up the code view stops throwing, which happens once the SMS step has
        // been added to the view on top.
        waitFor { runCatching { topView.v<SmsConfirmationView>(R.id.sms_confirmation_view) }.isSuccess }
        // The code entered is the one the stub holds for the new phone.
        topView.v<SmsConfirmationView>(R.id.sms_confirmation_view).setEnteredCode(stub.lastCode(phone)!!)
        waitFor { topShows(s(R.string.phone_number_succesfully_changed)) }
        assertEquals(phone, customer!!.mobilePhone)
    }
}
