/*
 * Extension functions turn an Address into display text. One gives a single line with the street
 * name and number. The other gives a comma-separated description of the remaining parts in a fixed
 * order.
 */
package ro.obrinia.core.room.entities

import android.content.Context

import java.util.Locale

import ro.obrinia.core.R

fun Address.getStreetName() : String {
    // Only the first character is uppercased, so "main st" becomes "Main st". A null street, name
    // or number is formatted as the text null.
    val streetName = street?.name?.capitalize(Locale.US)
    return String.format("%s %s", streetName, number)
}

fun Address.getAddressDescription(context: Context) : String {
    val stringList = mutableListOf<String>()

    // Each text part is added only when it is non-null and non-empty, through its own format
    // string. City and county names are added whenever those objects are set.
    building?.let {
        if (it.isNotEmpty()) {
            stringList.add(context.resources.getString(R.string.bloc, it))
        }
    }
    staircase?.let {
        if (it.isNotEmpty()) {
            stringList.add(context.resources.getString(R.string.scara, it))
        }
    }
    floor?.let {
        if (it.isNotEmpty()) {
            stringList.add(context.resources.getString(R.string.etaj, it))
        }
    }
    room?.let {
        if (it.isNotEmpty()) {
            stringList.add(context.resources.getString(R.string.ap, it))
        }
    }
    intercom?.let {
        if (it.isNotEmpty()) {
            stringList.add(context.resources.getString(R.string.interfon, it))
        }
    }
    landmark?.let {
        if (it.isNotEmpty()) {
            stringList.add(context.resources.getString(R.string.pct_reper, it))
        }
    }
    city?.let {
        stringList.add(it.name)
    }
    county?.let {
        stringList.add(it.name)
    }

    // Uses the default ", " separator. When no parts were added, the result is an empty string.
    return stringList.joinToString()
}
