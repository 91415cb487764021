/*
 * Shows the push-notification permission screen in Compose and reports the user's choice back to
 * the calling activity through the activity result. When the screen's action fires, it first
 * records that the permission has been asked, then sets RESULT_OK if promotional notifications are
 * enabled or RESULT_CANCELED otherwise, and finishes.
 */
package ro.obrinia.android

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import ro.obrinia.core.theme.JerryTheme

@AndroidEntryPoint
class RequestPushNotificationPermissionActivity : Hilt_RequestPushNotificationPermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val context = LocalContext.current

            JerryTheme {
                RequestPushNotificationPermissionScreen(onAction = { userHasPromotionalNotificationsEnabled ->
                    ro.obrinia.core.managers.NotificationsManager.setAskedNotificationsPermission(
                        context,
                        true
                    )

                    val returnIntent = Intent()

                    if (userHasPromotionalNotificationsEnabled) {
                        setResult(RESULT_OK, returnIntent)
                    } else {
                        setResult(RESULT_CANCELED, returnIntent)
                    }
                    finish()
                })
            }
        }
    }
}
