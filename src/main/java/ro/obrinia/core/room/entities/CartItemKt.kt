/*
 * Parses a CartItem's options JSON string into a list of Option objects.
 */
package ro.obrinia.core.room.entities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ro.obrinia.core.net.models.products.Option

fun CartItem.getOptions() : List<Option> {
    val gson = Gson()
    // TypeToken keeps the generic List<Option> type for Gson at runtime.
    val listType = object : TypeToken<List<Option>>() {}.type
    return gson.fromJson(options, listType)
}
