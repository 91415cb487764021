/*
 * Converts Date and Array<Double> values to and from strings, so Room can keep them in text
 * columns when this class is registered as a type converter; null passes through unchanged in each
 * direction.
 */
package ro.obrinia.core.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ro.obrinia.core.utils.extensions.getDate
import ro.obrinia.core.utils.extensions.getString
import java.util.Date

class RoomConvertors {
    @TypeConverter
    fun fromDate(value: String?): Date? {
        return if (value == null) {
            null
        } else {
            value.getDate()
        }
    }

    @TypeConverter
    fun dateToString(date: Date?): String? {
        return if (date == null) {
            null
        } else {
            date.getString()
        }
    }

    @TypeConverter
    fun fromDoubletArray(value: Array<Double>?): String? {
        return if (value == null) {
            null
        } else {
            // Stored as a JSON array, e.g. arrayOf(1.5, 2.0) becomes [1.5,2.0].
            Gson().toJson(value)
        }
    }

    @TypeConverter
    fun toDoubleArray(value: String?): Array<Double>? {
        return if (value == null) {
            null
        } else {
            // The TypeToken tells Gson that the target is an array of Double.
            val listType = object : TypeToken<Array<Double>>() {}.type
            Gson().fromJson(value, listType)
        }
    }
}
