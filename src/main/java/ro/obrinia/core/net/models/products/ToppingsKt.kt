/*
 * Display name for Toppings is name_en when the language is "en", otherwise name, with the first
 * letter capitalized.
 */
package ro.obrinia.core.net.models.products

import java.util.Locale
import ro.obrinia.core.managers.LocationManager

val Toppings.nameTranslated: String
    get() = if (LocationManager.language == "en") name_en.capitalize(Locale.US) else name.capitalize(Locale.US)
