/*
 * Wraps screens in a Material theme built from the app palette and shapes, with typography whose
 * sizes ignore the system font scale, and a full-size surface kept inside the system bars. Each
 * JerryTypography style is rescaled through nonScaledSp, which reads the current density's font
 * scale during composition.
 */
package ro.obrinia.core.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun JerryTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = SalveColorScheme,
        typography =
        JerryTypography.copy(
            h1 = JerryTypography.h1.nonScaledSp(),
            h2 = JerryTypography.h2.nonScaledSp(),
            h3 = JerryTypography.h3.nonScaledSp(),
            h4 = JerryTypography.h4.nonScaledSp(),
            h5 = JerryTypography.h5.nonScaledSp(),
            h6 = JerryTypography.h6.nonScaledSp(),
            subtitle1 = JerryTypography.subtitle1.nonScaledSp(),
            subtitle2 = JerryTypography.subtitle2.nonScaledSp(),
            body1 = JerryTypography.body1.nonScaledSp(),
            body2 = JerryTypography.body2.nonScaledSp(),
            caption = JerryTypography.caption.nonScaledSp(),
            button = JerryTypography.button.nonScaledSp()
        ),
        shapes = JerryShape
    ) {
        // Surface paints the surface color and pads the content clear of the status and navigation
        // bars.
        Surface(
            modifier =
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            content()
        }
    }
}

// Cancels the system font scale so text keeps its designed size
val TextUnit.nonScaledSp
    /**
     * When .sp is drawn, the font scale is applied again, so dividing first gives the designed
     * size: at fontScale 1.5, 18.sp becomes 12.sp, which then draws like 18.sp at scale 1.0.
     */
    @Composable
    get() = (value / LocalDensity.current.fontScale)
        .sp

@Composable
fun TextStyle.nonScaledSp() =
    copy(
        fontSize = fontSize.nonScaledSp,
        lineHeight = lineHeight.nonScaledSp
    )
