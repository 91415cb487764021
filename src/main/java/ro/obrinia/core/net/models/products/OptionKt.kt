package ro.obrinia.core.net.models.products

import java.util.Locale
import ro.obrinia.core.managers.LocationManager

val Option.nameTranslated: String
    get() = if (LocationManager.getLanguage() == "en") name_en?.capitalize(Locale.US)
            ?: name.capitalize(Locale.US) else name.capitalize(Locale.US)


/**
 * Only values with defaultSelected == 1 count, e.g. defaultQty 1 and 2 give 3.
 */
val Option.defaultSelectedQuantity: Int
    get() = values.filter { it.defaultSelected == 1 }.sumBy { it.defaultQty }
