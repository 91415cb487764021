/*
 * Builds a Material typography scale for Compose in which every text style draws on one font
 * family whose files are chosen by weight. Each style sets a weight, size and line height, and
 * Compose resolves that weight against the family below to pick the font resource, so changing a
 * style's weight can switch the file it renders with.
 */
package ro.obrinia.core.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ro.obrinia.core.R

/**
 * Maps weights to font resources: Normal uses the regular file and Medium the medium file.
 * SemiBold and Bold both resolve to the same bold file, so SemiBold text looks identical to Bold.
 */
private val Rubik = FontFamily(
    Font(R.font.rubik, FontWeight.Normal),
    Font(R.font.rubik_medium, FontWeight.Medium),
    Font(R.font.rubik_bold, FontWeight.SemiBold),
    Font(R.font.rubik_bold, FontWeight.Bold),
)

/**
 * Headings h1 to h6 are bold and step down from 48 to 18 sp, while subtitles, body and caption use
 * Medium. Overline is not set here, so it keeps the Material default size and weight, with
 * defaultFontFamily supplying Rubik to it.
 */
val JerryTypography = Typography(
    defaultFontFamily = Rubik,
    h1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 48.sp,
        fontFamily = Rubik,
        lineHeight = 53.sp,
    ),
    h2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 40.sp,
        fontFamily = Rubik,
        lineHeight = 44.sp,
    ),
    h3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        fontFamily = Rubik,
        lineHeight = 35.sp,
    ),
    h4 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        fontFamily = Rubik,
        lineHeight = 29.sp,
    ),
    h5 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        fontFamily = Rubik,
        lineHeight = 24.sp,
    ),
    h6 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        fontFamily = Rubik,
        lineHeight = 22.sp,
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 18.sp,
        fontFamily = Rubik,
        lineHeight = 25.sp,
    ),
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        fontFamily = Rubik,
        lineHeight = 22.sp,
    ),

    body1 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        fontFamily = Rubik,
        lineHeight = 20.sp,
    ),

    body2 = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        fontFamily = Rubik,
        lineHeight = 14.sp,
    ),
    button = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp,
        fontFamily = Rubik,
        letterSpacing = 0.01.sp,
        lineHeight = 12.sp,
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 10.sp,
        fontFamily = Rubik,
        lineHeight = 12.sp,
    ),
)
