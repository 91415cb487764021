// Stand-in for com.github.fraggjkee:sms-confirmation-view's setSymbolBorderColor extension, which no
// registry here serves. Written from its callers, which import it as a top-level function.
package com.fraggjkee.smsconfirmationview

import androidx.annotation.ColorInt

/** Draws the border of every symbol box of this view in [color]. */
fun SmsConfirmationView.setSymbolBorderColor(@ColorInt color: Int) = applySymbolBorderColor(color)
