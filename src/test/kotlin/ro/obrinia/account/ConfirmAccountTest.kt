/*
 * Tests the account confirmation screen for a customer who has been registered through
 * CustomerRepository but not confirmed. The first test enters a wrong code, checks that back does
 * not close the screen, and then enters the code the server recorded for the phone. The second
 * test resends the code after correcting the number in a dialog, checking its validation errors
 * along the way.
 */
package ro.obrinia.account

import android.widget.TextView
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ro.obrinia.account.confirmaccount.ConfirmAccountActivity
import ro.obrinia.android.AppRunner

@RunWith(AppRunner::class)
class ConfirmAccountTest : AccountTest() {
    /** A customer just registered through the app's repository, not yet confirmed, on the confirm screen. */
    private fun confirmScreen(phone: String): ConfirmAccountActivity {
        runBlocking { repo().register("Ana", "Pop", phone, "40", "Secret1!", "", false, false, false) }
        val a = start<ConfirmAccountActivity>()
        // The subtitle shows the phone once the registered customer has reached the screen.
        waitFor { a.root.v<TextView>(R.id.subtitle).text.contains(phone) }
        return a
    }

    @Test fun confirmsWithTheSmsCodeAfterAWrongOne() {
        val phone = newPhone()
        val a = confirmScreen(phone)
        val code = a.root.v<SmsConfirmationView>(R.id.sms_confirmation_view)
        code.setEnteredCode("0000")
        waitFor { a.root.shows("Codul introdus nu este corect") }
        // Back does not leave while the account is unconfirmed: the activity is not finishing and
        // active is still 0.
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(!a.isFinishing && customer!!.active == 0)
        // The real code is the last one sent to this phone, read through stub.
        code.setEnteredCode(stub.lastCode(phone)!!)
        waitFor { a.isFinishing }
        assertEquals(1, customer!!.active)
        assertEquals(s(R.string.account_confirmed), toast())
    }

    @Test fun resendsTheCodeToACorrectedNumber() {
        val a = confirmScreen(newPhone())
        a.root.tap(R.id.resend)
        // An empty number and a 2-digit one each keep the dialog open, each with its own error.
        topView.type(R.id.phone, "")
        press()
        assertEquals(s(R.string.enter_your_phone_number), topView.error(R.id.phoneTIL))
        topView.type(R.id.phone, "12")
        press()
        assertEquals(s(R.string.enter_valid_phone_number), topView.error(R.id.phoneTIL))
        val phone = newPhone()
        topView.type(R.id.phone, phone)
        press()
        // The toast shows the number with the +40 prefix, while the stored mobilePhone keeps it
        // without the prefix.
        waitFor { toast() == s(R.string.sms_sent_to_phonenumber, "+40$phone") }
        assertEquals(phone, customer!!.mobilePhone)
        assertTrue(stub.lastCode(phone) != null)
    }
}
