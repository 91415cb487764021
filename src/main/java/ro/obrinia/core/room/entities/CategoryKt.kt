/*
 * Picks a Category's English or default name and picture by LocationManager.language. Only the
 * exact code "en" selects the _en fields.
 */
package ro.obrinia.core.room.entities

import ro.obrinia.core.managers.LocationManager

val Category.nameTranslated: String
    get() {
        return if (LocationManager.language == "en") name_en else name
    }

/**
 * This JVM name avoids a clash with the property's own getter, getNameTranslated, which has the
 * same signature.
 */
@JvmName("nameTranslatedOf") fun Category.getNameTranslated(): String = nameTranslated

val Category.pictureTranslated: String
    get() {
        return if (LocationManager.language == "en") picture_en else picture
    }

@JvmName("pictureTranslatedOf") fun Category.getPictureTranslated(): String = pictureTranslated
