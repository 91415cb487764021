/*
 * Value's display name follows the same language rule as Toppings, and nameTranslatedOf exposes it
 * to Java callers.
 */
package ro.obrinia.core.net.models.products

import java.util.Locale
import ro.obrinia.core.managers.LocationManager

val Value.nameTranslated: String
    get() = if (LocationManager.language == "en") name_en.capitalize(Locale.US) else name.capitalize(Locale.US)

@JvmName("nameTranslatedOf") fun Value.getNameTranslated(): String = nameTranslated
