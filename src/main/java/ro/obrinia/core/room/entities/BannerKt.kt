/*
 * Reads a Banner's link as a Uri and picks its picture by LocationManager.language.
 */
package ro.obrinia.core.room.entities

import android.net.Uri

import ro.obrinia.core.managers.LocationManager

fun Banner.deepLinkURI() : Uri {
    return Uri.parse(link)
}

val Banner.pictureTranslated: String
    get() {
        // Only the exact code "en" selects picture_en.
        return if (LocationManager.language == "en") picture_en else picture
    }

@JvmName("pictureTranslatedOf") fun Banner.getPictureTranslated(): String = pictureTranslated
