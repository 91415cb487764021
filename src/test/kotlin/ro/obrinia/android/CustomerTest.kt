/*
 * Covers two screens that follow login. In the first, a customer signs in and must choose a new
 * password: the test checks the rule error, then a wrong and a right SMS code, then the new
 * password and newAuthInPlace on the backend. In the second, MainActivity starts the
 * push-permission screen for a result. The test answers no on one copy and yes on another, and
 * checks that the question is recorded and, once the yes result is handed back, that
 * gdpr_notifications is set.
 */
package ro.obrinia.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ro.obrinia.core.managers.NotificationsManager
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
class CustomerTest : ScreenTest() {

    @Test fun forcedPasswordChangeChecksTheRulesThenTheSmsCode() {
        login("0722000001", "parola") // the stand-in's customer from before the new authentication
        val a = main()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS) // customer/me is asked 3 s after start
        // Takes the decor view of the first shown dialog that holds the newPassword field, so
        // other dialogs are ignored; it is null until that dialog appears.
        fun asked() = ShadowDialog.getShownDialogs().map { it.window!!.decorView }.firstOrNull { it.isShown && it.findViewById<View>(R.id.newPassword) != null }
        waitFor("new password asked") { asked() != null }
        val form = asked()!!
        // Both fields always get the same text, so a mismatch is never what makes the rule check
        // fail.
        fun password(p: String) { form.v<EditText>(R.id.newPassword).setText(p); form.v<EditText>(R.id.confirmPassword).setText(p) }
        password("Parola!Noua")
        form.v<View>(R.id.number).touch() // the rule boxes follow the text alone
        click(form, "Schimba parola")
        assertEquals("Asigurati-va ca parola indeplineste toate conditiile", form.v<TextInputLayout>(R.id.newPasswordTIL).error)

        // The only change from the rejected password is the trailing digit, and with it the rules
        // pass and the SMS step opens.
        password("Parola!Noua1")
        click(form, "Schimba parola")
        waitFor("code dialog") { "Confirma schimbarea parolei" in dialogTexts() }
        val code = dialog.window!!.decorView.v<SmsConfirmationView>(R.id.sms_confirmation_view)
        code.setEnteredCode("0000")
        waitFor("wrong code") { "Codul introdus nu este corect" in dialogTexts() }
        // After the wrong code the code view is emptied, so the right code goes into a blank view.
        assertEquals("", texts(code).joinToString(""))
        code.setEnteredCode(stub.lastCode("0722000001")!!)
        waitFor("changed") { ShadowToast.getTextOfLatestToast() == a.getString(R.string.password_changed_successfully) }
        assertTrue(post("auth/login", "mobilePhone=0722000001&countryCallingCode=40&password=Parola!Noua1").contains("\"error\":false"))
        // send is checked for the flag because the change must reach the customer record, not only
        // the password.
        assertTrue(send("customer/me").contains("\"newAuthInPlace\":true"))
    }

    /**
     * Finds the single Compose host among the visible views. It then invokes the OnClick action of
     * the first semantics node whose text equals label, waiting first because the tree is empty
     * until composition has run.
     */
    private fun tap(screen: Activity, label: String) {
        val root = views(screen.window.decorView).filterIsInstance<ViewRootForTest>().single()
        waitFor("compose") { root.semanticsOwner.getAllSemanticsNodes(true).isNotEmpty() }
        root.semanticsOwner.getAllSemanticsNodes(true)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test fun pushPermissionScreenMarksTheQuestionAskedAndYesEnablesPromotions() {
        login("0711000008")
        val a = main()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS) // customer/me is asked 3 s after start
        // Polls because the permission screen is started only after the delayed customer/me
        // answer.
        waitFor("ask") { shadowOf(a).peekNextStartedActivityForResult() != null }
        val ask = shadowOf(a).nextStartedActivityForResult
        assertEquals(RequestPushNotificationPermissionActivity::class.java.name, ask.intent.component!!.className)

        // Each answer gets its own activity built from the same intent, so the no and yes paths
        // start alike.
        val no = Robolectric.buildActivity(RequestPushNotificationPermissionActivity::class.java, ask.intent).setup().get()
        tap(no, a.getString(R.string.i_dont_want_promotions))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(no).resultCode)
        // Declining still marks the question as asked.
        assertTrue(NotificationsManager.askedNotificationsPermission(app))

        val yes = Robolectric.buildActivity(RequestPushNotificationPermissionActivity::class.java, ask.intent).setup().get()
        tap(yes, a.getString(R.string.i_want_promotions))
        assertTrue(yes.isFinishing)
        // MainActivity sees the yes only once the result is handed back through receiveResult; the
        // GDPR change on the backend follows from there.
        shadowOf(a).receiveResult(ask.intent, shadowOf(yes).resultCode, shadowOf(yes).resultIntent)
        waitFor("gdpr") { send("customer/me").contains("\"gdpr_notifications\":true") }
    }
}
