/*
 * Formats dates as text with three fixed patterns. Each getter builds a new US-locale formatter on
 * every call and uses the default time zone.
 */
package ro.obrinia.core.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val Date.string : String
    get() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return sdf.format(this)
    }

/**
 * JvmName keeps this function's JVM name apart from the property getter, which would otherwise
 * have the same signature; the other wrappers below do the same.
 */
@JvmName("stringOf") fun Date.getString(): String = string

val Date.humanString : String
    get() {
        val sdf = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.US)
        return sdf.format(this)
    }

@JvmName("humanStringOf") fun Date.getHumanString(): String = humanString

val Date.humanDate : String
    get() {
        // Minutes are printed as a literal 00, so 14:37 shows as 14:00.
        val sdf = SimpleDateFormat("d MMM yyyy HH:00", Locale.US)
        return sdf.format(this)
    }

@JvmName("humanDateOf") fun Date.getHumanDate(): String = humanDate
