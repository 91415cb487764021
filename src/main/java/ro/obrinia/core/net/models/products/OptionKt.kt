/*
 * Adds Option extensions for a language-dependent display name and a summed default quantity.
 */
package ro.obrinia.core.net.models.products

import java.util.Locale
import ro.obrinia.core.managers.LocationManager

/**
 * In English, a null name_en falls back to name.
 */
val Option.nameTranslated: String
    get() = if (LocationManager.language == "en") name_en?.capitalize(Locale.US)
            ?: name.capitalize(Locale.US) else name.capitalize(Locale.US)

@JvmName("nameTranslatedOf") fun Option.getNameTranslated(): String = nameTranslated


/**
 * Only entries whose defaultSelected is 1 count, so default quantities of 2 and 3 give 5.
 */
val Option.defaultSelectedQuantity: Int
    get() = values.filter { it.defaultSelected == 1 }.sumBy { it.defaultQty }

@JvmName("defaultSelectedQuantityOf") fun Option.getDefaultSelectedQuantity(): Int = defaultSelectedQuantity
