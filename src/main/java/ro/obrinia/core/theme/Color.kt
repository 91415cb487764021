/*
 * Defines the app's fixed color constants and builds the light Material palette from them.
 */
package ro.obrinia.core.theme

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val PrimaryColor500 = Color(0xFFD52D1F)
val PrimaryColor100 = Color(0xFFFFEDED)
val SecondaryColor500 = Color(0xFF777777)
val Dark3Color = Color(0xFF35383F)
val Grey100 = Color(0xFFF5F5F5)
val Grey200 = Color(0xFFE0E0E0)
val Grey300 = Color(0xFF777777)
val Grey500 = Color(0xFF9E9E9E)
val Grey700 = Color(0xFF616161)
val Grey900 = Color(0xFF212121)
val Grey800 = Color(0xFF424242)
val Grey50 = Color(0xFFFAFAFA)
val Green = Color(0xFF157805)
val ErrorColor = Color(0xFFF75555)
val DarkButtonColor = Color(0xFF232323)

/**
 * Slots not passed here, such as secondaryVariant, onSecondary and onError, keep the lightColors
 * defaults; SecondaryColor500 and Grey300 hold the same value but are separate constants, so
 * changing one does not change the other.
 */
val SalveColorScheme = lightColors(
    primary = PrimaryColor500,
    secondary = SecondaryColor500,
    surface = Color.White,
    background = Color.White,
    error = ErrorColor,
    onPrimary = Color.White,
    onSurface = Grey900,
    onBackground = Grey900,
)
