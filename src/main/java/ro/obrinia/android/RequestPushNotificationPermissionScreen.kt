/*
 * Lays out a centered prompt: a title, an explanatory paragraph and two full-width buttons. The
 * screen keeps no state, and the caller decides what each answer leads to through onAction.
 */
package ro.obrinia.android

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Asks whether the user wants promotional notifications; onAction gets true for yes, false for no.
 */
@Composable
fun RequestPushNotificationPermissionScreen(onAction: (Boolean) -> Unit) {
    // spacedBy with CenterVertically keeps 16 dp gaps between the children and centers the whole
    // group vertically inside the 24 dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.notifications_permissions), style = MaterialTheme.typography.h5)
        Text(stringResource(R.string.i_agree_to_receive), textAlign = TextAlign.Center)
        // The filled button is the prominent choice, and each tap calls onAction(true) again.
        Button(onClick = { onAction(true) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.i_want_promotions))
        }
        // The outlined button is visually secondary and reports false.
        OutlinedButton(onClick = { onAction(false) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.i_dont_want_promotions))
        }
    }
}
