/*
 * Chooses name_en when LocationManager.language is "en" and name otherwise, then capitalizes the
 * first letter under US rules.
 */
package ro.obrinia.core.room.entities

import java.util.Locale

import ro.obrinia.core.managers.LocationManager

val PaymentMethod.nameTranslated: String
    get() {
        return if (LocationManager.language == "en") {
            this.name_en.capitalize(Locale.US)
        } else {
            this.name.capitalize(Locale.US)
        }
    }

@JvmName("nameTranslatedOf") fun PaymentMethod.getNameTranslated(): String = nameTranslated
