/*
 * Extension members on Product choose the English or base text using LocationManager.language.
 * They also decode the JSON strings in options and toppings into model lists with Gson. A missing
 * field yields an empty list rather than an error.
 */
package ro.obrinia.core.room.entities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ro.obrinia.core.managers.LocationManager
import ro.obrinia.core.net.models.products.Option
import ro.obrinia.core.net.models.products.Toppings
import ro.obrinia.core.net.models.products.Value

val Product.descriptionTranslated: String
    get() {
        return if (LocationManager.language == "en") {
            // When the language is "en" but no English description is stored, the base description
            // is returned.
            description_en ?: description
        } else {
            description
        }
    }

/**
 * The JVM name keeps this function from clashing with the getter generated for the
 * descriptionTranslated property, which would have the same name.
 */
@JvmName("descriptionTranslatedOf") fun Product.getDescriptionTranslated(): String = descriptionTranslated

val Product.nameTranslated: String
    get() {
        return if (LocationManager.language == "en") {
            name_en ?: name
        } else {
            name
        }
    }

@JvmName("nameTranslatedOf") fun Product.getNameTranslated(): String = nameTranslated

// Parses the options and marks only the default value of each option as selected.
val Product.getOptions: ArrayList<Option>
    get() {
        return options?.let {
            val options: ArrayList<Option> =
                Gson().fromJson<ArrayList<Option>?>(it, object : TypeToken<ArrayList<Option>>() {}.type) ?: return arrayListOf()

            options.forEach { o ->
                if (o.defaultSelectValueId > 0) {
                    // Values with ids 3, 5 and 7 and a default of 5 end up with 5 selected and 3
                    // and 7 cleared; if the id matches none or several values, none is set to 1.
                    o.values.singleOrNull { it.id == o.defaultSelectValueId }?.selected = 1
                    o.values.filter { it.id != o.defaultSelectValueId }.forEach { v ->
                        v.selected = 0
                    }
                }
            }

            options
        } ?: arrayListOf()
    }

fun Product.getToppingsList(): ArrayList<Toppings> {
    // A null or empty string returns an empty list without calling Gson.
    if (toppings == null || toppings!!.isEmpty()) return arrayListOf()

    return Gson().fromJson(
        toppings,
        object : TypeToken<List<Toppings>>() {}.type
    )
}
