/*
 * Holds one promotion as a serializable data class: type, name, value, start and end times, Int
 * fields per weekday, channel, payment and fulfilment, an optional category, a priority, and lists
 * of related location, option, product and store rows.
 */
package ro.obrinia.core.room.entities

import java.io.Serializable

/**
 * The four lists default to empty, so callers may pass only the scalar fields.
 */
data class Promotion(

    var id:Long,

    var type:String,

    var name:String,

    var value:Double,

    var start_date:Long,

    var end_date:Long,

    var monday:Int,

    var tuesday:Int,

    var wednesday:Int,

    var thursday:Int,

    var friday:Int,

    var saturday:Int,

    var sunday:Int,

    var app:Int,

    var web:Int,

    var cash:Int,

    var card:Int,

    var pos:Int,

    var pickup:Int,

    var delivery:Int,

    var category:Int?,

    var priority:Int,

    var locations:List<PromotionLocation> = listOf(),

    var options:List<PromotionOption> = listOf(),

    var products:List<PromotionProduct> = listOf(),

    var stores:List<PromotionStore> = emptyList()

):Serializable {

    // Empty promotion: zero values, empty strings and no related rows
    constructor():this(0L, "", "", 0.0, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        emptyList(), emptyList(), emptyList(), emptyList())
}
